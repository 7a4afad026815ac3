/* Stand-in for the channel SDK, which can't be had here: a role report, printed as its fields. */
package com.supersdk.common.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameInfor {
	final Map<String, Object> fields = new LinkedHashMap<>();

	public void setRole_type(String v) { fields.put("role_type", v); }
	public void setService_name(String v) { fields.put("service_name", v); }
	public void setService_id(String v) { fields.put("service_id", v); }
	public void setRole_id(String v) { fields.put("role_id", v); }
	public void setRole_name(String v) { fields.put("role_name", v); }
	public void setRole_level(String v) { fields.put("role_level", v); }
	public void setDescribe(String v) { fields.put("describe", v); }
	public void setMoney(String v) { fields.put("money", v); }
	public void setExperience(String v) { fields.put("experience", v); }
	public void setVip(String v) { fields.put("vip", v); }
	public void setPartyName(String v) { fields.put("partyName", v); }
	public void setPower_value(String v) { fields.put("power_value", v); }
	public void setRole_time(String v) { fields.put("role_time", v); }

	@Override
	public String toString() {
		return fields.toString();
	}
}
