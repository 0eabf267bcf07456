/*
 * Applies a month picked in the time selector: the text is shown, turned into a first-of-month
 * start date, stored as the selected month, and the account detail is reloaded.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import com.talnetro.hrs100.view.TimeSelector;

/**
 * 选择时间后回调
 */
class TimeSelectedListener implements TimeSelector.TimeSelectorCallback {
    final TrusteeshipInfoActivity activity;

    TimeSelectedListener(TrusteeshipInfoActivity infoActivity) {
        activity = infoActivity;
    }

    // 选择时间后的回调
    @Override
    public void onTimeSelected(String timeStr) {
        // 选择时间格式： 年-月
        String[] split = timeStr.split("-");
        // Text that is not two dash-separated numbers throws here, before any field changes or a
        // reload starts.
        int selectedYear = Integer.parseInt(split[0]);
        int selectedMonth = Integer.parseInt(split[1]);
        activity.startTimeChooseText.setText(timeStr);
        // Appending -01 turns year-month text into the first day of that month, e.g. YYYY-MM
        // becomes YYYY-MM-01.
        activity.startDate = timeStr + "-01";
        activity.selectedMonth = timeStr;
        activity.loadAccountDetail();
    }
}
