/*
 * Click handler that copies the trimmed host and port text into MainActivity's static serverHost
 * and serverPort. If both are non-empty it starts a LoadDatabasesTask for the activity; otherwise
 * it shows a "Please fill all the fields" toast.
 */
package braverix.presents.openerp;

import android.view.View;
import android.widget.Toast;

final class GetDatabaseClickListener implements View.OnClickListener {
	
	private MainActivity activity;
	
	GetDatabaseClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		MainActivity.serverHost = activity.ipField.getText().toString().trim();
		
		
		
		MainActivity.serverPort = activity.portField.getText().toString().trim();

		if( MainActivity.serverHost.length() > 0 && MainActivity.serverPort.length() > 0)
		{
		new LoadDatabasesTask(activity).execute();
		}
		else 
		{
			Toast.makeText(activity.getApplicationContext(), "Please fill all the fields",   2000).show();	
		}

	}
}
