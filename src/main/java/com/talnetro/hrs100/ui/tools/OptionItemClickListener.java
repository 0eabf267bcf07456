/*
 * Handles a pick from the household-type list: it shows the chosen option, stores its type,
 * queries base numbers again and then closes the dialog.
 */
package com.talnetro.hrs100.ui.tools;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * 选项列表点击
 */
class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final SalaryCalcActivity activity;

    OptionItemClickListener(SalaryCalcActivity salaryCalcActivity) {
        activity = salaryCalcActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int index, long arg3) {
        activity.householdText.setText(activity.householdOptions[index]);
        // cityType is one-based, so list position 0 is stored as type 1 and position 2 as type 3.
        activity.cityType = (index + 1);
        activity.queryBaseNumber();
        DialogUtils2.closeItemDialog();
    }
}
