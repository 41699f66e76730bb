package braverix.presents.openerp;

import android.content.Intent;
import android.view.View;

final class OpenAddressListener implements View.OnClickListener {
	private homeactivity activity;

	OpenAddressListener(final homeactivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(final View v) {
		Intent openAddress = new Intent(activity,
				addresspage.class);
		activity.startActivity(openAddress);
	}
}
