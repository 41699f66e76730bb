package braverix.presents.openerp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
	@Test
	public void getDatabasesListsTheServersDatabases() {
		MainActivity activity = getDatabases();
		assertEquals(2, activity.dbSpinner.getCount());
		assertEquals("demo", activity.dbSpinner.getItemAtPosition(0));
		assertEquals("sales", activity.dbSpinner.getItemAtPosition(1));

		// An empty port field is caught on the screen, before any request is sent.
		type(activity, R.id.porttxt, "");
		click(activity, R.id.getdatabasebtn);
		assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());

		// After stop, the same port refuses the connection, which the screen reports as "Database
		// not found".
		server.stop();
		type(activity, R.id.porttxt, server.getPort());
		click(activity, R.id.getdatabasebtn);
		assertEquals("Database not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginOpensHomeAndSavesTheLogin() {
		MainActivity activity = login("secret");
		follow(activity, homeactivity.class);
		SharedPreferences prefs = activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		assertEquals("127.0.0.1", prefs.getString("server", null));
		assertEquals(String.valueOf(server.getPort()), prefs.getString("port", null));
		assertEquals("demo", prefs.getString("database", null));
		assertEquals("admin", prefs.getString("username", null));
		assertEquals("secret", prefs.getString("password", null));
		assertEquals("1", prefs.getString("userid", null));
	}

	@Test
	public void wrongOrMissingLoginStaysOnLoginScreen() {
		MainActivity activity = login("wrong");
		assertEquals("login credentials invalid", ShadowToast.getTextOfLatestToast());
		// The username is cleared so the screen's own empty-field check fails.
		type(activity, R.id.usernametxt, "");
		click(activity, R.id.connectbtn);
		assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
		// Neither the wrong password nor the empty field may start another screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rememberedLoginOpensHomeAtOnce() {
		// A stored "server" value on its own is enough to make launch skip the login and go home.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
				.edit().putString("server", "127.0.0.1").commit();
		follow(launch(), homeactivity.class);
	}
}
