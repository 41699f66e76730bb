package braverix.presents.openerp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.OpenErpServer;

/** The steps the tests share: the OpenERP stand-in on a free port, and driving the screens as a user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	OpenErpServer server;

	@Before
	public void startServer() throws Exception {
		// the app's AsyncTasks run at once; their onPostExecute waits for idle()
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the system pick a free port, which getPort reports. Each string has the form
		// database:login:password.
		server = new OpenErpServer(0, "demo:admin:secret", "sales:bob:pw");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void idle() {
		// Runs everything queued on the main looper, including the onPostExecute calls that the
		// direct executor left pending.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, Object text) {
		((EditText) activity.findViewById(id)).setText(String.valueOf(text));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling here means the effects of any task the click started are already on screen when
		// the call returns.
		idle();
	}

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Launches the login screen and fetches the stand-in's databases. */
	MainActivity getDatabases() {
		MainActivity activity = launch();
		type(activity, R.id.iptxt, "127.0.0.1");
		type(activity, R.id.porttxt, server.getPort());
		click(activity, R.id.getdatabasebtn);
		return activity;
	}

	/** Logs in to "demo" with the given password; gives the login screen. */
	MainActivity login(String password) {
		MainActivity activity = getDatabases();
		type(activity, R.id.usernametxt, "admin");
		type(activity, R.id.passwordtxt, password);
		click(activity, R.id.connectbtn);
		return activity;
	}

	/** Starts the next screen that the activity asked for, checking which it is. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// If the activity started nothing, this is null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The requested Intent is passed on, so its extras reach the new screen.
		T next = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return next;
	}
}
