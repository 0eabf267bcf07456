/*
 * Describes a city node by id, name and parent id; toString leaves out the enable field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityCity implements Serializable{

	private static final long serialVersionUID = 1L;
	public int Id;
	public String name;
	public int parentId;
	public int enable;
	
	@Override
	public String toString() {
		return "EntityCity [Id=" + Id + ", name=" + name + ", parentId=" + parentId + "]";
	}
	
}
