package braverix.presents.openerp;

import android.content.DialogInterface;

final class DialogCancelListener2 implements
		DialogInterface.OnClickListener {

	DialogCancelListener2(MainActivity mainActivity) {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}
}
