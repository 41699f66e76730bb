/*
 * Tells whether the device is online right now by asking the system ConnectivityManager for its
 * active network; no active network counts as offline.
 */
package braverix.presents.openerp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectionChecker {
	private final Context context;

	ConnectionChecker(final Context context) {
		this.context = context;
	}

	final boolean isConnected() {
		NetworkInfo network = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
