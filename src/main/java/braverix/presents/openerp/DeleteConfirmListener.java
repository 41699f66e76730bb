/*
 * Positive button of the delete prompt. It starts DeletePartnerTask with the long-pressed row's
 * view id, which that task uses as the index into partnerIds.
 */
package braverix.presents.openerp;

import android.content.DialogInterface;
import android.view.View;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private PartnerLongClickListener parent;
	private final View view;

	DeleteConfirmListener(final PartnerLongClickListener parent, final View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		DeletePartnerTask task = new DeletePartnerTask(parent.activity,
				view.getId());
		task.execute();
	}
}
