package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.data.OrderBody;

/**
 * 支付API的Adapter接口的快接入层实现,详情可以参考接口类注释.
 * 
 * @see IPayAdapter
 */

public class PayAdapter implements IPayAdapter {

	/**
	 * Copied when the singleton is built; it is empty if that happens before onApplicationInit.
	 */
	private String tag = ActivityAdapter.tag;
	private OrderInfo orderInfo;
	private boolean atPay;

	private String orderID;

	public boolean isAtPay() {
		return atPay;
	}

	public void setAtPay(boolean atPay) {
		this.atPay = atPay;
	}

	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo,
					   GameRoleInfo gameRoleInfo) {

	}

	@Override
	public String getPayParams() {
		return null;
	}

	@Override
	public void pay(final Activity activity, String orderID, String extra,
					final OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		Log.d(tag, "pay");

		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}

        // These are singleton fields: the latest pay call overwrites them, and the callback and
        // getOrderId read them later.
        this.orderID = orderID;
        this.orderInfo = orderInfo;
		try {
			// Must run before the getServerID and getServerName reads below.
			CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
			OrderBody orderBody = new OrderBody();
			//商品名称
			orderBody.setProductName(orderInfo.getGoodsName());
			//商品描述
			orderBody.setProductDesc(orderInfo.getGoodsDesc());
			//商品价格
			orderBody.setProductPrice(orderInfo.getAmount());
			//游戏服务器
			orderBody.setGameServerId(CheckGameRoleInfo.getServerID());
			//游戏服务器名称
			orderBody.setGameServerName(CheckGameRoleInfo.getServerName());
			//游戏订单号
			orderBody.setCpNumber(getOrderId());
			//游戏账号参数
			orderBody.setRoleId(UserAdapter.getInstance().getUserInfo(activity).getUID());
			// A null user info throws here and is reported through the catch as a payment failure.
			orderBody.setRoleName(UserAdapter.getInstance().getUserInfo(activity).getUserName());

			/**
			 * 调起充值界面
			 */
			XTSDKApi.with().recharge(orderBody, new OnRechargeResultCallbacks() {
				@Override
				public void onResult(int resultCode) {
					// Only code 1 counts as success. Every other code is reported as a failure,
					// with the code as the message.
					if (resultCode == 1) {
						paySuccessed();
					} else {
						payFailed(resultCode + "");
					}
				}
			});
		} catch (Exception e) {
			atPay = false;
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}

    /**
     * Prefixes the count only when it is not 1, e.g. count 3 and name "Gem" give "3Gem". An order
     * must already be set.
     */
    public String getGoodsDes() {
        StringBuilder buff = new StringBuilder();
        if (orderInfo.getCount() != 1)
            buff.append(orderInfo.getCount());
        buff.append(orderInfo.getGoodsName());

        return buff.toString();
    }

    /**
     * Falls back to the game's cp order id when orderID is null or empty.
     */
    public String getOrderId() {
        return TextUtils.isEmpty(this.orderID) ? orderInfo.getCpOrderID() : orderID;
    }

    public String getCallbackURL() {
        StringBuilder buff = new StringBuilder();
        buff.append("https://api.example/callback/");
        buff.append(AppConfig.getInstance().getChannelType());
        buff.append("/");
        buff.append(AppConfig.getInstance().getProductCode());
        return AppConfig.getInstance().getConfigValue("callbackUrl");
    }

	/**
	 * Does nothing when no pay notifier is registered; the failure and cancel reports behave the
	 * same way.
	 */
	public void paySuccessed() {
		Log.d(tag, "pay success");

		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onSuccess(this.orderID,
					orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		}
	}

	/**
	 * Assumes orderInfo is set. pay assigns it before its try block, so pay's catch can safely
	 * call this.
	 */
	public void payFailed(Throwable t) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), t.getMessage(), "");
		}
	}

	public void payFailed(String msg) {
		Log.e(tag, "pay failed: " + msg);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// 首次支付即无订单信息时 orderInfo 仍为空
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),
							msg != null ? msg : "", "");
		}
	}

	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());
		}
	}

}
