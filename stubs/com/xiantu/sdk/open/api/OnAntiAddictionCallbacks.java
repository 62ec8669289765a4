// Stand-in for the channel SDK's OnAntiAddictionCallbacks.
package com.xiantu.sdk.open.api;

public interface OnAntiAddictionCallbacks {
	void onCallback(int code);
}
