/*
 * Handles the rate-now button. It stores rate=1 through MainActivity's shared preferences editor
 * and closes the dialog. It then opens the market: details page for this app's own package name.
 */
package braverix.presents.openerp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateNowClickListener implements View.OnClickListener {
	private MainActivity activity;
	private final Dialog dialog;

	RateNowClickListener(final MainActivity mainActivity,
			final Dialog dialog) {
		this.activity = mainActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		activity.prefsEditor.putInt("rate", 1).commit();
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
