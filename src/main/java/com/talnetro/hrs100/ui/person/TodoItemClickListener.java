package com.talnetro.hrs100.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityWaitToDo;
import com.talnetro.hrs100.ui.message.UploadFileTypeSelectActivity;

class TodoItemClickListener implements AdapterView.OnItemClickListener {

	final TodoActivity activity;

	TodoItemClickListener(TodoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list has a header and a footer row, so position 0 and size+1 are ignored and item i
		// sits at position i+1.
		if (position == 0 || position == activity.todoList.size() + 1) // 头部和底部
			return;
		EntityWaitToDo ewtd = (EntityWaitToDo) activity.todoList.get(position - 1);
		String activityType = ewtd.activityType;
		// Only SETUSERNAME and FILE open a page; other types do nothing.
		ConstantsState.ScheduleType type = activity.parseScheduleType(activityType);
		switch (type) {
		case SETUSERNAME:
			activity.startActivity(new Intent(BaseActivity.context,
					PersonSetUserNameActivity.class));
			break;
		case FILE:
			activity.startActivity(new Intent(BaseActivity.context,
					UploadFileTypeSelectActivity.class).putExtra("employeeId",
					ewtd.id));
			break;
		default:
			break;
		}
	}

}
