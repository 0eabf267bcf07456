/*
 * Reacts to the social security checkbox on SalaryCalcActivity. Checking it refills the social
 * security field from the current salary text and shows the allowed min~max range as the hint.
 * Unchecking clears the field and shows the not-paying hint.
 */
package com.talnetro.hrs100.ui.tools;

import android.widget.CompoundButton;

/**
 * 社保缴纳状态改变
 */
class SocialSecurityCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SalaryCalcActivity activity;

    SocialSecurityCheckListener(SalaryCalcActivity salaryCalcActivity) {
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
                activity.updateSiField(salary);
                activity.siEdit.setHint(activity.baseNumber.si_MinSecurityNumber + "~" + activity.baseNumber.si_MaxSecurityNumber);
            }
        } else {
            activity.siEdit.setText("");
            activity.siEdit.setHint("不缴纳社保");
        }
    }
}
