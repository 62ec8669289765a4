/*
 * Handles login, logout, account switching and role reporting between the host framework and the
 * channel SDK, as one instance that SdkAdapter's listeners also call. A channel login or switch
 * yields a uid, nickname and token, which are stored in userInfo and then checked against the
 * framework server by Connect. The server reply sets age and real-name data here and in
 * ExtendAdapter before the login or switch notifier is told. logoutSuccessed clears userInfo and
 * delays the logout notice by three seconds. Each notify helper skips the call when the framework
 * has no notifier registered.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnAuthCallbacks;
import com.xiantu.sdk.open.api.OnUserPlayerCharactersCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.RoleBody;

public class UserAdapter implements IUserAdapter {

	/**
	 * Set by a channel login or switch and cleared on logout, so getUserInfo returns null before
	 * login and after logout.
	 */
	private UserInfo userInfo = null;
	private String TAG = ActivityAdapter.tag;

	/**
	 * 判断本次登陆是否为CP侧登录，CP侧调用login则该值改为true
	 */
	public boolean isCplogin = false;

	/**
	 * Same lazy holder pattern as in SdkAdapter: one UserAdapter, created on the first getInstance
	 * call.
	 */
	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}

	@Override
	public void login(final Activity activity) {
		Log.d(TAG, "login.");
		// Set before the channel call and never reset to false in this class.
		isCplogin = true;
		try {
			XTSDKApi.with().login(new OnAuthCallbacks() {
				@Override
				public void onAuthSuccess(AuthResult authResult) {
					String userId = authResult.getUid();
					String userName = authResult.getNickname();
					String token = authResult.getToken();
					String idCard = authResult.getIdCard();
					ExtendAdapter extendAdapter = new ExtendAdapter();
					if (!TextUtils.isEmpty(idCard)) {
						extendAdapter.setAdultChannel(true);
						extendAdapter.setAgeChannel(extendAdapter.getAgeFromIdCard(idCard));
					}
					loginSuccessed(activity, userId, userName, token);

				}

				@Override
				public void onAuthFailure(String message) {
					// The channel's failure message is dropped, so the game receives an empty
					// message.
					loginFailed("");
				}

				@Override
				public void onDeclinePrivacyAgreement() {

					// Declining the privacy agreement is reported as a login failure, not as a
					// cancel.
					loginFailed("拒绝 SDK 授权与隐私协议");
				}
			});


		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			this.loginFailed(e);
		}
	}

	@Override
	public void logout(final Activity activity) {
		Log.d(TAG, "logout");
		try {
			// Only asks the channel SDK to log out. The result comes back through the logout
			// listener that SdkAdapter.init installs.
			XTSDKApi.with().logout();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			this.logoutFailed(e);
		}
	}


	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
		Log.d(TAG, "setGameRoleInfo");
		// The role info is stored in CheckGameRoleInfo first, and most fields are read back from
		// it. Profession and power come straight from gameRoleInfo.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);

		RoleBody roleBody = new RoleBody();

		roleBody.setServerId(CheckGameRoleInfo.getServerID());
		roleBody.setServerName(CheckGameRoleInfo.getServerName());
		roleBody.setRoleId(CheckGameRoleInfo.getGameRoleID());
		roleBody.setRoleName(CheckGameRoleInfo.getGameRoleName());
		roleBody.setRoleLevel(CheckGameRoleInfo.getGameRoleLevel());
		roleBody.setRoleVipLevel(CheckGameRoleInfo.getVipLevel());
		roleBody.setRoleGold(CheckGameRoleInfo.getGameBalance());
		roleBody.setRoleDiamond(CheckGameRoleInfo.getGameBalance());

		roleBody.setRoleProfession(gameRoleInfo.getProfession());
		roleBody.setReincarnationLevel("1转");
		roleBody.setCombat(gameRoleInfo.getGameRolePower());
		roleBody.setExtend("");



		// The upload result is only logged and nothing is passed to the game.
		XTSDKApi.with().setUserPlayerCharacters(roleBody, new OnUserPlayerCharactersCallbacks() {
			@Override
			public void onSuccess() {
				Log.w(TAG, "角色信息上传成功");
			}

			@Override
			public void onFailure(String message) {
				Log.w(TAG, "角色信息上传失败");

			}
		});

	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	/**
	 * The local userInfo holds the channel values. The notifier receives the server's UserInfo
	 * instead.
	 */
	public void loginSuccessed(Activity activity, String uid, String userName, String token) {
		Log.d(TAG, "login successed");
		// A new UserInfo replaces any earlier one before the server check, so getUserInfo keeps
		// returning the channel values even if the check fails.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);

		// 向快必玩服务器验证token信息
		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo serverUserInfo) {
				// A realName of "1" makes isAdult true. An empty value or any other value makes it
				// false.
				boolean isAdult = TextUtils.isEmpty(serverUserInfo.getRealName()) ? false : serverUserInfo.getRealName()
						.equals("1");
				int age = 0;
				// Extra carries the age. An empty value, the string "null" or anything that is not
				// a number leaves age at 0 through the empty catch.
				if (!TextUtils.isEmpty(serverUserInfo.getExtra())
						&& !serverUserInfo.getExtra().equals("null"))
					try {
						age = Integer.parseInt(serverUserInfo.getExtra());
					} catch (Exception e) {
					}

				// The local age is kept in two buckets while ExtendAdapter gets the exact value.
				// For example, extra "20" stores "18" here and 20 there, and extra "16" stores "0"
				// here and 16 there.
				userInfo.setAge(age >= 18 ? "18" : "0");
				userInfo.setRealName(serverUserInfo.getRealName());
				ExtendAdapter.getInstance().setAdultChannel(isAdult);
				ExtendAdapter.getInstance().setAgeChannel(age);

				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onSuccess(serverUserInfo);
				}
			}

			@Override
			public void onFailed(String message, String code) {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					// Unless the code contains 30001, the server's message is replaced with a
					// prefix plus the code, so code "500" gives "登录失败:500". With 30001 the
					// server's message is kept.
					if (!code.contains("30001")) {
						message = "登录失败:" + code;
					}
					QuickSDK.getInstance().getLoginNotifier().onFailed(message, ""
                            + code);
				}
			}

			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onCancel();
				}
			}
		});

	}

	public void loginFailed(Throwable tr) {
		Log.e(TAG, "login failed");
		SdkAdapter.printThrowableInfo(tr);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(tr.getMessage(), "");
		}
	}

	public void loginFailed(String content) {
		Log.e(TAG, "login failed content：" + content);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			content = content == null ? "" : content;
			QuickSDK.getInstance().getLoginNotifier().onFailed(content, "");
		}
	}

	public void loginCanceled() {
		Log.d(TAG, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void switchAccountSuccessed(Activity activity, final String uid, String userName, String token) {
		Log.d(TAG, "switchAccount successed");
		// Same steps as loginSuccessed, but the result goes to the switch-account notifier.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);


		// 向快必玩服务器验证token信息
		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo serverUserInfo) {
				Log.d(TAG, "arg0.getUID()=======" + serverUserInfo.getUID());
				Log.d(TAG, "arg0.getUserName()=======" + serverUserInfo.getUserName());
				// token values are masked in the log
				Log.d(TAG, "arg0.getToken()=======" + (TextUtils.isEmpty(serverUserInfo.getToken()) ? "" : "***"));
				Log.d(TAG, "arg0.getChannelToken()=======" + (TextUtils.isEmpty(serverUserInfo.getChannelToken()) ? "" : "***"));
				Log.d(TAG, "arg0.getRealName()=======" + serverUserInfo.getRealName());
				Log.d(TAG, "arg0.getAge()=======" + serverUserInfo.getAge());
				Log.d(TAG, "arg0.getExtra()=======" + serverUserInfo.getExtra());

				boolean isAdult = TextUtils.isEmpty(serverUserInfo.getRealName()) ? false : serverUserInfo.getRealName()
						.equals("1");
				int age = 0;
				// Unlike loginSuccessed, the string "null" is not filtered here. It fails to parse
				// and leaves age at 0.
				if (!TextUtils.isEmpty(serverUserInfo.getExtra()))
					try {
						age = Integer.parseInt(serverUserInfo.getExtra());
					} catch (Exception e) {
					}

				userInfo.setAge(age >= 18 ? "18" : "0");
				userInfo.setRealName(serverUserInfo.getRealName());
				ExtendAdapter.getInstance().setAdultChannel(isAdult);
				ExtendAdapter.getInstance().setAgeChannel(age);

				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(serverUserInfo);
				}
			}

			@Override
			public void onFailed(String message, String code) {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					// Every server failure becomes one fixed message with an empty code, and the
					// server's message and code are not passed on.
					QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("登录失败:MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL", "");
				}
			}

			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
				}
			}
		});

	}

	public void switchAccountFailed(String content) {
		Log.e(TAG, "switchAccount failed content：" + content);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			content = content == null ? "" : content;
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content, "");
		}
	}

	public void switchAccountCanceled() {
		Log.d(TAG, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	public void logoutSuccessed() {
		Log.d(TAG, "logout successed");
		// Cleared at once, so getUserInfo already returns null during the delay before the notice.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			// Handler() binds to the calling thread's Looper, so this must run on a thread that
			// has one. The notifier is fetched again when the 3000 ms delay ends.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					QuickSDK.getInstance().getLogoutNotifier().onSuccess();
				}
			}, 3 * 1000);
		}
	}

	public void logoutFailed(Throwable tr) {
		Log.e(TAG, "logout failed");
		SdkAdapter.printThrowableInfo(tr);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(tr.getMessage(), "");
		}
	}

	public void logoutFailed(String content) {
		Log.e(TAG, "logout failed content：" + content);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			content = content == null ? "" : content;
			QuickSDK.getInstance().getLogoutNotifier().onFailed(content, "");
		}
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
