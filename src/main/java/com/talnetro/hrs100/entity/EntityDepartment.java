/*
 * Pairs a group id with its name; toString prints the id bare and the name quoted.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	资料库部门选择类 */
public class EntityDepartment implements Serializable {
	public int	 GroupID;
	public String  GroupName;

	@Override
	public String toString() {
		return "EntityDepartment{" +
				"GroupID=" + GroupID +
				", GroupName='" + GroupName + '\'' +
				'}';
	}
}
