package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.xiantu.sdk.open.XTSDKApi;

/**
 * 活动Adapter接口的的快接入层实现,详情可以参考接口类注释.
 * 
 * @see IActivityAdapter
 */
public class ActivityAdapter implements IActivityAdapter {
	/**
	 * Empty until onApplicationInit runs; classes that copy it before then keep the empty tag.
	 */
	public static String tag = "";

	/**
	 * Set in onApplicationInit and cleared in onDestroy. getResId throws NullPointerException
	 * outside that window.
	 */
	private static Context mContext;

	/**
	 * Returns 0 when no resource of that name and type exists.
	 */
	public static int getResId(String resourceName, String type) {
		return mContext.getResources().getIdentifier(resourceName, type, mContext.getPackageName());
	}

	/**
	 * Holder idiom: the instance is created on the first getInstance call, under the JVM's
	 * thread-safe class initialisation.
	 */
	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public void onApplicationInit(Context context) {
		mContext = context;
		tag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(tag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(tag, "onCreate");
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(tag, "onNewIntent");
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(tag, "onStart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(tag, "onResume");
		
		/**
		 * 已登录时显示悬浮球
		 */
		if (UserAdapter.getInstance().getUserInfo(activity) != null) {
			XTSDKApi.with().showFloatWindow(true);
		}
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(tag, "onPause");

		/**
		 * 已登录时隐藏悬浮球
		 */
		if (UserAdapter.getInstance().getUserInfo(activity) != null) {
			XTSDKApi.with().showFloatWindow(false);
		}
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(tag, "onStop");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(tag, "onRestart");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public void onDestroy(Activity activity) {
		mContext = null;
		Log.i(tag, "onDestroy");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	/**
	 * 活动的onActivityResult回调.
	 * @param requestCode
	 * 				请求码
	 * @param resultCode
	 * 				结果码
	 * @param data
	 * 				返回的内容
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(tag, "onActivityResult");

		/**
		 * 将结果转交给SDK
		 */
		XTSDKApi.with().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void startActivity(Intent intent) {
	}


	@Override
	public ClassLoader getClassLoader() {
		// Both this and getResources return null rather than a real loader or resources.
		return null;
	}

	@Override
	public Resources getResources() {
		return null;
	}

}
