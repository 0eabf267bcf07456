/*
 * Confirms a notice deletion: the message dialog is closed, then a delete request is sent with the
 * detail activity's enterpriseId and noticeId.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.EnterpriseNetwork;

/**
 * 删除通知点击事件
 */
class NoticeDeleteClickListener implements View.OnClickListener {

    final EnterpriseNoticeDetailActivity activity;

    NoticeDeleteClickListener(EnterpriseNoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        // The listener passes itself, so NoticeDeleteCallback can reach the detail activity when
        // the request succeeds.
        EnterpriseNetwork.getTimestamp().deleteProclamation(activity.enterpriseId, activity.noticeId, new NoticeDeleteCallback(this, BaseActivity.context));
    }
}
