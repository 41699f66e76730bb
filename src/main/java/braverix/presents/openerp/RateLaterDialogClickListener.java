/*
 * Button handler with the same steps as RateLaterClickListener. It stores laterclick 1 and
 * backclick 0, moves later from 0 to 1 or from 1 to 2, closes the dialog, and shows the loaded
 * interstitial ad or else the exit dialog.
 */
package braverix.presents.openerp;

import android.app.Dialog;
import android.view.View;

final class RateLaterDialogClickListener implements View.OnClickListener {
	private MainActivity activity;
	private final Dialog dialog;

	RateLaterDialogClickListener(final MainActivity mainActivity,
			final Dialog dialog) {
		this.activity = mainActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		activity.prefsEditor.putInt("laterclick", 1).commit();
		activity.prefsEditor.putInt("backclick", 0).commit();
		switch (activity.prefs.getInt("later", 0)) {

		case 0:
			activity.prefsEditor.putInt("later", 1).commit();
			break;
		case 1:
			activity.prefsEditor.putInt("later", 2).commit();
			break;
		// Values of 2 or more are left as they are, so later never goes past 2.
		default:
			break;
		}

		dialog.dismiss();
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {
			activity.showExitDialog();
		}
	}
}
