/*
 * Creates a contact on the server in two calls. The first creates a res.partner record with the
 * trimmed name. The second creates a res.partner.address record linked to it through partner_id,
 * holding the trimmed street, zip, city, phone, fax and email. The progress dialog opened in
 * onPreExecute covers both calls. onPostExecute closes it, shows a toast if anything threw, and
 * then reloads the list through LoadPartnersTask.
 */
package braverix.presents.openerp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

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

		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("name", activity.nameText.getText().toString().trim());

		try {
			partnerId = activity.rpcClient.a("execute",
					activity.database, activity.userId, activity.password,
					"res.partner", "create", values);
			// The address is built only after the partner call returns, because partner_id needs
			// the id that call gave back. If the first call throws, no address is sent.
			HashMap<String, Object> addressValues = new HashMap<String, Object>();
			addressValues.put("partner_id", partnerId);
			addressValues.put("type", "default");
			addressValues.put("street", activity.streetText.getText()
					.toString().trim());
			addressValues.put("zip",
					activity.zipText.getText().toString().trim());
			addressValues.put("city",
					activity.cityText.getText().toString().trim());
			addressValues.put("phone", activity.phoneText.getText()
					.toString().trim());
			addressValues.put("fax",
					activity.faxText.getText().toString().trim());
			addressValues.put("email", activity.emailText.getText()
					.toString().trim());
			activity.rpcClient.a("execute", activity.database,
					activity.userId, activity.password,
					"res.partner.address", "create", addressValues);
		} catch (Exception e) {

			progressDialog.dismiss();

			// Exceptions from either call land here. If the partner was created but the address
			// call failed, the partner stays on the server and failed is still set.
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
		// The list is reloaded whether or not creation failed.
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
