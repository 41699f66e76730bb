/*
 * Dialog button handler that closes the homeactivity it was given, together with every activity
 * below it in the task that shares its affinity.
 */
package braverix.presents.openerp;

import android.content.DialogInterface;

final class HomeExitClickListener implements DialogInterface.OnClickListener {
	private homeactivity activity;

	HomeExitClickListener(final homeactivity homeactivity) {
		this.activity = homeactivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.finishAffinity();
	}
}
