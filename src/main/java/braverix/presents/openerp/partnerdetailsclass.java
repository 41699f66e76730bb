/*
 * Shows one partner's details. onCreate reads the partner id and name from the intent extras and
 * the saved connection settings from myPrefs. It then builds a client for the /xmlrpc/object path
 * and starts AddressFetchTask. populateDetails copies phone, zip, city, street, fax and email from
 * the first entry of results into the text views. Any value whose text is false is shown as Not
 * available.
 */
package braverix.presents.openerp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.HashMap;

public class partnerdetailsclass extends Activity {
	/**
	 * The partner id as the string passed in the userids extra.
	 */
	String partnerId;
	String database;
	String password;
	b.a.a.c rpcClient;
	private String partnerName;
	private String server;
	private String port;

	/**
	 * Read only by populateDetails, which expects results[0] to be a HashMap from field names to
	 * values.
	 */
	Object[] results;

	private TextView nameText;
	private TextView mobileText;
	private TextView streetText;
	private TextView cityText;
	private TextView zipText;
	private TextView faxText;
	private TextView emailText;

	/**
	 * 0 until onCreate parses the saved userid.
	 */
	int userId = 0;

	/**
	 * Any exception inside the try stops filling at that point: a null or empty results, or a
	 * missing key whose null value is dereferenced. Views filled before the failure keep their new
	 * text; later ones keep their layout text. The name comes from the extras, so it is always set
	 * first.
	 */
	public final void populateDetails() {

		nameText.setText(partnerName.toString());
		try {
			mobileText.setText(((HashMap<String, Object>) results[0]).get(
					"phone").toString());
			// Phone is checked on its own here; the loop below applies the same false-to-Not
			// available rule to the other five fields.
			if (mobileText.getText().toString().equals("false")) {
				mobileText.setText("Not available");
			}
			zipText.setText(((HashMap<String, Object>) results[0])
					.get("zip").toString());
			cityText.setText(((HashMap<String, Object>) results[0]).get(
					"city").toString());

			streetText.setText(((HashMap<String, Object>) results[0]).get(
					"street").toString());
			faxText.setText(((HashMap<String, Object>) results[0])
					.get("fax").toString());
			emailText.setText(((HashMap<String, Object>) results[0]).get(
					"email").toString());
			for (TextView text : new TextView[] {zipText, cityText, streetText, faxText, emailText}) {
				if (text.getText().toString().equals("false")) {
					text.setText("Not available");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(final Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.partnerdetails);

		nameText = (TextView) findViewById(R.id.nametxt);
		mobileText = (TextView) findViewById(R.id.mobtxt);
		streetText = (TextView) findViewById(R.id.streettxt);
		cityText = (TextView) findViewById(R.id.citytxt);
		zipText = (TextView) findViewById(R.id.ziptxt);
		faxText = (TextView) findViewById(R.id.faxtxt);
		emailText = (TextView) findViewById(R.id.emailtxt);

		Bundle extras = getIntent().getExtras();
		// PartnerClickListener supplies both extras, so getExtras is non-null when this screen is
		// opened from the contact list.
		partnerId = extras.getString("userids");
		partnerName = extras.getString("name");

		SharedPreferences prefs = getSharedPreferences("myPrefs",
				Context.MODE_PRIVATE);

		server = prefs.getString("server", null);
		port = prefs.getString("port", null);
		database = prefs.getString("database", null);
		prefs.getString("username", null);
		password = prefs.getString("password", null);
		// parseInt throws NumberFormatException if no userid has been saved, because the null
		// default cannot be parsed. LoginTask saves it only after a successful login.
		userId = Integer.parseInt(prefs.getString("userid", null));
		System.out.println("user id" + userId);

		rpcClient = new b.a.a.c("http://" + server + ":"
				+ port + "/xmlrpc/object");

		AddressFetchTask task = new AddressFetchTask(this);
		task.execute();

	}

	// Menu

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homemenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean isTrue = true;
		switch (item.getItemId()) {
			case R.id.Home :
				final Intent homeIntent = new Intent(this, homeactivity.class);
				startActivity(homeIntent);
				break;
			case R.id.logout :
				final Intent login = new Intent(this, MainActivity.class);
				final SharedPreferences prefs = getSharedPreferences("myPrefs",
						MODE_PRIVATE);
				final SharedPreferences.Editor prefsEditor = prefs.edit();
				// As on the home screen, logout blanks only the saved server and leaves the other
				// saved values in place.
				prefsEditor.putString("server", "");
				prefsEditor.commit();
				startActivity(login);
				break;
			case R.id.About :
				final Intent about = new Intent(this, aboutclass.class);
				startActivity(about);
				break;
			default :
				// Unknown items go to the framework's handling, and its result is returned.
				isTrue = super.onOptionsItemSelected(item);
				break;
		}
		return isTrue;

	}

}
