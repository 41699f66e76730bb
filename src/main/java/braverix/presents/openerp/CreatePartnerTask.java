package braverix.presents.openerp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

final class CreatePartnerTask extends AsyncTask<Object, Object, Object> {


	private ProgressDialog progressDialog;
	private addresspage activity;
	// set in the background thread, reported on the UI thread
	private boolean failed = false;

	CreatePartnerTask(final addresspage addresspage) {
		this.activity = addresspage;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		Object partnerId = null;

		Object[] values = {new Object[]{"name",
				activity.nameText.getText().toString().trim()}};

		try {
			partnerId = activity.rpcClient.a("execute",
					activity.database, activity.userId, activity.password,
					"res.partner", "create", values);
			Object[] addressValues = {new Object[]{"partner_id", partnerId},
					new Object[]{"type", "default"},
					new Object[]{"street", activity.streetText.getText()
							.toString().trim()},
					new Object[]{"zip",
							activity.zipText.getText().toString().trim()},
					new Object[]{"city",
							activity.cityText.getText().toString().trim()},
					new Object[]{"phone", activity.phoneText.getText()
							.toString().trim()},
					new Object[]{"fax",
							activity.faxText.getText().toString().trim()},
					new Object[]{"email", activity.emailText.getText()
							.toString().trim()}};
			activity.rpcClient.a("execute", activity.database,
					activity.userId, activity.password,
					"res.partner.address", "create", addressValues);
		} catch (Exception e) {

			progressDialog.dismiss();

			failed = true;
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (failed) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"Failed", 2000);
			toast.show();
		}
		new LoadPartnersTask(activity).execute();
		activity.refreshContacts();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Adding Contact. Please wait...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();

	}

}
