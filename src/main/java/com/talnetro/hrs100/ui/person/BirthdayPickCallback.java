/*
 * Writes the date chosen in the time selector straight into the owning activity's birthday text,
 * which the update button later reads and submits.
 */
package com.talnetro.hrs100.ui.person;

import com.talnetro.hrs100.view.TimeSelector;

/** 时间选择器的回调类 */
class BirthdayPickCallback implements TimeSelector.TimeSelectorCallback {
    
	final PersonalPartInfoUpdateActivity activity;
	
	BirthdayPickCallback(PersonalPartInfoUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTimeSelected(String date) {
		activity.birthdayText.setText(date);    
	}
}
