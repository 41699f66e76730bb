/*
 * Reloads the contact list for addresspage. When a user id is set, it searches all res.partner
 * records and reads name, phone and id for them. It then rebuilds the parallel lists partnerIds,
 * partnerNames and partnerPhones, so index i in each list describes the same partner. Row view ids
 * are later used as that index. onPostExecute closes the progress dialog, shows a toast on
 * failure, and redraws through refreshContacts.
 */
package braverix.presents.openerp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

final class LoadPartnersTask extends AsyncTask<Object, Object, Object> {

	private ProgressDialog progressDialog;
	private addresspage activity;
	// set in the background thread, reported on the UI thread
	private boolean failed = false;

	LoadPartnersTask(final addresspage addresspage) {
		this.activity = addresspage;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(final Object... params) {

		try {
			// With a userId of 0 or less, no call is made and the lists keep their previous
			// contents.
			if (activity.userId > 0) {

				Object[] response = (Object[]) activity.rpcClient.a("execute",
						activity.database, activity.userId, activity.password,
						"res.partner", "search", new Object[]{});

				System.out.println(response.length);

				String[] fields = {"name", "phone", "id"};

				Object[] records = (Object[]) activity.rpcClient.a("execute",
						activity.database, activity.userId, activity.password,
						"res.partner", "read", response, fields);
				// The lists are cleared only after both calls have returned, so a failure in
				// either call keeps the previous contents.
				activity.partnerNames.clear();
				activity.partnerPhones.clear();
				activity.partnerIds.clear();
				for (int i = 0; i < records.length; i++) {
					activity.partnerIds.add(((HashMap<String, Object>) records[i])
							.get("id"));

					String name = (String) ((HashMap<String, Object>) records[i])
							.get("name");

					activity.partnerNames.add(name);

					// A phone value that is not a String makes the cast throw. A single space is
					// then added instead, so partnerPhones stays the same length as the other two
					// lists.
					try {
						String phone = (String) ((HashMap<String, Object>) records[i])
								.get("phone");

						activity.partnerPhones.add(phone);
					} catch (Exception e) {

						activity.partnerPhones.add(" ");
						e.printStackTrace();
					}

				}
			}
		} catch (Exception e) {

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
			Toast.makeText(activity.getApplicationContext(), "Failed", 2000).show();
		}
		// Runs even on failure, so the screen always redraws from whatever the lists now hold.
		activity.refreshContacts();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading Contacts . Please wait...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();

	}

}
