/*
 * Confirms deletion of one message by closing the confirmation dialog and asking the order network
 * to delete the record by its id. This listener is passed to the callback so it can update the
 * same message and activity.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;
import com.talnetro.hrs100.network.OrderNetwork;

class DeleteRecordClickListener implements View.OnClickListener {

    final GeneralServiceRecordDetailActivity activity;
    final EntityGeneralOrderMessageList message;

    DeleteRecordClickListener(GeneralServiceRecordDetailActivity a, EntityGeneralOrderMessageList m) {
        activity = a;
        message = m;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        OrderNetwork.getInstance().deleteOrderMessage(activity.tokenType, message.recordId,
                new DeleteRecordCallback(this, BaseActivity.context));
    }
}
