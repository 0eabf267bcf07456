/*
 * Describes a user by name, id, social id and role type, all kept as strings; toString prints
 * userid before username.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	获取用户信息 */
public class EntityCounselorManager implements Serializable {
	public String username;
	public String userid;// 00903
	public String socialid;// 70009
	public String type;// 0 平台顾问, 1 企业顾问,2残联顾问 3-员工
	@Override
	public String toString() {
		return "EntityCounselorManager{" +
				"userid='" + userid + '\'' +
				", username='" + username + '\'' +
				", socialid='" + socialid + '\'' +
				", type='" + type + '\'' +
				'}';
	}
}
