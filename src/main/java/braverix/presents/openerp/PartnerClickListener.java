/*
 * Opens partnerdetailsclass for the tapped row. The row view's id indexes partnerIds and
 * partnerNames, and the id and name are passed as the string extras userids and name.
 */
package braverix.presents.openerp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class PartnerClickListener implements View.OnClickListener {
	private addresspage activity;

	PartnerClickListener(final addresspage addresspage) {
		this.activity = addresspage;
	}

	@Override
	public final void onClick(final View v) {
		Intent myContact = new Intent(activity, partnerdetailsclass.class);
		Bundle b = new Bundle();
		b.putString("userids", activity.partnerIds.get(v.getId()).toString());
		b.putString("name", activity.partnerNames.get(v.getId()).toString());
		myContact.putExtras(b);
		activity.startActivity(myContact);
	}
}
