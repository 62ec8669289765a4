// Stand-in for the host framework's app-info helper: the app's version name.
package com.quicksdk.utility;

import android.content.Context;
import android.content.pm.PackageManager;

public class k {
	public static String c(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
