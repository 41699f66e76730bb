/*
 * When the attached dialog is cancelled, it stores laterclick 0 and backclick 1 in preferences. It
 * then shows the interstitial ad if one has loaded, or falls back to the exit dialog.
 */
package braverix.presents.openerp;

import android.content.DialogInterface;

final class LaterCancelListener implements DialogInterface.OnCancelListener {
	private MainActivity activity;

	LaterCancelListener(final MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		activity.prefsEditor.putInt("laterclick", 0).commit();
		activity.prefsEditor.putInt("backclick", 1).commit();
		dialog.dismiss();
		// If no ad has loaded yet, the exit dialog appears at once, so exiting never waits on the
		// ad.
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {
			activity.showExitDialog();
		}

	}
}
