/*
 * Dialog button handler that only cancels the dialog it was clicked in, whichever button it is
 * attached to.
 */
package braverix.presents.openerp;

import android.content.DialogInterface;

final class ExitDialogCancelListener implements
		DialogInterface.OnClickListener {

	ExitDialogCancelListener(MainActivity mainActivity) {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}
}
