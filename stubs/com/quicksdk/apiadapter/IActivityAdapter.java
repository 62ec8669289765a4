// Stand-in for the host framework's activity adapter interface: the calls the host forwards.
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

public interface IActivityAdapter {
	void onApplicationInit(Context context);
	void onCreate(Activity activity);
	void onNewIntent(Intent intent);
	void onStart(Activity activity);
	void onResume(Activity activity);
	void onPause(Activity activity);
	void onStop(Activity activity);
	void onRestart(Activity activity);
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	void onDestroy(Activity activity);
	void onConfigurationChanged(Configuration newConfig);
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	void startActivityForResult(Intent intent, int requestCode);
	void onWindowFocusChanged(boolean hasFocus);
	void startActivity(Intent intent);
	ClassLoader getClassLoader();
	Resources getResources();
}
