/*
 * Fetches the server's database names for the login spinner. doInBackground builds the server URL
 * from the static host and port, stores it in MainActivity.serverUrl, and makes a list call on the
 * /db path. onPostExecute replaces the spinner items with the returned strings, or shows a toast
 * if the call threw.
 */
package braverix.presents.openerp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Vector;

final class LoadDatabasesTask extends AsyncTask<Object, Object, Object> {
	private Boolean success = true;
	private ProgressDialog progressDialog;
	private MainActivity activity;

	LoadDatabasesTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(final Object... params) {
		MainActivity.serverUrl = "http://" + MainActivity.serverHost + ":"
				+ MainActivity.serverPort + "/xmlrpc";

		b.a.a.c client = new b.a.a.c(MainActivity.serverUrl + "/db");

		Vector<Object> emptyVector = new Vector<Object>();

		try {
			activity.databases = (Object[]) client.a("list", new Object[]{emptyVector});
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (success) {

			// Clearing first means a repeated load replaces the items instead of appending.
			// Entries that are not Strings are skipped.
			activity.spinnerAdapter.clear();

			for (int i = 0; i < activity.databases.length; i++) {
				if ((activity.databases[i]) instanceof String) {

					activity.spinnerAdapter.add(activity.databases[i].toString());

				}
			}
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"Database not found", 2000).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading database. Please wait...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
