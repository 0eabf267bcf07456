package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	获取当前登录的企业信息 */
public class EntityEnterpriseAccountInfo implements Serializable {
	/**
	 * orgId is the numeric key. The remaining fields are display data and the account balance.
	 */
	public int	orgId;// orgId			int					orgId
	public String	logo;// logo				string				企业Logo
	public String	orgShortName;//orgShortName	string				企业简称
	public String	orgFullName;//orgFullName	string				企业全称
	/**
	 * The balance is a double.
	 */
	public double	balance;//balance			double				账号余额

	@Override
	public String toString() {
		return "EntityEnterpriseAccountInfo{" +
				"orgId=" + orgId +
				", logo='" + logo + '\'' +
				", orgShortName='" + orgShortName + '\'' +
				", orgFullName='" + orgFullName + '\'' +
				", balance=" + balance +
				'}';
	}
}
