/*
 * Wraps one company name string and fixes serialVersionUID at 1 so that serialized forms stay
 * stable.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityCompany implements Serializable{

	private static final long serialVersionUID = 1L;
	public String company;

	@Override
	public String toString() {
		return "EntityCompany [company=" + company + "]";
	}
}
