// Stand-in for the host framework's SDK adapter interface.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void init(Activity activity);
	void exit(Activity activity);
	boolean isShowExitDialog();
	void checkUpdate(Activity activity);
	String getChannelSdkVersion();
	String getSdkSubVersion();
}
