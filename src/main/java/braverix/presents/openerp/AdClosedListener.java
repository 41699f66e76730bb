/*
 * Shows the MainActivity exit dialog once the ad this listener is attached to has been closed.
 */
package braverix.presents.openerp;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
	private MainActivity activity;

	AdClosedListener(final MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		activity.showExitDialog();
	}
}
