/*
 * Home screen shown after login. onCreate attaches a click listener to each module tile: address,
 * leads, sales, time, products, purchase, stock and accounting. It then appends a banner ad, built
 * in code, to the linearlayout container. Back asks for confirmation instead of leaving at once,
 * and the options menu offers Home, logout and About.
 */
package braverix.presents.openerp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class homeactivity extends Activity {

	private LinearLayout addressLayout;
	private LinearLayout leadsLayout;
	private LinearLayout timeLayout;
	private LinearLayout salesLayout;
	private LinearLayout productsLayout;
	private LinearLayout purchaseLayout;
	private LinearLayout stockLayout;
	private LinearLayout accountingLayout;

	@Override
	protected void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.homepage);
		addressLayout = (LinearLayout) findViewById(R.id.addresslinear);
		addressLayout.setOnClickListener(new OpenAddressListener(this));
		leadsLayout = (LinearLayout) findViewById(R.id.leadslinear);
		leadsLayout
				.setOnClickListener(new LeadsClickListener(this));
		salesLayout = (LinearLayout) findViewById(R.id.salelinear);
		salesLayout.setOnClickListener(new SalesClickListener(this));
		timeLayout = (LinearLayout) findViewById(R.id.timelinear);
		timeLayout.setOnClickListener(new TimeClickListener(this));
		productsLayout = (LinearLayout) findViewById(R.id.productslinear);
		productsLayout
				.setOnClickListener(new ProductsClickListener(this));
		purchaseLayout = (LinearLayout) findViewById(R.id.purchaselinear);
		purchaseLayout
				.setOnClickListener(new PurchaseClickListener(this));
		stockLayout = (LinearLayout) findViewById(R.id.stocklinear);
		stockLayout.setOnClickListener(new StockClickListener(this));
		accountingLayout = (LinearLayout) findViewById(R.id.accountinglinear);
		accountingLayout
				.setOnClickListener(new AccountingClickListener(this));

		// The emulator is registered as a test device for this ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();

		AdView adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setAdSize(AdSize.BANNER);
		adView.loadAd(adRequest);

		LinearLayout layout = (LinearLayout) findViewById(R.id.linearlayout);
		// The banner is added last, so it sits after the existing children of the container.
		layout.addView(adView);

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homemenu, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted and the event consumed by returning true, so leaving depends on what
		// the dialog's buttons do.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Exit");
			builder.setMessage("Do you want to exit ?").setCancelable(false)

			.setPositiveButton("Yes", new HomeExitClickListener(this))
					.setNegativeButton("No", new DialogCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		}
		// Every other key keeps the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean isTrue = true;
		switch (item.getItemId()) {
		case R.id.Home:
			// Starts homeactivity again from within itself.
			final Intent homeIntent = new Intent(this, homeactivity.class);
			startActivity(homeIntent);
			break;
		// Logout blanks only the saved server. Port, database, username, password and userid
		// remain in myPrefs when the login screen opens.
		case R.id.logout:
			final Intent login = new Intent(this, MainActivity.class);
			final SharedPreferences prefs = getSharedPreferences("myPrefs",
					MODE_PRIVATE);
			final SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putString("server", "");
			prefsEditor.commit();
			startActivity(login);
			break;
		case R.id.About:
			final Intent about = new Intent(this, aboutclass.class);
			startActivity(about);
			break;
		default:
			// Unknown items fall through to the framework's handling, and its result is returned.
			isTrue = super.onOptionsItemSelected(item);
			break;
		}
		return isTrue;
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.google.b.a.a.o.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Any exception from this call is ignored, so onStop always completes.
		try {
			com.google.b.a.a.o.a((Context) this).a();
		} catch (Exception e) {
		}
	}
}
