/*
 * Cancel handler used on MainActivity's seven-count rate dialog. It stores laterclick 0 and
 * backclick 1, then shows a loaded interstitial ad or else the exit confirmation.
 */
package braverix.presents.openerp;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnCancelListener {

	private MainActivity activity;

	ExitCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog) {

		activity.prefsEditor.putInt("laterclick", 0).commit();
		activity.prefsEditor.putInt("backclick", 1).commit();
		dialog.dismiss();
		
		if (activity.interstitialAd.isLoaded()) {
		    activity.interstitialAd.show();
			} else {
				activity.showExitDialog();
					}

	}
}
