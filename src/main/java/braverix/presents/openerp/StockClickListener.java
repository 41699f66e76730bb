/*
 * Opens the comingsoonclass screen on any click, using the homeactivity given at construction both
 * to build the Intent and to start it.
 */
package braverix.presents.openerp;

import android.content.Intent;
import android.view.View;

final class StockClickListener implements View.OnClickListener {
	private homeactivity activity;

	StockClickListener(homeactivity homeactivity) {
		this.activity = homeactivity;
	}

	public final void onClick(View v) {
		Intent intent=new Intent(activity, comingsoonclass.class);
		activity.startActivity(intent);
	}

}
