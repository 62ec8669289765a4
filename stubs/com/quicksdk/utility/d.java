// Stand-in for the host framework's Base64 helper.
package com.quicksdk.utility;

import android.util.Base64;

public class d {
	public static String a(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}
}
