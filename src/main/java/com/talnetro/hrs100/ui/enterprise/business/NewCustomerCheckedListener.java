/*
 * Records from the radio group whether the insured person is new, then resets the fields that
 * depend on it. isNew becomes 1, 0 or 2 for yes, no and not known; any other id leaves it
 * unchanged.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.widget.RadioGroup;

import com.talnetro.hrs100.R;

/**
 * 请选择是否是新参保人
 */
class NewCustomerCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final EnterpriseAgencyCreateOrderActivity activity;

    NewCustomerCheckedListener(EnterpriseAgencyCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(final RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioYes:
                activity.orderHelper.entityAgencyOrder.isNew = 1;
                break;
            case R.id.radioNo:
                activity.orderHelper.entityAgencyOrder.isNew = 0;
                break;
            case R.id.radioNotKnow:
                activity.orderHelper.entityAgencyOrder.isNew = 2;
                break;
        }
        // With no scheme chosen (id 0), the all-no radio is checked and a toast asks for a payment
        // scheme. No months are calculated.
        if (activity.orderHelper.chooseSchemeId == 0) {
            activity.allNoRadio.setChecked(true);
            activity.showShortToast("请选择缴费方案");
        } else {
            // If the all-no radio is checked, nothing is cleared or recalculated. Otherwise month,
            // base number, radios and remark are cleared before the months are recalculated from
            // the new isNew value.
            if (!activity.allNoRadio.isChecked()) {
                activity.clearMonth();
                activity.clearBaseNumber();
                activity.resetRadios();
                activity.remarkEdit.setText("");
                activity.orderHelper.calcMonth(activity.orderHelper.entityAgencyOrder.isNew);
            }
        }
    }
}
