/*
 * Click handler on the home screen's address tile. It opens the addresspage activity without any
 * extras.
 */
package braverix.presents.openerp;

import android.content.Intent;
import android.view.View;

final class OpenAddressListener implements View.OnClickListener {
	private homeactivity activity;

	OpenAddressListener(final homeactivity homeactivity) {
		this.activity = homeactivity;
	}

	@Override
	public final void onClick(final View v) {
		Intent openAddress = new Intent(activity,
				addresspage.class);
		activity.startActivity(openAddress);
	}
}
