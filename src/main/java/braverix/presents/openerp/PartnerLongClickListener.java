/*
 * A long press on a contact row asks for confirmation before deleting. The title names the partner
 * at index v.getId(). OK starts the deletion through DeleteConfirmListener with the same view, and
 * Cancel closes the prompt.
 */
package braverix.presents.openerp;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

final class PartnerLongClickListener implements View.OnLongClickListener {
	addresspage activity;

	PartnerLongClickListener(final addresspage addresspage) {
		activity = addresspage;
	}

	@Override
	public final boolean onLongClick(final View v) {
		LayoutInflater.from(activity);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Are you sure want to delete " + activity.partnerNames
				.get(v.getId()) + " ?")
				.setInverseBackgroundForced(true)
				.setCancelable(false)
				.setPositiveButton("OK", new DeleteConfirmListener(this, v))
				.setNegativeButton("Cancel", new DeleteCancelListener(this));
		// Stored on addresspage so that DeletePartnerTask can dismiss the prompt when it finishes.
		activity.deleteDialog = builder.create();
		activity.deleteDialog.show();
		// Returning true consumes the long press, so no ordinary click fires after it.
		return true;
	}
}
