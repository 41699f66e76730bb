/*
 * About screen that shows the aboutpage layout with the shared options menu. Home opens
 * homeactivity, About opens another aboutclass instance, and logout stores an empty "server" in
 * "myPrefs" before opening MainActivity.
 */
package braverix.presents.openerp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class aboutclass extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutpage);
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
			
			// The empty value fails MainActivity's length() > 2 check, so the login form is shown
			// instead of forwarding to homeactivity. Other stored keys are left in place.
			SharedPreferences someData = getSharedPreferences("myPrefs", MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = someData.edit();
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

}
