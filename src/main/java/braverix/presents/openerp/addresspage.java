/*
 * Contact list screen. onCreate restores the saved session from "myPrefs", builds rpcClient from
 * the stored server and port, creates three empty parallel lists and starts LoadPartnersTask.
 * refreshContacts rebuilds one inflated row per entry in partnerNames, taking the phone from the
 * same index of partnerPhones, and attaches the click and long-click listeners. The add image is
 * wired to AddContactClickListener, and the options menu offers Home, logout and About.
 */
package braverix.presents.openerp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class addresspage  extends Activity
{
	

	private String server;
	private String port;
	String database;
	 b.a.a.c rpcClient;
	String password;
	int userId=0;

	EditText nameText;

	EditText phoneText;
	EditText streetText;
	EditText cityText;
	EditText zipText;
	EditText faxText;
	EditText emailText;
	/**
	 * partnerIds, partnerNames and partnerPhones are parallel: index i of each describes the same
	 * partner.
	 */
	ArrayList partnerIds ;

	private LinearLayout addressContainer;
	ArrayList partnerNames ;
	ArrayList partnerPhones ;

	private ImageView		   addImage;
	AlertDialog deleteDialog ;
	public final void refreshContacts()
	{
		// Clearing first keeps repeated calls from stacking duplicate rows.
		addressContainer.removeAllViews();
		
		// partnerPhones must hold at least as many entries as partnerNames, or get(i) throws; an
		// empty partnerNames leaves the container empty.
		for(int i =0;i< partnerNames.size();i++)
		{
			LinearLayout listcontainer = (LinearLayout)getLayoutInflater().inflate(R.layout.addressrow, null);
			// The id equals the list position, which ties the row to the same index in the
			// parallel lists.
			listcontainer.setId(i);
			
			listcontainer.setOnClickListener(new PartnerClickListener(this));
			listcontainer.setOnLongClickListener(new PartnerLongClickListener(this));
			TextView nameText = (TextView)listcontainer.findViewById(R.id.nametxt);
			TextView phoneText = (TextView)listcontainer.findViewById(R.id.phonetxt);
			phoneText.setText(partnerPhones.get(i).toString());
			nameText.setText(partnerNames.get(i).toString());
			addressContainer.addView(listcontainer);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addressviewxml);
		SharedPreferences prefs = getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
		server 		 = prefs.getString("server", null);
		port 		 = prefs.getString("port", null);
		database 		 = prefs.getString("database", null);
		prefs.getString("username", null);
		password 		 = prefs.getString("password", null);
		// userid must be stored as decimal text; a missing entry gives null, and parseInt then
		// throws and ends onCreate.
		userId = Integer.parseInt(prefs.getString("userid", null));
		rpcClient = new b.a.a.c("http://" + server + ":" + port + "/xmlrpc/object");


		addImage = (ImageView) findViewById(R.id.addimage);
		addImage.setOnClickListener(new AddContactClickListener(this));
		addressContainer =(LinearLayout)findViewById(R.id.wholeaddresslinear);

		// The lists are created here so that they exist before LoadPartnersTask is started at the
		// end of onCreate.
		partnerNames = new ArrayList();
		partnerPhones = new ArrayList();
		partnerIds = new ArrayList();

		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)	
		.build();
		AdView adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adView.loadAd(adRequest);
		LinearLayout linearlayout = (LinearLayout)findViewById(R.id.linearlayout);
		linearlayout.addView(adView);


		new LoadPartnersTask(this).execute();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.homemenu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		 switch (item.getItemId()) {
		
		case R.id.Home:
		{
			Intent intent=new Intent(this,homeactivity.class);
			startActivity(intent);
			return true;
	
		}
		case R.id.logout: {
    	  
			Intent intent=new Intent(this,MainActivity.class);
			
			SharedPreferences someData = getSharedPreferences("myPrefs", MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = someData.edit();
			// Blanking "server" makes MainActivity show its login form instead of forwarding to
			// homeactivity.
			prefsEditor.putString("server", "");
			prefsEditor.commit();
			
			startActivity(intent);
		 	return true;
		 }
		 
       case R.id.About: {
            
	        Intent intent=new Intent(this,aboutclass.class);
	            startActivity(intent);
	             return true;
       }
		 
		
		default:
			return super.onOptionsItemSelected(item);
		}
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
