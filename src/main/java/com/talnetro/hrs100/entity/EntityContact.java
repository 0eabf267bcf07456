/*
 * Represents a phone contact that is ordered by sort_key and identified by mobile alone: compareTo
 * sorts on sort_key, while equals and hashCode look only at mobile. The richer constructors all
 * chain to the three-field form first.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 联系人实体类
 */
public class EntityContact implements Serializable,Comparable<EntityContact> {
	private static final long serialVersionUID = 1L;
	public String name;
	public String mobile;
	public String sort_key;
	public boolean is_recommend;
    public int id;
    /**
     * A string rather than a boolean; every new contact starts as "false".
     */
    public String selectState="false";

    public int IsRegister;

	public EntityContact() {}

	public EntityContact(String name, String mobile, String sort_key) {
		this.name = name;
		this.mobile = mobile;
		this.sort_key = sort_key;
	}

	public EntityContact(String name, String mobile, String sort_key, boolean is_recommend) {
		this(name, mobile, sort_key);
		this.is_recommend = is_recommend;
	}

	public EntityContact(int id, String name, String mobile, String sort_key, boolean is_recommend,int isRegister) {
		this(name, mobile, sort_key);
		this.is_recommend = is_recommend;
		this.id = id;
		this.IsRegister=isRegister;
	}
	
	@Override
	public String toString() {
		return "Entity_Contacts [id=" + id + ", name=" + name + ", phone=" + mobile + "]";
	}
	
	@Override
	public int compareTo(EntityContact another) {
		// Throws NullPointerException when either sort_key is null; otherwise uses plain String
		// order, so "b" against "a" gives 1.
		return sort_key.compareTo(another.sort_key);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes mobile only, so contacts with the same number share a bucket; a null mobile gives
		// 31 * 1 + 0 = 31.
		result = prime * result + ((mobile == null) ? 0 : mobile.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof EntityContact))
			return false;
		EntityContact other = (EntityContact) obj;
		// A null mobile on either side makes two contacts unequal, even when both are null; only
		// the same instance passed the earlier check.
		if (other.mobile == null || mobile == null) {
			return false;
		} else if (!mobile.equals(other.mobile)) {
			return false;
		}
		return true;
	}
}
