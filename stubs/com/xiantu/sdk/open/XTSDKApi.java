// Stand-in for the channel's sign-in and payment SDK, which is not rebuilt. It signs in the account
// that the runner entered, keeps the callbacks that are set, raises the channel's events when the
// runner calls for them, and answers every recharge unpaid.
package com.xiantu.sdk.open;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.xiantu.sdk.open.api.OnAntiAddictionCallbacks;
import com.xiantu.sdk.open.api.OnAuthCallbacks;
import com.xiantu.sdk.open.api.OnExitGameCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRealNameAuthCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnSecondAccountSwitchCallbacks;
import com.xiantu.sdk.open.api.OnUserPlayerCharactersCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.Option;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

public class XTSDKApi {
	private static final String TAG = "XTSDKApi";
	private static final XTSDKApi instance = new XTSDKApi();

	private AuthResult account;
	private boolean privacyAgreed = true;
	private boolean signedIn;
	/** The channel's answer to a recharge: unpaid. Nothing here changes it. */
	private int rechargeCode = 0;

	private OnLogoutCallbacks logoutCallbacks;
	private OnSecondAccountSwitchCallbacks secondAccountSwitchCallbacks;
	private OnAntiAddictionCallbacks antiAddictionCallbacks;
	private OnRealNameAuthCallbacks realNameAuthCallbacks;
	private OnExitGameCallbacks exitGameCallbacks;

	public static XTSDKApi with() {
		return instance;
	}

	/** The account the player signs in with on the SDK's login screen; null for none. */
	public void enterAccount(AuthResult account) {
		this.account = account;
	}

	/** Whether the player accepts the SDK's privacy agreement on the login screen. */
	public void setPrivacyAgreed(boolean agreed) {
		privacyAgreed = agreed;
	}

	public void register(Activity activity, Option option, OnInitCallbacks callbacks) {
		Log.i(TAG, "register " + option);
		if (TextUtils.isEmpty(option.getGameId())) {
			callbacks.onInitFailure("no game id");
		} else {
			callbacks.onInitSuccess();
		}
	}

	public void login(OnAuthCallbacks callbacks) {
		if (!privacyAgreed) {
			callbacks.onDeclinePrivacyAgreement();
		} else if (account == null) {
			callbacks.onAuthFailure("no account signed in");
		} else {
			signedIn = true;
			callbacks.onAuthSuccess(account);
		}
	}

	public void logout() {
		int code = signedIn ? 1 : -1;
		signedIn = false;
		logoutCallbacks.onCallback(code);
	}

	public void showExitGameAlertDialog() {
		// the player confirms the dialog
		exitGameCallbacks.onExitGame();
	}

	public void exit() {
		Log.i(TAG, "exit");
	}

	public void showFloatWindow(boolean show) {
		Log.i(TAG, "showFloatWindow " + show);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void setAfterSwitchAccountAutoLogin(boolean auto) {
		Log.i(TAG, "setAfterSwitchAccountAutoLogin " + auto);
	}

	public void setUserPlayerCharacters(RoleBody role, OnUserPlayerCharactersCallbacks callbacks) {
		Log.i(TAG, "setUserPlayerCharacters " + role);
		callbacks.onSuccess();
	}

	public void recharge(OrderBody order, OnRechargeResultCallbacks callbacks) {
		Log.i(TAG, "recharge " + order);
		callbacks.onResult(rechargeCode);
	}

	public void setOnLogoutCallbacks(OnLogoutCallbacks callbacks) { logoutCallbacks = callbacks; }
	public void setOnSecondAccountSwitchCallbacks(OnSecondAccountSwitchCallbacks callbacks) { secondAccountSwitchCallbacks = callbacks; }
	public void setOnAntiAddictionCallbacks(OnAntiAddictionCallbacks callbacks) { antiAddictionCallbacks = callbacks; }
	public void setOnRealNameAuthCallbacks(OnRealNameAuthCallbacks callbacks) { realNameAuthCallbacks = callbacks; }
	public void setOnExitGameCallbacks(OnExitGameCallbacks callbacks) { exitGameCallbacks = callbacks; }

	/** The player switches account in the SDK's own screens; code 1 signs the new account in. */
	public void switchAccount(AuthResult result) {
		if (result.getCode() == 1) {
			account = result;
			signedIn = true;
		}
		secondAccountSwitchCallbacks.onResult(result);
	}

	public void antiAddiction(int code) {
		antiAddictionCallbacks.onCallback(code);
	}

	public void realNameAuth(AuthResult result) {
		realNameAuthCallbacks.onCallback(result);
	}
}
