/*
 * Wraps a single chat token string so that it can be serialized and printed.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityChatToken implements Serializable {
	public String token;

	@Override
	public String toString() {
		return "EntityChatToken{" +
				"token='" + token + '\'' +
				'}';
	}
}
