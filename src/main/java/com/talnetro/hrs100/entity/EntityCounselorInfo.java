/*
 * Holds a counselor's contact channels (mobile, QQ, email, WeChat, address and landline) as public
 * strings with a fixed serialVersionUID; toString quotes every value.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	我的咨询-我的顾问 */
public class EntityCounselorInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;// 员工姓名
	public String phone ;// 员工手机号
	public String qq ;// 员工qq号码
	public String email ;// 员工邮箱
	public String weixin;// 员工微信
	public String address ;// 员工地址
	/**
	 * Separate from phone, which holds the mobile number.
	 */
	public String tel;  // 员工座机

	@Override
	public String toString() {
		return "EntityCounselorInfo{" +
				"name='" + name + '\'' +
				", phone='" + phone + '\'' +
				", qq='" + qq + '\'' +
				", email='" + email + '\'' +
				", weixin='" + weixin + '\'' +
				", address='" + address + '\'' +
				", tel='" + tel + '\'' +
				'}';
	}
}
