// Stand-in for the channel SDK's OnSecondAccountSwitchCallbacks.
package com.xiantu.sdk.open.api;

import com.xiantu.sdk.open.data.AuthResult;

public interface OnSecondAccountSwitchCallbacks {
	void onResult(AuthResult authResult);
}
