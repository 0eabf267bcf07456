package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	根据小组ID查询小组成员 */
public class EntityEmployee implements Serializable {
	public int  id;// int	登陆id
	public int  type;// int	0-平台顾问, 1-企业顾问
	public String photo ;// string	员工头像
	public String cardID ;// string	身份证号码
	public String mobile ;// string	手机号码
	public String name ;// string	姓名
	public String tel ;// string	 座机
	public String position ;// string	职位
	/**
	 * 1 is employee and 2 is administrator. The default 0 matches neither.
	 */
	public int  acountGrade;//	int	是否是管理员 1 - 员工 2-管理员
	/**
	 * 1 is not bound and 2 is bound. The default 0 matches neither.
	 */
	public int  fetterID;//	int	是否绑定, 1-没有绑定，2-绑定

	@Override
	public String toString() {
		return "EntityEmployee{" +
				"id=" + id +
				", type=" + type +
				", photo='" + photo + '\'' +
				", cardID='" + cardID + '\'' +
				", mobile='" + mobile + '\'' +
				", name='" + name + '\'' +
				", tel='" + tel + '\'' +
				", position='" + position + '\'' +
				", acountGrade=" + acountGrade +
				", fetterID=" + fetterID +
				'}';
	}
}
