/*
 * Entry screen. With no network it shows only a non-cancelable alert; otherwise it forwards to
 * homeactivity when "myPrefs" holds a saved server, and it builds the connection form, a banner ad
 * and an interstitial ad. GetDatabaseClickListener reads ipField and portField and writes the
 * static serverHost and serverPort, while LoginClickListener handles the connect button. The back
 * key is intercepted, and counters in "myPrefsKey" decide between a rate dialog, the interstitial
 * and the exit confirmation. prefs and prefsEditor are shared with listeners such as
 * ExitCancelListener.
 */
package braverix.presents.openerp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	
	public static String serverUrl="";
	public static String serverHost="";
	public static String serverPort="8069";
	EditText usernameField;
	
	EditText passwordField;	
	InterstitialAd interstitialAd;

	public Spinner dbSpinner;

	public String selectedDatabase = "";

	public String selectedUser = "";

	public String selectedPassword = "";
	public Object status = 0;
	Object[] databases;
	private Button getDatabaseButton;
	
	
	/**
	 * Yes goes to ExitClickListener and No to ExitDialogCancelListener; setCancelable(false) keeps
	 * the back key from dismissing it.
	 */
	public final void showExitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle("Exit");
		builder.setMessage("Do you want to exit ?")
		.setCancelable(false).setPositiveButton("Yes",  new ExitClickListener(this))
		.setNegativeButton("No",  new ExitDialogCancelListener(this));

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	EditText ipField;
	EditText portField;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private ConnectionChecker connectionChecker ;


	public ArrayAdapter spinnerAdapter;
	private Button 	connectButton;

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		

		// "myPrefsKey" holds the rate and back-key counters, separate from the "myPrefs" session
		// data read below.
		prefs = getSharedPreferences("myPrefsKey",Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		connectionChecker = new ConnectionChecker(MainActivity.this);

		// Without a connection only this alert is built; the form, spinner and ads below are not
		// set up, and OK goes to ExitClickListener.
		if (!connectionChecker.isConnected()) 

		{
			
			AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();
			alert.setTitle("Internet Connection");
			alert.setMessage("enable internet and try again");
			alert.setIcon(R.drawable.fail);
			alert.setButton("OK", new ExitClickListener(this));
			alert.setCancelable(false);

			alert.show();
		}

		else
		{
			try
			{
				SharedPreferences someData = getSharedPreferences("myPrefs", MODE_PRIVATE);
				// A missing entry gives null, so length() throws; the catch prints it and setup
				// continues. Logout stores "", which also fails the check, so only a server of
				// three or more characters forwards to homeactivity.
				String savedServer = someData.getString("server", null);
				if(savedServer.length()>2)
				{
					Intent dbint= new Intent(MainActivity.this, homeactivity.class);
					startActivity(dbint);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			dbSpinner = (Spinner) findViewById(R.id.db_spinner);
			spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);

			

			dbSpinner.setAdapter(spinnerAdapter);
			ipField= (EditText)findViewById(R.id.iptxt);
			portField = (EditText) findViewById(R.id.porttxt);
			usernameField = (EditText) findViewById(R.id.usernametxt);
			passwordField = (EditText) findViewById(R.id.passwordtxt);


			getDatabaseButton = (Button) findViewById(R.id.getdatabasebtn);
			getDatabaseButton.setOnClickListener(new GetDatabaseClickListener(this));
			connectButton = (Button) findViewById(R.id.connectbtn);
			connectButton.setOnClickListener(new LoginClickListener(this));




			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)	
			.build();
			
			AdView adView = new AdView(this);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.BANNER);
			adView.loadAd(adRequest);
			LinearLayout linearlayout = (LinearLayout)findViewById(R.id.linearlayout);
			linearlayout.addView(adView);
			// Loaded at once so that a later back press can show it; every show below is guarded
			// by isLoaded().
			interstitialAd = new InterstitialAd(this);
			// Insert the Ad Unit ID
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

			interstitialAd.loadAd(adRequest);
			// Prepare an Interstitial Ad Listener
			interstitialAd.setAdListener(new AdClosedListener(this));


		}

	}
	@Override


	public boolean onKeyDown(int keyCode, KeyEvent event)	{
		// The back key is always consumed by returning true, so it never finishes the activity by
		// itself; other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK)	 {


			// The prompt is considered while rate is 0 and either start is 0 or dialogshow is 0
			// with later below 2. Fresh install: all keys read 0, so the next branch runs, 0 % 3
			// == 0 shows the dialog, and start 1 and dialogshow 1 are stored. The following back
			// press then fails this test and goes to the ad or the exit dialog.
			if ((prefs.getInt("start", 0) == 0 && prefs.getInt("rate", 0) == 0)||
					(prefs.getInt("dialogshow", 0) == 0 && prefs.getInt("rate", 0) == 0 && prefs.getInt("later", 0)<2))
			{
				// After laterclick is set to 1, the prompt returns when enter is a multiple of 3;
				// this class only ever resets enter to 0.
				if(prefs.getInt("laterclick", 0)==1||prefs.getInt("start", 0)==0)
				{

					if(prefs.getInt("enter", 0)%3==0)
					{
						// Committed before the dialog opens, so the state is saved however the
						// dialog is later closed.
						prefsEditor.putInt("enter", 0).commit();
						prefsEditor.putInt("dialogshow",1).commit();
						prefsEditor.putInt("start", 1).commit();
						final Dialog dialog = new Dialog(this);

						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.rate_us_dialog);

						// Set dialog background to transparent
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

						Button buttonRateMe = (Button) dialog.findViewById(R.id.buttonRateMe);
						Button buttonRateMeLater = (Button) dialog.findViewById(R.id.buttonRateMeLater);
						buttonRateMe.setOnClickListener(new RateNowClickListener(this, dialog));
						buttonRateMeLater.setOnClickListener(new RateLaterClickListener(this, dialog));
						// Cancel here goes to LaterCancelListener, whereas the seven-count branch
						// below uses ExitCancelListener.
						dialog.setOnCancelListener(new LaterCancelListener(this));
						dialog.show();
					}
					else
					{
						if (interstitialAd.isLoaded()) 
						{
						interstitialAd.show();
						}
						else 
						{
						showExitDialog();
						}
					}
				}
				else if(prefs.getInt("backclick", 0)==1||prefs.getInt("start", 0)==0)
				{
					if(prefs.getInt("enter", 0)%7==0)
					{
						prefsEditor.putInt("enter", 0).commit();
						prefsEditor.putInt("dialogshow",1).commit();
						prefsEditor.putInt("start", 1).commit();
						final Dialog dialog = new Dialog(this);

						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.rate_us_dialog);

						// Set dialog background to transparent
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

						Button buttonRateMe = (Button) dialog.findViewById(R.id.buttonRateMe);
						Button buttonRateMeLater = (Button) dialog.findViewById(R.id.buttonRateMeLater);
						buttonRateMe.setOnClickListener(new RateNowClickListener(this, dialog));
						buttonRateMeLater.setOnClickListener(new RateLaterDialogClickListener(this, dialog));
						dialog.setOnCancelListener(new ExitCancelListener(this));
						dialog.show();
					}
					else
					{

						if (interstitialAd.isLoaded()) 
						{
							interstitialAd.show();
						}
						else 
						{
							showExitDialog();
						}

					}
				}	
				else
				{

					if (interstitialAd.isLoaded()) 
					{
						interstitialAd.show();
					}
					else 
					{
						showExitDialog();
					}
				}

			}
			else
			{
				if (interstitialAd.isLoaded()) 
				{
					interstitialAd.show();
				}
				else 
				{
					showExitDialog();
				}
			}

		   return true;
	}


		return super.onKeyDown(keyCode, event);
}
@Override
protected void onStart() {
	super.onStart();
	com.google.b.a.a.o.a((Context) this).a(this);
}
@Override
protected void onStop() {
	super.onStop();
	try{
	com.google.b.a.a.o.a((Context) this).a();
	}
	catch(Exception e)
	{
		
	}
}
}
