/*
 * Holds one chat message with its send time, text and sender type; the three-argument constructor
 * leaves id at 0.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityCounselorMsg implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String senderdate;// 时间
	public String msg;// 消息-
	/**
	 * Kept as a string, so compare it with "0", "1" or "9" rather than with ints.
	 */
	public String sendertype;// 消息类型 0:企业员工, 1顾问, 9客服

	public EntityCounselorMsg() {}

	public EntityCounselorMsg(String senderdate, String msg, String sendertype) {
		this.senderdate = senderdate;
		this.msg = msg;
		this.sendertype = sendertype;
	}
	@Override
	public String toString() {
		return "EntityCounselorMsg [id=" + id + ", senderdate=" + senderdate
				+ ", msg=" + msg + ", sendertype=" + sendertype + "]";
	}
}
