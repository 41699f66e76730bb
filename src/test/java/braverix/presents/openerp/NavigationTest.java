/*
 * Checks moves between screens: the home tiles, the options menu on every screen, and the back key
 * on the login and home screens. Back on a new login screen first shows a rate-us dialog. Closing
 * that dialog by "later", by rating or by cancelling leads on to the "Do you want to exit ?"
 * alert. The alert's negative button keeps the activity, and its positive button finishes it.
 * Rating choices live in the myPrefsKey preferences and the login in myPrefs.
 */
package braverix.presents.openerp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class NavigationTest extends AppTest {
	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Back on a new login screen: the rate-us dialog. */
	static Dialog rateUs(MainActivity activity) {
		back(activity);
		return ShadowDialog.getLatestDialog();
	}

	static String opened(Activity activity) {
		// Takes the oldest started Intent not yet read; each click is checked right away, so the
		// Intent read is the one that click started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The exit question, answered with the given button. */
	static void answerExit(int button) {
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit ?", shadowOf(exit).getMessage().toString());
		exit.getButton(button).performClick();
		idle();
	}

	static SharedPreferences rating() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
	}

	@Test
	public void homeTilesOpenTheirModules() {
		// Home is built directly, without a login, since the tiles only start screens.
		homeactivity home = Robolectric.buildActivity(homeactivity.class).setup().get();
		assertTrue(((LinearLayout) home.findViewById(R.id.linearlayout)).getChildAt(0) instanceof AdView);
		home.findViewById(R.id.addresslinear).performClick();
		assertEquals(addresspage.class.getName(), opened(home));
		// Each of these seven tiles must open comingsoonclass; only the address tile opens
		// addresspage.
		for (int tile : new int[] {R.id.leadslinear, R.id.salelinear, R.id.timelinear, R.id.productslinear,
				R.id.purchaselinear, R.id.stocklinear, R.id.accountinglinear}) {
			home.findViewById(tile).performClick();
			assertEquals(comingsoonclass.class.getName(), opened(home));
		}
	}

	@Test
	public void menuOpensHomeAboutAndLogsOut() {
		SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// The userids and name extras let partnerdetailsclass find a contact; every screen in the
		// loop gets the same Intent.
		Intent contact = new Intent().putExtra("userids", "1").putExtra("name", "Alice");
		for (Class<? extends Activity> screen : new Class[] {homeactivity.class, addresspage.class,
				partnerdetailsclass.class, aboutclass.class, comingsoonclass.class}) {
			// The login is written again on each pass because the previous pass's logout set
			// "server" to "".
			login.edit().putString("server", "127.0.0.1").putString("port", "" + server.getPort())
					.putString("database", "demo").putString("password", "secret").putString("userid", "1").commit();
			Activity activity = Robolectric.buildActivity(screen, contact).setup().get();
			Menu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			// Every screen's menu has the same three items: Home, About and logout.
			assertEquals(3, menu.size());
			activity.onOptionsItemSelected(menu.findItem(R.id.Home));
			assertEquals(homeactivity.class.getName(), opened(activity));
			activity.onOptionsItemSelected(menu.findItem(R.id.About));
			assertEquals(aboutclass.class.getName(), opened(activity));
			activity.onOptionsItemSelected(menu.findItem(R.id.logout));
			assertEquals(MainActivity.class.getName(), opened(activity));
			// Logout empties the stored server rather than deleting it.
			assertEquals("", login.getString("server", null));
		}
		// With "server" left as "", launch stays on the login screen, unlike the stored-server
		// case in LoginTest.
		assertNull(shadowOf(launch()).getNextStartedActivity());
	}

	@Test
	public void backOnLoginAsksToRateThenLater() {
		MainActivity activity = launch();
		Dialog rate = rateUs(activity);
		rate.findViewById(R.id.buttonRateMeLater).performClick();
		idle();
		assertFalse(rate.isShowing());
		// "Later" stores later=1 in myPrefsKey.
		assertEquals(1, rating().getInt("later", 0));
		answerExit(AlertDialog.BUTTON_NEGATIVE);
		// The negative exit answer must leave the login screen running.
		assertFalse(activity.isFinishing());

		// The second back must go straight to the exit alert, not to rate-us again; the check
		// below accepts only a showing AlertDialog.
		back(activity);
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		answerExit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateNowOpensTheStorePageOnce() {
		MainActivity activity = launch();
		Dialog rate = rateUs(activity);
		rate.findViewById(R.id.buttonRateMe).performClick();
		idle();
		assertFalse(rate.isShowing());
		assertEquals(1, rating().getInt("rate", 0));
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// This is the market: details URI built from the app's package name,
		// braverix.presents.openerp.
		assertEquals("market://details?id=braverix.presents.openerp", store.getDataString());

		// After rating, back leads to the exit question; answerExit checks its message.
		back(activity);
		answerExit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancellingRateUsGoesOnToLeave() {
		MainActivity activity = launch();
		// Cancelling rate-us without either button still goes on to the exit question.
		rateUs(activity).cancel();
		idle();
		answerExit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnHomeAsksToExit() {
		homeactivity home = Robolectric.buildActivity(homeactivity.class).setup().get();
		// On the home screen, back asks the exit question at once, with no rate-us dialog.
		back(home);
		answerExit(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		back(home);
		answerExit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
}
