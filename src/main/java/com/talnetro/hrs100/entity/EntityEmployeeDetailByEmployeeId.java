package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

/** 	根据员工ID查询员工详情 */
public class EntityEmployeeDetailByEmployeeId implements Serializable {
	public String name ;// string	员工姓名
	public String mobile ;// string	员工手机号
	public String tel ;// string	员工座机
	public String address ;// string	地址
	public String qq ;// string	qq号
	public String weiXin ;// string	微信号
	public String email ;// string	邮箱
	/**
	 * Null until it is assigned. toString then prints "tag=null".
	 */
	public List<EntityGroup>  tag;// 标签

	@Override
	public String toString() {
		return "EntityEmployeeDetailByEmployeeId{" +
				"name='" + name + '\'' +
				", mobile='" + mobile + '\'' +
				", tel='" + tel + '\'' +
				", address='" + address + '\'' +
				", qq='" + qq + '\'' +
				", weiXin='" + weiXin + '\'' +
				", email='" + email + '\'' +
				", tag=" + tag +
				'}';
	}
}
