// Stand-in for the channel SDK's OnInitCallbacks.
package com.xiantu.sdk.open.api;

public interface OnInitCallbacks {
	void onInitSuccess();

	void onInitFailure(String message);
}
