/*
 * Loads one partner's address rows for partnerdetailsclass off the UI thread. onPreExecute shows a
 * cancelable progress dialog. doInBackground sends a search and then a read on
 * "res.partner.address" through the screen's rpcClient and stores the rows in its results field.
 * onPostExecute closes the dialog, reports a failure and calls populateDetails.
 */
package braverix.presents.openerp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

final class AddressFetchTask extends AsyncTask {
	
	private ProgressDialog progressDialog;
	private partnerdetailsclass partnerDetails;
	// set in the background thread, reported on the UI thread
	private boolean failed = false;
	AddressFetchTask(partnerdetailsclass partnerDetailsclass) {
		 this.partnerDetails = partnerDetailsclass;
	}
	protected final Object doInBackground(Object[] params) {

		String[] fields = {"name", "type", "street", "phone", "zip", "city", "email", "fax"	};
		// partnerId must be decimal text; this parse runs before the try, so its exception is not
		// caught here.
		final Object[] partnerIds = new Object[] {Integer.parseInt(partnerDetails.partnerId) };
		final Object[] argument = new Object[] { new Object[] {"partner_id","=", partnerIds }};
	
		try 
		{
			final Object[] addressIds = (Object[])partnerDetails.rpcClient.a("execute", 
					partnerDetails.database, Integer.valueOf(partnerDetails.userId), partnerDetails.password, 
					"res.partner.address", "search", argument );
			// The read is given the ids returned by the search above, together with the field
			// names listed at the top.
			partnerDetails.results
			= (Object[])partnerDetails.rpcClient.a("execute", 
					partnerDetails.database, 
					Integer.valueOf(partnerDetails.userId), 
					partnerDetails.password, 
					"res.partner.address", "read", addressIds, fields);
		} 
		catch (b.a.a.e xc) 
		{
			failed = true;
			xc.printStackTrace();
		}

		return null;
	}
	protected final void onPostExecute(Object results) {
	
		progressDialog.dismiss();
		if (failed) {
			Toast.makeText(partnerDetails.getApplicationContext(), "Failed", 2000).show();
		}
		// Called even after a failure, so the screen renders whatever results already holds.
		partnerDetails.populateDetails();

	}
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(partnerDetails);
		progressDialog.setMessage("Loading details. Please wait...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
