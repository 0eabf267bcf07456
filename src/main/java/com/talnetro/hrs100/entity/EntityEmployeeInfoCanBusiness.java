/*
 * Reports, for one employee given by name, id and identity card number, whether business may be
 * done; toString prints each field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	判断身份证号码是否可以被业务  */
public class EntityEmployeeInfoCanBusiness implements Serializable {

	public String name;// 	string	员工名字
	public int ID;// 	int	员工ID
	public boolean isBusiness;// 	bool	是否可以做业务
	public String identityCard;// 	string	身份证号码

	@Override
	public String toString() {
		return "EntityEmployeeInfoCanBusiness{" +
				"name='" + name + '\'' +
				", ID=" + ID +
				", isBusiness=" + isBusiness +
				", identityCard='" + identityCard + '\'' +
				'}';
	}
}
