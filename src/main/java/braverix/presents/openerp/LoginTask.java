/*
 * Sends a login call with database, user and password to the /xmlrpc/common path. When the call
 * returns a positive user id, it saves server, port, database, username, password and that id in
 * the myPrefs preferences, then opens homeactivity. partnerdetailsclass later reads these saved
 * values, including userid stored as a decimal string.
 */
package braverix.presents.openerp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

final class LoginTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;
	private MainActivity activity;
	private Boolean success = Boolean.FALSE;

	LoginTask(MainActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		try {
			b.a.a.c client = new b.a.a.c("http://" + MainActivity.serverHost
					+ ":" + MainActivity.serverPort
					+ "/xmlrpc/common");
			try {
				activity.status = client.a("login", new Object[] {
						activity.selectedDatabase, activity.selectedUser,
						activity.selectedPassword });
				System.out.println(activity.status);
			} catch (b.a.a.e rpcError) {
				activity.status = 0;
				rpcError.printStackTrace();
			}
			// A non-Integer status throws ClassCastException, which the outer catch turns into a
			// failed login. A positive id such as 7 is saved as "7".
			if (((Integer) activity.status) > 0) {
				success = true;
				final SharedPreferences prefs = activity.getSharedPreferences(
						"myPrefs", Context.MODE_PRIVATE);
				final SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.putString("server", MainActivity.serverHost);
				prefsEditor.putString("port", MainActivity.serverPort);
				prefsEditor.putString("database", activity.selectedDatabase);
				prefsEditor.putString("username", activity.selectedUser);
				prefsEditor.putString("password", activity.selectedPassword);
				prefsEditor.putString("userid", "" + activity.status);
				prefsEditor.commit();
			}

		} catch (Exception e) {
			success = false;
			System.out.println(e);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		progressDialog.dismiss();
		if (!success.booleanValue()) {
			Toast.makeText(activity.getApplicationContext(),
					"login credentials invalid", 2000).show();

		} else {
			final Intent homeIntent = new Intent(activity,
					homeactivity.class);
			activity.startActivity(homeIntent);

		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Checking credentials. Please wait...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
