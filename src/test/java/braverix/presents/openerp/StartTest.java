/*
 * Checks what a user sees at launch. With a network, the login screen shows with its banner and no
 * alert. With no active network, an "Internet Connection" alert appears with the fail icon. Back
 * cannot dismiss that alert, and its OK button closes the login screen.
 */
package braverix.presents.openerp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTest {
	@Test
	public void launchShowsLoginScreenWithBanner() {
		MainActivity activity = launch();
		assertTrue(activity.findViewById(R.id.connectbtn).isShown());
		assertTrue(((LinearLayout) activity.findViewById(R.id.linearlayout)).getChildAt(0) instanceof AdView);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withoutNetworkOnlyTheAlertsOkCloses() {
		// A null active network makes the connectivity check report offline.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity activity = launch();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Internet Connection", shadowOf(alert).getTitle().toString());
		assertEquals(R.drawable.fail, shadowOf(((ImageView) alert.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
		// The alert must survive back, so only its button can dismiss it.
		alert.onBackPressed();
		assertTrue(alert.isShowing());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}
}
