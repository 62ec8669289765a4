// Stand-in for the channel SDK's RoleBody: the role handed to setUserPlayerCharacters.
package com.xiantu.sdk.open.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleBody {
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public void setServerId(String v) { values.put("serverId", v); }
	public void setServerName(String v) { values.put("serverName", v); }
	public void setRoleId(String v) { values.put("roleId", v); }
	public void setRoleName(String v) { values.put("roleName", v); }
	public void setRoleLevel(String v) { values.put("roleLevel", v); }
	public void setRoleVipLevel(String v) { values.put("roleVipLevel", v); }
	public void setRoleGold(String v) { values.put("roleGold", v); }
	public void setRoleDiamond(String v) { values.put("roleDiamond", v); }
	public void setRoleProfession(String v) { values.put("roleProfession", v); }
	public void setReincarnationLevel(String v) { values.put("reincarnationLevel", v); }
	public void setCombat(String v) { values.put("combat", v); }
	public void setExtend(String v) { values.put("extend", v); }

	@Override
	public String toString() {
		return "RoleBody" + values;
	}
}
