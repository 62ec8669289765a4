// Stand-in for the host framework's callback type, with the one member that the project calls.
package com.quicksdk;

public interface BaseCallBack {
	void onSuccess(Object... args);
}
