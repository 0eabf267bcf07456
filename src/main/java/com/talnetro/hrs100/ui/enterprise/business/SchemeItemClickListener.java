/*
 * Applies the payment scheme picked in the scheme dialog. Position 0 is not a scheme and is
 * ignored, so the dialog stays open. Position n maps to index n - 1 of the helper's parallel
 * schemeArray and schemeIdArray. A pick sets the button text, chooseSchemeId and the order's
 * schemeName. It then resets the new-join choice, month, base number, radios and remark, and loads
 * the service config for that scheme.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.dialog.DialogUtils2;

class SchemeItemClickListener implements AdapterView.OnItemClickListener{

    final EnterpriseAgencyCreateOrderActivity activity;

    SchemeItemClickListener(EnterpriseAgencyCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        if (0 == position) {
            //未选择缴费方案，不做别的操作

        } else {
            //选择缴费方案
            // 关闭方案选择弹窗
            DialogUtils2.closeItemDialog();

            //设置方案名显示
            activity.selectSchemeButton.setText(activity.orderHelper.schemeArray[position -1]);
            // chooseSchemeId becomes non-zero here, which NewCustomerCheckedListener requires
            // before it recalculates months.
            activity.orderHelper.chooseSchemeId = activity.orderHelper.schemeIdArray[position - 1];
            activity.orderHelper.entityAgencyOrder.schemeName=activity.orderHelper.schemeArray[position -1];
            //重置新参保选项
            activity.resetNewJoin();

            //清空月份显示text
            activity.clearMonth();
            activity.clearBaseNumber();
            activity.resetRadios();
            activity.remarkEdit.setText("");

            //加载服务配置
            activity.orderHelper.loadNewServiceConfig(activity.orderHelper.chooseSchemeId);
        }
    }

}
