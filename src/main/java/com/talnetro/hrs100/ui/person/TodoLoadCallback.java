/*
 * Stores the loaded to-do page on the to-do screen and reports it as loaded. A null payload or a
 * total count of zero goes through onFailureResult, so an empty list runs the base failure
 * handling and the screen's load-failed path, just like a real error.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoWaitToDo;

class TodoLoadCallback extends HttpRequestCallback<DtoWaitToDo> {

	final TodoActivity activity;

	TodoLoadCallback(TodoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		activity.todoDto = (DtoWaitToDo) result.dataObject;
		if (activity.todoDto != null && activity.todoDto.totalCount > 0) {
			activity.onTodoLoaded();
		} else
			onFailureResult(result);
	}

	@Override
	public void onFailureResult(DtoResult result) {
		super.onFailureResult(result);
		activity.onTodoLoadFailed();
	}

}
