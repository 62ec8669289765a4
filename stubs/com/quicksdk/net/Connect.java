// Stand-in for the host framework's network client and its server, which are not rebuilt: it logs
// what it is sent and answers with the reply that the runner gave for login or for the path.
package com.quicksdk.net;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Connect {
	private static final Connect instance = new Connect();
	private final Map<String, String> replies = new ConcurrentHashMap<String, String>();

	public static Connect getInstance() {
		return instance;
	}

	/** The server's reply, as JSON text, to "login" or to a path. */
	public void setReply(String path, String json) {
		replies.put(path, json);
	}

	private ApiResult<JSONObject> answer(String path) {
		try {
			String reply = replies.get(path);
			if (reply != null) {
				return new ApiResult<JSONObject>(new JSONObject(reply));
			}
			return new ApiResult<JSONObject>(new JSONObject().put("result", false)
					.put("error", new JSONObject().put("id", "-1").put("message", "server unreachable")));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		Log.i("Connect", "login " + userInfo);
		ApiResult<JSONObject> result = answer("login");
		if (!result.getResult()) {
			notifier.onFailed(result.getError().optString("message"), result.getError().optString("id"));
			return;
		}
		JSONObject data = result.getData();
		UserInfo user = new UserInfo();
		user.setUID(data.optString("uid"));
		user.setUserName(data.optString("user_name"));
		user.setToken(data.optString("token"));
		user.setChannelToken(userInfo.getToken());
		user.setRealName(data.optString("real_name"));
		user.setAge(data.optString("age"));
		user.setExtra(data.optString("extra"));
		notifier.onSuccess(user);
	}

	public ApiResult<JSONObject> extramsNetApi(Activity activity, String path, Map<String, Object> params) {
		Log.i("Connect", path + " " + params);
		return answer(path);
	}
}
