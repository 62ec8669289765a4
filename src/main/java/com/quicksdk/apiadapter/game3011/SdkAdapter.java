/*
 * Connects the host framework's init and exit calls to the channel SDK, and is shared as one
 * instance through getInstance. init reads settings from AppConfig, registers with the channel
 * SDK, and installs the logout, account-switch, anti-addiction, real-name and exit listeners.
 * Those listeners pass their results to the UserAdapter and ExtendAdapter instances and to this
 * class's own success and failure helpers. exit only opens the channel's exit dialog, and success
 * is reported later by the exit listener set in init, so init must run first. Each notify helper
 * checks the framework's notifier for null before calling it.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnAntiAddictionCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRealNameAuthCallbacks;
import com.xiantu.sdk.open.api.OnSecondAccountSwitchCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.Option;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	/**
	 * Uses the same tag as ActivityAdapter, so log lines from these adapter classes can be
	 * filtered together.
	 */
	private static String TAG = ActivityAdapter.tag;

	Activity mActivity;

	/*********
	 * 如渠道没有退出接口，则可不处理
	 *********/
	private boolean channelHasExitDialog = true;

	/**
	 * The JVM creates the single SdkAdapter the first time getInstance touches this holder, and
	 * class initialization makes that happen once even across threads.
	 */
	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}

	@Override
	public void init(final Activity activity) {
		Log.d(TAG, "init！！！1.1.2");
		try {
			// If switchAccountAutoLogin or channel_debug comes back null, the equals calls below
			// throw, and the catch at the end reports an init failure.
			String gameId = AppConfig.getInstance().getConfigValue("game_id");
			String gameName = AppConfig.getInstance().getConfigValue("game_name");
			String visitKeystore = AppConfig.getInstance().getConfigValue("visit_keystore");
			String visitSdkServerAddress = AppConfig.getInstance().getConfigValue("visit_sdk_server_address");
			String switchAccountAutoLogin = AppConfig.getInstance().getConfigValue("Switch_Account_Auto_Login");
			// 横竖屏
			String orientation = AppConfig.getInstance().getConfigValue("screenOrientation");

			// Only the exact lowercase string "true" turns auto login on, so "TRUE" or "1" leave
			// it off.
			final boolean isAuto = switchAccountAutoLogin.equals("true");

			Log.d(TAG, "gameId : " + gameId);
			Log.d(TAG, "gameName : " + gameName);
			// the access key itself is not logged
			Log.d(TAG, "visitKeystore : " + (TextUtils.isEmpty(visitKeystore) ? "" : "***"));
			Log.d(TAG, "visitSdkServerAddress : " + visitSdkServerAddress);
			Log.d(TAG, "switchAccountAutoLogin : " + switchAccountAutoLogin);
			Log.d(TAG, "orientation : " + orientation);

			boolean isDebug = AppConfig.getInstance().getConfigValue("channel_debug").equals("true");

			Log.d(TAG, "init: isDebug == " + isDebug);

			// The outcome arrives through OnInitCallbacks. The listeners below are installed as
			// soon as register returns, whatever the outcome.
			XTSDKApi.with().register(activity, Option.newBuilder().setPromoteId("3011").setPromoteAccount("3011").setGameId(gameId).setGameName(gameName).setAccessKey(visitKeystore).setDebug(AppConfig.getInstance().getConfigValue("channel_debug").equals("true")).build(), new OnInitCallbacks() {
				@Override
				public void onInitSuccess() {
					initSuccessed();
					// Auto login after a switch is set only after init succeeds, using the flag
					// read above.
					XTSDKApi.with().setAfterSwitchAccountAutoLogin(isAuto);
				}

				@Override
				public void onInitFailure(String message) {
					initFailed(message);
				}
			});


			// Captured as final locals so the anonymous listeners below can use them.
			final UserAdapter userAdapter = UserAdapter.getInstance();

			// The real-name callback below keeps the age values here, where getVerifiedInfo reads them.
			final ExtendAdapter extendAdapter = ExtendAdapter.getInstance();


			XTSDKApi.with().setOnLogoutCallbacks(new OnLogoutCallbacks() {
				@Override
				public void onCallback(int code) {
					// Code 1 reports a successful logout and -1 a failed one with an empty
					// message. Other codes are ignored.
					switch (code) {
						case 1:
							Log.w(TAG, "注销成功");
							userAdapter.logoutSuccessed();
							break;
						case -1:
							Log.w(TAG, "注销失败");
							userAdapter.logoutFailed("");
							break;
						default:
							break;
					}
				}
			});

			XTSDKApi.with().setOnSecondAccountSwitchCallbacks(new OnSecondAccountSwitchCallbacks() {


				@Override
				public void onResult(AuthResult authResult) {
					Log.d(TAG, "setOnSecondAccountSwitchCallbacks onResult: " + authResult.getCode());
					// Code 1 checks the new account with the server for the switch-account notifier, and
					// updates age data when an ID card is present. Code 2 is treated
					// as a logout, so the delayed logout notice fires. Codes -1 and 0 only log.
					switch (authResult.getCode()) {


						case 1:

							//已实名认证
							// 要获取用户token uid idCard nikeName realName


							String token = authResult.getToken();
							String uid = authResult.getUid();

							String idCard = authResult.getIdCard();

							String nickname = authResult.getNickname();

							Log.w(TAG, "实名认证回调：实名成功" + "userid = " + uid);
							// The server callback in switchAccountSuccessed also sets the adult
							// flag and age in ExtendAdapter. Whichever of that callback and the
							// ID-card step below runs last decides the stored values.
							userAdapter.switchAccountSuccessed(activity, uid, nickname, token);

							// Without an ID card the stored age values are left unchanged.
							if (!TextUtils.isEmpty(idCard)) {
								extendAdapter.setAdultChannel(true);
								extendAdapter.setAgeChannel(extendAdapter.getAgeFromIdCard(idCard));
							}

							break;
						case -1:

							//实名认证失败处理逻辑
							Log.w(TAG, "实名认证回调：实名失败");
							break;

						case 0:

							// 未实名认证，游戏侧可作出对未实名认证用户作出逻辑处理
							Log.w(TAG, "实名认证回调：未实名认证");
							break;
						case 2:
							UserAdapter.getInstance().logoutSuccessed();
							break;
					}
				}
			});

			XTSDKApi.with().setOnAntiAddictionCallbacks(new OnAntiAddictionCallbacks() {
				@Override
				public void onCallback(int code) {
					// Codes 0 and 1 only log. Codes 2 and 3 both end the session through
					// logoutSuccessed, which clears the stored user and tells the game three
					// seconds later. Other codes are ignored.
					switch (code) {
						/*
						 * 用户满足防沉迷限制不做处理
						 * */
						case 0:
							Log.w(TAG, "防沉迷回调：用户满足防沉迷限制不做处理");


							break;
						/*
						 *
						 * 限制用户游戏收益
						 * */
						case 1:

							// 游戏侧适时提示用户玩游戏、游戏时长

							Log.w(TAG, "防沉迷回调：限制用户游戏收益");


							break;
						/*
						 * 超过限定防沉迷时间，用户下线
						 * */
						case 2:

							//超过时间限制用户下线

							Log.w(TAG, "防沉迷回调：超过限定防沉迷时间，用户下线");
							UserAdapter.getInstance().logoutSuccessed();
							break;
						case 3:

							// 在限定的游戏过度防沉迷时间，被限制用户下线

							Log.w(TAG, "防沉迷回调：疲劳时间，用户下线！");
							UserAdapter.getInstance().logoutSuccessed();


							break;

					}
				}
			});

			XTSDKApi.with().setOnRealNameAuthCallbacks(new OnRealNameAuthCallbacks() {
				@Override
				public void onCallback(AuthResult authResult) {
					// Unlike the switch listener, code 1 here only updates age data from the ID
					// card and does not change the logged-in user. Codes -1, 0 and 2 only log.
					switch (authResult.getCode()) {


						case 1:

							//已实名认证
							// 要获取用户token uid idCard nikeName realName


							String idCard = authResult.getIdCard();

							if (!TextUtils.isEmpty(idCard)) {
								extendAdapter.setAdultChannel(true);
								extendAdapter.setAgeChannel(extendAdapter.getAgeFromIdCard(idCard));
							}

							break;
						case -1:

							//实名失败处理逻辑

							Log.e(TAG, "实名认证回调：实名失败");
							break;

						case 0:

							// 未实名认证，游戏侧可作出对未实名认证用户作出逻辑处理

							Log.e(TAG, "实名认证回调：未实名认证");
							break;
						case 2:
							Log.e(TAG, "实名认证回调：实名完成，但达到防沉迷限制");
							break;
					}
				}
			});

			// The channel SDK's exit is called before the framework's exit notifier is told of
			// success.
			XTSDKApi.with().setOnExitGameCallbacks(() -> {
						XTSDKApi.with().exit();
						exitSuccessed();


					}
			);

		} catch (Exception e) {
			// An exception at any step, including the config reads, is reported to ExCollector and
			// becomes an init failure. Listeners after the failing step are then not installed.
			ExCollector.reportError(e, ExNode.INIT);
			this.initFailed(e);
		}
	}


	@Override
	public void exit(final Activity activity) {
		Log.d(TAG, "exit");
		try {
			// Only shows the channel dialog. The result reaches the game through the exit listener
			// installed in init.
			XTSDKApi.with().showExitGameAlertDialog();

		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			this.exitFailed(e);
		}
	}

	@Override
	public boolean isShowExitDialog() {
		// Always true, so the framework is told the channel supplies its own exit dialog.
		return channelHasExitDialog;
	}



	/*
	 * 包体升级检查
	 */
	@Override
	public void checkUpdate(Activity activity) {
	}

	/*
	 * 获取渠道SDK版本号
	 */
	@Override
	public String getChannelSdkVersion() {
		// A fixed string handed to the framework, not read from the channel SDK.
		return "2.1.7";
	}

	/**
	 * SDK对接渠道版本号
	 */
	@Override
	public String getSdkSubVersion() {
		return "36";
	}


	public void initSuccessed() {
		Log.d(TAG, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	public void initFailed(Throwable tr) {
		Log.e(TAG, "init failed");
		printThrowableInfo(tr);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// tr.getMessage() may be null. Unlike the String overload, it is passed on unchanged.
			QuickSDK.getInstance().getInitNotifier().onFailed(tr.getMessage(), "");
		}
	}

	public void initFailed(String content) {
		Log.e(TAG, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// A null message is turned into an empty string before it reaches the notifier.
			content = content == null ? "" : content;
			QuickSDK.getInstance().getInitNotifier().onFailed(content, "");
		}
	}

	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	public void exitFailed(Throwable tr) {
		Log.e(TAG, "exit failed");
		printThrowableInfo(tr);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(tr.getMessage(), "");
		}
	}

	public void exitFailed(String content) {
		Log.e(TAG, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			content = content == null ? "" : content;
			QuickSDK.getInstance().getExitNotifier().onFailed(content, "");
		}
	}

	/**
	 * 打印异常信息
	 */
	public static void printThrowableInfo(Throwable tr) {
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		// Writes the whole stack trace into one string, so it is logged as a single entry between
		// the begin and end markers.
		tr.printStackTrace(new PrintWriter(sw));
		String trString = sw.toString();
		Log.e(TAG, trString);
		Log.e(TAG, "====printThrowableInfo end====");
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
