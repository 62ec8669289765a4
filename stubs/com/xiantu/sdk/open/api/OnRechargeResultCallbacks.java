// Stand-in for the channel SDK's OnRechargeResultCallbacks.
package com.xiantu.sdk.open.api;

public interface OnRechargeResultCallbacks {
	void onResult(int resultCode);
}
