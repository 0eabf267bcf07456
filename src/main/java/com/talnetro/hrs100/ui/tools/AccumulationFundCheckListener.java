/*
 * Reacts to the provident-fund checkbox on SalaryCalcActivity. Checking it refills the fund field
 * from the current salary text and shows the allowed min~max range as the hint. Unchecking clears
 * the field and shows the not-paying hint.
 */
package com.talnetro.hrs100.ui.tools;

import android.widget.CompoundButton;

/**
 * 公积金缴纳状态改变
 */
class AccumulationFundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SalaryCalcActivity activity;

    AccumulationFundCheckListener(SalaryCalcActivity salaryCalcActivity) {
        activity = salaryCalcActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Before base numbers are loaded, checking does nothing, so the field keeps its
            // earlier text and hint.
            if (activity.baseNumber != null) {
                String salaryResult = activity.salaryEdit.getText().toString().trim();
                double salary = activity.parseAmount(salaryResult);
                activity.updateAfField(salary);
                activity.afEdit.setHint(activity.baseNumber.af_MinSecurityNumber + "~" + activity.baseNumber.af_MaxSecurityNumber);
            }
        } else {
            activity.afEdit.setText("");
            activity.afEdit.setHint("不缴纳公积金");
        }
    }
}
