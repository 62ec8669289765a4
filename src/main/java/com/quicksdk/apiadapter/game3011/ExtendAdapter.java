/*
 * Handles one extension function type, 105, which reports real-name and age status for the current
 * user. All three call entry points send 105 to getVerifiedInfo; it reads the adult flag and age
 * set earlier through the two setters and builds a JSON report. It passes the report to a callback
 * when one is given, writes simplified flags onto the user info and forwards that user info
 * through Extend.callPlugin. getInstance returns one shared instance, created lazily by a nested
 * holder class.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扩展功能Adapter接口的快接入层实现,详情可以参考接口类注释.
 * 
 * 这里写一些主干SDK之外的功能,比如渠道支持的功能,
 * 
 * 这些接口不一定是必须要实现的,但是如果有一些什么东西是要在主干流程之外实现,但是又不增加底层工程的功能
 * 可以写在这里,例如收集设备信息,调用其它功能,获取玩家信息,分享或者一些统计等等的功能.
 * 
 * @see IExtendAdapter
 */
public class ExtendAdapter implements IExtendAdapter {

	private final String TAG = ActivityAdapter.tag;

	/**
	 * Defaults are false and 0 until the setters run, and getVerifiedInfo reports whatever they
	 * hold at call time.
	 */
	private boolean adultChannel;
	private int ageChannel;
	
    public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
		Log.d(TAG, "adultChannel=======" + adultChannel);
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
		Log.d(TAG, "ageChannel=======" + ageChannel);
	}

	/**
     *  Activity的callFunction调用
     * 
     * @param activity
     *            要调用的渠道活动
     * @param funcType
     *            功能类型
     * @return 返回给游戏的信息,总是 ""
     * 
     * @see IExtendAdapter#callFunction(Activity, int)
     */
	@Override
	public String callFunction(Activity activity, int funcType) {
		Log.d(TAG, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + funcType);
		// Any other function type does nothing and still returns an empty string.
		if (funcType == 105) {
			getVerifiedInfo(activity, null);
		}
		return "";
	}

	/* (non-Javadoc){@inheritDoc}
	 * @see com.quicksdk.apiadapter.IExtendAdapter#isFunctionSupported(int)
	 */
	@Override
	public boolean isFunctionSupported(int funcType) {
		Log.d(TAG, "isSupportedFunc&&&&&&&&&&&&&&&&funcType===" + funcType);
		return funcType == 105;
	}

	/**
	 * The JVM initializes this holder on the first getInstance call, which creates the shared
	 * adapter lazily.
	 */
	private static class AdapterHolder {
		private static ExtendAdapter adapter = new ExtendAdapter();
	}

	/**
	 * 获取Adapter单例实例
	 * 
	 * @return Adapter单例实例
	 */
	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private void getVerifiedInfo(Activity activity, BaseCallBack callBack) {
		JSONObject jsobj=new JSONObject();
		boolean isAdult = adultChannel;
		int age = ageChannel;

		// A JSONException is ignored, so the report keeps only the keys put before the failure.
		try {
			jsobj.put("uid", UserAdapter.getInstance().getUserInfo(activity).getUID());
			jsobj.put("age",age);
			jsobj.put("realName",isAdult);
			jsobj.put("resumeGame",true);
			jsobj.put("other","");
		}catch (JSONException ex){
		}

		String params=jsobj.toString();
		Log.d(TAG, params);
		// Only callFunctionWithParamsCallBack supplies a callback here; the other paths pass null.
		if (callBack!=null){
			callBack.onSuccess(jsobj);
		}

		UserAdapter.getInstance().getUserInfo(activity).setRealName(isAdult?"1":"0");
		// The age collapses to "18" for 18 or more, and to "0" otherwise, including the default 0.
		UserAdapter.getInstance().getUserInfo(activity).setAge(age>=18?"18":"0");
		//此处将结果通知给快接入
		Extend.getInstance().callPlugin(activity, 10086, UserAdapter.getInstance().getUserInfo(activity));
	}

	@Override
	public void callFunctionWithParams(Activity activity, int funcType,
			Object... params) {
		Log.d(TAG, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + funcType);
		if (funcType == 105) {
			getVerifiedInfo(activity, null);
		}
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int funcType,
			BaseCallBack callBack, Object... params) {
		Log.d(TAG, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + funcType);
		if (funcType == 105) {
			getVerifiedInfo(activity, callBack);
		}
	}

	public int getAgeFromIdCard(String idCard){
		//取身份证号中的生日
		String birth=idCard.substring(6,14);
		Log.d(TAG, "birthday : " + birth);
		//取当前的日期
		String now=new SimpleDateFormat("yyyyMMdd").format(new Date());
		int age=0,birthInt=0,nowInt=0;
		try{
			birthInt=Integer.valueOf(birth);
			nowInt=Integer.valueOf(now);
			Log.d(TAG, "birth ===============" + birthInt);
			Log.d(TAG, "today ===============" + nowInt);
		}catch(Exception e){
			Log.d(TAG, "实名信息获取失败");
		}
		//相减取年龄 然后除10000得到真实年龄
		age=(nowInt-birthInt)/10000;
		Log.d(TAG, "age ===============" + age);
		return age;
	}

}
