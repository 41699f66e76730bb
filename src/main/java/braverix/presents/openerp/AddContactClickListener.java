/*
 * Opens the add-contact dialog when clicked. It binds the dialog's seven text fields onto the
 * addresspage fields, where CreatePartnerTask later reads them. It also wires OK to start that
 * task and Cancel to dismiss the dialog.
 */
package braverix.presents.openerp;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

final class AddContactClickListener implements View.OnClickListener {
	final addresspage activity;

	AddContactClickListener(final addresspage addresspage) {
		this.activity = addresspage;
	}

	@Override
	public final void onClick(final View v) {

		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.addcontactdialog);
		dialog.setTitle("Add contact");

		// Every click builds a fresh dialog and overwrites these shared fields, so a task reads
		// the inputs of the most recently opened dialog.
		activity.nameText = (EditText) dialog.findViewById(R.id.nametxt);
		activity.streetText = (EditText) dialog.findViewById(R.id.streettxt);
		activity.zipText = (EditText) dialog.findViewById(R.id.ziptxt);
		activity.cityText = (EditText) dialog.findViewById(R.id.citytxt);
		activity.phoneText = (EditText) dialog.findViewById(R.id.phonetxt);
		activity.faxText = (EditText) dialog.findViewById(R.id.faxtxt);
		activity.emailText = (EditText) dialog.findViewById(R.id.emailtxt);

		Button okButton = (Button) dialog.findViewById(R.id.okbtn);
		okButton.setOnClickListener(new AddContactOkListener(this, dialog));

		Button cancelButton = (Button) dialog.findViewById(R.id.cancelbtn);
		cancelButton.setOnClickListener(new AddContactCancelListener(this,
				dialog));
		dialog.show();
	}
}
