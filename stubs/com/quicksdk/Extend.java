// Stand-in for the host framework's Extend: callPlugin only logs what the host would be handed.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public void callPlugin(Activity activity, int type, Object... args) {
		Log.i("Extend", "callPlugin " + type + " " + Arrays.toString(args));
	}
}
