/*
 * Closes the item dialog first, then shows a message dialog with one confirm button telling the
 * user to contact customer service for business in other months.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;

class OtherMonthTipClickListener implements View.OnClickListener {

    final EnterpriseAgencyCreateOrderActivity activity;

    OtherMonthTipClickListener(EnterpriseAgencyCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        DialogUtils2.closeItemDialog();

        DialogUtils2.showMessageDialog(BaseActivity.context, "提示", "如果您需要办理其他月份的业务，请您联系客服。", "确定", null, null, null);
    }

}
