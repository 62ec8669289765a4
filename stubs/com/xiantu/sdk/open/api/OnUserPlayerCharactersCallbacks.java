// Stand-in for the channel SDK's OnUserPlayerCharactersCallbacks.
package com.xiantu.sdk.open.api;

public interface OnUserPlayerCharactersCallbacks {
	void onSuccess();

	void onFailure(String message);
}
