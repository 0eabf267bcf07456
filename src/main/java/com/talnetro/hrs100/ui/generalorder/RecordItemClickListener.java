/*
 * Dispatches taps on the order detail message list by record type, after first hiding the item
 * menu on every tap. File records open the download and preview screen, and payment records wire
 * the row's pay and detail buttons. Notice records open the payment notice screen, and result
 * records open the handling result screen.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.adapter.CommunicationRecordAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;

class RecordItemClickListener implements AdapterView.OnItemClickListener {

    final GeneralServiceRecordDetailActivity activity;

    RecordItemClickListener(GeneralServiceRecordDetailActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        MLog.i("GeneralServiceRecordDetailActivity", " onItemClick i = " + i);
        activity.itemMenu.setVisibility(View.GONE);
        // The position indexes the presenter's messages directly, with no header offset as in the
        // order list.
        EntityGeneralOrderMessageList message = activity.presenter.messages.get(i);
        // A file opens only while fileIsDelete is "0"; DeleteRecordCallback sets it to "1" after a
        // successful delete.
        if (TextUtils.equals(message.recordType, "2") && TextUtils.equals(message.fileIsDelete, "0")) {
            DownloadAndSeeDetailActivity.start2(BaseActivity.context, message.filePath, message.imgPreviewPath, message.fileName,
                    message.fileSize, message.updatedDate, message.fileRemark, activity.tokenType);
        } else if (TextUtils.equals(message.recordType, "3")) {
            // For type "3" the row's tag is cast to PayViewHolder. This tap only attaches the pay
            // and detail listeners to that row's buttons instead of navigating.
            CommunicationRecordAdapter.PayViewHolder holder = (CommunicationRecordAdapter.PayViewHolder) v.getTag();
            holder.payButton.setOnClickListener(new RecordPaymentClickListener(this, message));
            holder.detailButton.setOnClickListener(new OpenPaymentClickListener(this, message));
        } else if (TextUtils.equals(message.recordType, "4")) {
            activity.startActivity(new Intent(BaseActivity.context, PaymentNoticeActivity.class)
                    .putExtra("paymentId", message.paymentId)
                    .putExtra("tokenType", activity.tokenType));
        } else if (TextUtils.equals(message.recordType, "5")) {
            activity.startActivity(new Intent(BaseActivity.context, HandleResultDetailActivity.class)
                    .putExtra("resultId", message.resultId)
                    .putExtra("updatedBy", message.userName)
                    .putExtra("tokenType", activity.tokenType));
        }
    }
}
