// Stand-in for the host framework's plug-in interface: the two calls the host makes.
package com.quicksdk.plugin;

import com.quicksdk.BaseCallBack;

public interface IPlugin {
	void callPlugin(BaseCallBack callback, Object... params) throws Exception;

	void callPlugin(Object... args);
}
