/*
 * Checks how pay reports to the pay notifier: the channel's result code decides success or
 * failure, and a missing order or missing user fails. It also checks which order id and goods text
 * the helper getters give.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.xiantu.sdk.open.XTSDKApi;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class PayAdapterTest extends HostTest {

	private static OrderInfo order(int count) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-1");
		order.setGoodsName("Gems");
		order.setCount(count);
		return order;
	}

	private void pay(String orderID, OrderInfo order) {
		PayAdapter.getInstance().pay(activity, orderID, "", order, new GameRoleInfo());
	}

	@Test
	public void payReportsTheChannelsCode() throws Exception {
		login();
		pay("sdk-1", order(1));
		// rechargeCode is set through reflection. The finally block puts it back to 0 so that
		// later tests start from the same code.
		Field code = XTSDKApi.class.getDeclaredField("rechargeCode");
		code.setAccessible(true);
		code.setInt(XTSDKApi.with(), 1);
		try {
			pay("sdk-1", order(1));
		} finally {
			code.setInt(XTSDKApi.with(), 0);
		}
		// With code 0, pay fails with message '0'. With code 1, it succeeds with the sdk order id
		// and the cp order id.
		assertEquals(Arrays.asList("pay failed cp-1 0", "pay success sdk-1 cp-1"), heard);
	}

	@Test
	public void payFailsWithoutAnOrderOrASignedInUser() {
		pay("sdk-1", null);
		// logoutSuccessed clears the signed-in user, so the next pay fails even though it has an
		// order.
		UserAdapter.getInstance().logoutSuccessed();
		pay("sdk-1", order(1));
		assertEquals(2, heard.size());
		assertTrue(heard.get(0).endsWith(" 没有订单信息"));
		assertTrue(heard.get(1).startsWith("pay failed cp-1 "));
	}

	@Test
	public void helpersFallBackToTheCpOrderAndPrefixTheCount() {
		login();
		pay("", order(3));
		assertEquals("cp-1", PayAdapter.getInstance().getOrderId());
		assertEquals("3Gems", PayAdapter.getInstance().getGoodsDes());
	}
}
