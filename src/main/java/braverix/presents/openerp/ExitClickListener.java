/*
 * Positive button of the exit dialog; it finishes MainActivity.
 */
package braverix.presents.openerp;

import android.content.DialogInterface;

final class ExitClickListener implements
		DialogInterface.OnClickListener {
	private MainActivity activity;

	ExitClickListener(final MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.finish();

	}
}
