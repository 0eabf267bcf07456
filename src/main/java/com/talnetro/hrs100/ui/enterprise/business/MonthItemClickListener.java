/*
 * Applies the month picked in the month dialog to the order form. The position indexes the
 * helper's parallel monthArray, executeYearList and executeMonthList, so these three must stay
 * aligned. It shows the month label, sets the order's year and month, and clears the base number,
 * radios and remark. It then closes the dialog and loads the base number and description for the
 * new month.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.DialogUtils2;

class MonthItemClickListener implements AdapterView.OnItemClickListener{

    final EnterpriseAgencyCreateOrderActivity activity;

    MonthItemClickListener(EnterpriseAgencyCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        activity.paymentMonthText.setText(activity.orderHelper.monthArray[position]);
        activity.baseNumber = activity.orderHelper.monthArray[position];
        activity.orderHelper.entityAgencyOrder.excuteYear = activity.orderHelper.executeYearList[position];
        activity.orderHelper.entityAgencyOrder.excuteMonth = activity.orderHelper.executeMonthList[position];
        activity.clearBaseNumber();
        activity.resetRadios();
        activity.remarkEdit.setText("");

        // 关闭月份选择弹窗
        DialogUtils2.closeItemDialog();

        // 加载这个月份的缴费基数
        activity.orderHelper.loadBaseNumberAndDescribe();
    }

}
