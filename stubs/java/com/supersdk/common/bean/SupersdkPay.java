/* Stand-in for the channel SDK, which can't be had here: an order, printed as its fields. */
package com.supersdk.common.bean;

public class SupersdkPay extends GameInfor {
	public void setCount(int v) { fields.put("count", v); }
	public void setGame_order_sn(String v) { fields.put("game_order_sn", v); }
	public void setGood_id(String v) { fields.put("good_id", v); }
	public void setGood_name(String v) { fields.put("good_name", v); }
	public void setMoney(float v) { fields.put("money", v); }
	public void setPay_time(String v) { fields.put("pay_time", v); }
	public void setRemark(String v) { fields.put("remark", v); }
}
