/*
 * Stand-in for the analytics tracker, under the shrunk name the app calls: a(Context) gives the
 * tracker, a(Activity) on a screen's start, a() on its stop. It sends nothing.
 */
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

public class o {
	private static final o TRACKER = new o();

	public static o a(Context context) {
		return TRACKER;
	}

	public void a(Activity activity) {
	}

	public void a() {
	}
}
