/*
 * Pairs a user id with a nickname, both strings; toString prints id before nickname.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityCounselorNiceName implements Serializable {
	public String nickname;// 曾用名
	public String id;// 用户id，比如 顾问就对应顾问id

	@Override
	public String toString() {
		return "EntityCounselorNiceName{" +
				"id='" + id + '\'' +
				", nickname='" + nickname + '\'' +
				'}';
	}
}
