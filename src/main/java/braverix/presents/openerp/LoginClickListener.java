/*
 * Login button handler. It copies the trimmed username, password and selected database into
 * MainActivity and starts LoginTask only when all three are non-empty. Otherwise a toast asks the
 * user to fill every field.
 */
package braverix.presents.openerp;

import android.view.View;
import android.widget.Toast;

final class LoginClickListener implements View.OnClickListener {
	private MainActivity activity;

	LoginClickListener(final MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(final View v) {
		activity.selectedUser = activity.usernameField.getText().toString().trim();
		activity.selectedPassword = activity.passwordField.getText().toString()
				.trim();

		try {
			// getSelectedItem returns null when the spinner has no selection, so toString throws.
			// The database is then treated as empty, which blocks the login.
			activity.selectedDatabase = activity.dbSpinner.getSelectedItem().toString().trim();
		} catch (Exception e) {
			e.printStackTrace();
			activity.selectedDatabase = "";
		}

		if (activity.selectedUser.length() == 0 || activity.selectedPassword.length() == 0
				|| activity.selectedDatabase.length() == 0) {
			Toast toast = Toast.makeText(activity, "Please fill all the fields",
					2000);
			toast.show();
		} else {
			LoginTask task = new LoginTask(activity);
			task.execute();
		}
	}
}
