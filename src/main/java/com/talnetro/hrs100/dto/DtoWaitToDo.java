/*
 * Response model that lists EntityWaitToDo entries in itemList, with a separately held totalCount
 * that is not derived from the list.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityWaitToDo;

import java.util.List;

public class DtoWaitToDo extends DtoResult<DtoWaitToDo> {
	public int totalCount;
	public List<EntityWaitToDo> itemList;

	@Override
	public String toString() {
		return "DtoWaitToDo{" +
				"totalCount=" + totalCount +
				", itemList=" + itemList +
				'}';
	}
}
