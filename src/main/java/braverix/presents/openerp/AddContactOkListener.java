/*
 * OK handler for the add-contact dialog. It closes the dialog and starts CreatePartnerTask, which
 * reads the values the parent listener bound onto addresspage.
 */
package braverix.presents.openerp;

import android.app.Dialog;
import android.view.View;

final class AddContactOkListener implements View.OnClickListener {
	private AddContactClickListener parent;
	private final Dialog dialog;

	AddContactOkListener(final AddContactClickListener parent, final Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();

		CreatePartnerTask task = new CreatePartnerTask(parent.activity);
		task.execute();

	}
}
