package com.qk.plugin.check;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.ApiResult;
import com.quicksdk.net.Connect;
import com.quicksdk.plugin.IPlugin;
import com.quicksdk.utility.d;
import com.quicksdk.utility.j;
import com.quicksdk.utility.k;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends order, user and role data to "/v3/api/jianchaLayLx" and may open CheckActivity depending
 * on the reply.
 */
public final class CheckPlugin implements IPlugin {

	public Activity activity = null;
	private Connect connect = Connect.getInstance();

	@Override
	public void callPlugin(BaseCallBack callback, Object... params)
			throws Exception {
	}

	@Override
	public void callPlugin(Object... args) {
		Log.d("com.qk.plugin.check", "start check");
		// Fixed argument order: activity, order, role, user. A wrong type, a short array or a null
		// entry throws before any request is made.
		activity = (Activity) args[0];
		OrderInfo orderInfo = (OrderInfo) args[1];
		GameRoleInfo roleInfo = (GameRoleInfo) args[2];
		UserInfo user = (UserInfo) args[3];
		
		final HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid",user.getUID());
		params.put("user_name",user.getUserName());
		params.put("token",user.getToken());
        params.put("goods_id", orderInfo.getGoodsID());
        params.put("goods_name", orderInfo.getGoodsName());
        params.put("goods_desc", orderInfo.getGoodsDesc());
        params.put("cp_order_id", orderInfo.getCpOrderID());
        params.put("price", orderInfo.getPrice());
        params.put("count", orderInfo.getCount());
        params.put("amount", orderInfo.getAmount());
        params.put("callback_url", orderInfo.getCallbackUrl());
        params.put("extras_params", orderInfo.getExtrasParams());
        params.put("external_params", orderInfo.getExternalParams());
        // This is string concatenation, so "1" is prepended as text, not added.
        params.put("gameVersion", "1" + k.c(activity));

		try {
			JSONObject json = new JSONObject();
			json.put("server_id", roleInfo.getServerID());
			json.put("server_name", roleInfo.getServerName());
			json.put("game_role_name", roleInfo.getGameRoleName());
			json.put("game_role_id", roleInfo.getGameRoleID());
			json.put("game_role_balance", roleInfo.getGameBalance());
			json.put("vip_level", roleInfo.getVipLevel());
			json.put("game_role_level", roleInfo.getGameRoleLevel());
			json.put("party_name", roleInfo.getPartyName());
			// If building the role JSON fails, game_role_info is left out and the request is still
			// sent.
			params.put("game_role_info", d.a(json.toString().getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}

    	// activity is read from the field when this runs, so a later callPlugin can change which
    	// activity is used.
    	Runnable task = new Runnable(){

            @Override
            public void run() {
				try {
					ApiResult<JSONObject> result = connect.extramsNetApi(activity, "/v3/api/jianchaLayLx", params);
					if(result.getResult()) {
						JSONObject json = result.getData();
						Log.e("com.qk.plugin.check", "check: " + json.toString());
						if(json.has("otherPayType")) {
							final int otherPayType = json.getInt("otherPayType");
							// Only otherPayType 2 with sfzfh5LayUrl opens CheckActivity; any other
							// value does nothing.
							if(otherPayType == 2) {
								if(json.has("sfzfh5LayUrl")) {
									final String url = json.getString("sfzfh5LayUrl");
									// A missing sfzfh5Api throws JSONException, which is logged
									// below, and nothing opens.
									final String wxReferer = json.getString("sfzfh5Api");
									// Posted so the activity starts on the UI thread whichever
									// thread runs this task.
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Intent intent = new Intent(activity,CheckActivity.class);
											intent.putExtra("url",url);
											intent.putExtra("otherPayType",otherPayType);
											intent.putExtra("wxReferer",wxReferer);
											if (activity != null) {
												activity.startActivity(intent);
											}else{
											    Log.e("com.qk.plugin.check", "check: 3");
											}
										}
									});
								}
							}
						}else {
							Log.e("com.qk.plugin.check", "check: 1");
						}
					}else {
						if(result.getError()!=null){
							result.getError().optString("message");
							result.getError().optString("id");
						}
                        return;
                    }
				} catch (Exception e) {
					e.printStackTrace();
                    Log.e("com.qk.plugin.check", "check Exception = " + e.getMessage());
				}
            }
        };

    	j.a().a(task);
	}
}
