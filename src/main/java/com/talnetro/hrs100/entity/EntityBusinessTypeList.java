/*
 * Pairs a type name with a flag that says whether the entry is shown.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 	我的咨询-类型 */
public class EntityBusinessTypeList implements Serializable {

	public boolean isShow;
	public String	name;

	public EntityBusinessTypeList() {

	}

	/**
	 * Takes the name before the flag; the no-argument form leaves name null and isShow false.
	 */
	public EntityBusinessTypeList(String name, boolean isShow) {
		this.isShow = isShow;
		this.name = name;
	}

	@Override
	public String toString() {
		return "EntityBusinessTypeList{" +
				", name='" + name + '\'' +
				", isShow=" + isShow +
				'}';
	}
}
