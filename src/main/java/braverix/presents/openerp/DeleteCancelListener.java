/*
 * Negative button of the delete prompt. It cancels the dialog so nothing is deleted, and it
 * ignores the parent argument.
 */
package braverix.presents.openerp;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

	DeleteCancelListener(final PartnerLongClickListener parent) {

	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
