/*
 * Deletes one partner on the server. The view id given at construction indexes partnerIds. A
 * search on that id returns the matching ids, and those ids are passed to unlink. onPostExecute
 * always closes the confirmation dialog. On success it reloads the contacts; otherwise it shows a
 * toast.
 */
package braverix.presents.openerp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

final class DeletePartnerTask extends AsyncTask<Object, Object, Object> {
	private Boolean success = false;
	private ProgressDialog progressDialog;
	private addresspage activity;

	private int contactId = 0;

	DeletePartnerTask(final addresspage addresspage, final int contactId) {
		this.activity = addresspage;
		this.contactId = contactId;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		try {

			// The id is sent as a string in the triple id = value. For example, row index 2 whose
			// partnerIds entry is 17 searches for id = "17".
			Object ids = activity.rpcClient.a("execute",
					activity.database, activity.userId, activity.password,
					"res.partner", "search", new Object[]{new Object[]{"id",
							"=", activity.partnerIds.get(contactId).toString()}});

			activity.rpcClient.a("execute", activity.database, activity.userId,
					activity.password, "res.partner", "unlink", ids);
			// Set only when both the search and the unlink returned without throwing.
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (success) {
			activity.deleteDialog.dismiss();
			new LoadPartnersTask(activity).execute();
			activity.refreshContacts();
		} else {
			Toast.makeText(
					activity.getApplicationContext(),
					"Delete failed.you may be trying to delete a record while other records still reference it",
					2000).show();
			activity.deleteDialog.dismiss();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Deleting. Please wait...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();

	}

}
