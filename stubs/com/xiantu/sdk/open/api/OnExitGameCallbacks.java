// Stand-in for the channel SDK's OnExitGameCallbacks.
package com.xiantu.sdk.open.api;

public interface OnExitGameCallbacks {
	void onExitGame();
}
