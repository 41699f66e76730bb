/*
 * Cancel button handler for the add-contact dialog. It only dismisses the dialog, so nothing typed
 * is sent, and it does not keep the parent argument.
 */
package braverix.presents.openerp;

import android.app.Dialog;
import android.view.View;

final class AddContactCancelListener implements View.OnClickListener {
	private final Dialog dialog;

	AddContactCancelListener(final AddContactClickListener parent,
			final Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
	}
}
