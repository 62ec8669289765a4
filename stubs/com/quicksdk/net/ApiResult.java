// Stand-in for the host framework's ApiResult: one server reply, {"result":..,"data":..,"error":..}.
package com.quicksdk.net;

import org.json.JSONObject;

public class ApiResult<T> {
	private final JSONObject reply;

	public ApiResult(JSONObject reply) {
		this.reply = reply;
	}

	public boolean getResult() {
		return reply.optBoolean("result");
	}

	@SuppressWarnings("unchecked")
	public T getData() {
		return (T) reply.optJSONObject("data");
	}

	public JSONObject getError() {
		return reply.optJSONObject("error");
	}
}
