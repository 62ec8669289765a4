// Stand-in for the channel SDK's OrderBody: the order handed to recharge.
package com.xiantu.sdk.open.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderBody {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setProductName(String v) { values.put("productName", v); }
	public void setProductDesc(String v) { values.put("productDesc", v); }
	public void setProductPrice(double v) { values.put("productPrice", v); }
	public void setGameServerId(String v) { values.put("gameServerId", v); }
	public void setGameServerName(String v) { values.put("gameServerName", v); }
	public void setCpNumber(String v) { values.put("cpNumber", v); }
	public void setRoleId(String v) { values.put("roleId", v); }
	public void setRoleName(String v) { values.put("roleName", v); }

	@Override
	public String toString() {
		return "OrderBody" + values;
	}
}
