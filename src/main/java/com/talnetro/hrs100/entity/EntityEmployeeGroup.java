/*
 * Describes a group by id, name, type, member count and subgroup count, and toString prints all
 * five.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	获取用户信息  所对应的群组 */
public class EntityEmployeeGroup implements Serializable {
	public int id;// 2360,
	public String name;// : "人力服务",
	public int type;// : 1,
	public int count;// : 3,
	/**
	 * Has no sample note, unlike the other fields, and stays 0 when never set.
	 */
	public int subGroupCount;

	@Override
	public String toString() {
		return "EntityEmployeeGroup{" +
				"id=" + id +
				", name='" + name + '\'' +
				", type=" + type +
				", count=" + count +
				", subGroupCount=" + subGroupCount +
				'}';
	}
}
