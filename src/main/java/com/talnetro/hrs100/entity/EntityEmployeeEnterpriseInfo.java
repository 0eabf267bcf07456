package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	根据Token查询用户自己的用户信息 */
public class EntityEmployeeEnterpriseInfo implements Serializable{
	public int vocationalType;// 职业 int 0 社会人员, 1 残障人士
	public int orgID;// int	orgID
	public String orgName;// string	公司名称
	/**
	 * Both flags default to false, which matches the documented default.
	 */
	public boolean ifPayMember;// bool	是否缴纳会员费 true 是 false 否 默认false
	public boolean ifManagerMember;// 	bool	是否是管理员 true 是 false 否 默认false
	/**
	 * 1 is current and 0 is left. An unset object therefore reads as having left.
	 */
	public int currentStates;//  int	当前状态 1现职0离职0

	@Override
	public String toString() {
		return "EntityEmployeeEnterpriseInfo{" +
				"vocationalType=" + vocationalType +
				", orgID=" + orgID +
				", orgName='" + orgName + '\'' +
				", ifPayMember=" + ifPayMember +
				", ifManagerMember=" + ifManagerMember +
				", currentStates=" + currentStates +
				'}';
	}
}
