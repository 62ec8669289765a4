// Stand-in for the channel SDK's OnLogoutCallbacks.
package com.xiantu.sdk.open.api;

public interface OnLogoutCallbacks {
	void onCallback(int code);
}
