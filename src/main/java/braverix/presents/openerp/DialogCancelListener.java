/*
 * Click handler that cancels the dialog whose button was pressed, whichever button it was.
 */
package braverix.presents.openerp;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	
 DialogCancelListener(homeactivity homeactivity) {
	
}
public final void onClick(DialogInterface dialog, int which) {
	dialog.cancel();
   
}
}
