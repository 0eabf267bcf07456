/*
 * Handles long presses on detail messages. A message may be changed only when the order status is
 * "1" and the message's userType is "1". Text messages then show a copy and delete menu, or are
 * copied straight to the clipboard when not allowed. Other records show the record menu only when
 * allowed.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;

class RecordItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final GeneralServiceRecordDetailActivity activity;

    RecordItemLongClickListener(GeneralServiceRecordDetailActivity a) {
        activity = a;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View v, int i, long l) {
        final EntityGeneralOrderMessageList message = activity.presenter.messages.get(i);
        // Both values must be "1"; if either differs, text is only copied and non-text records get
        // no response.
        final boolean isAllowOpeation = TextUtils.equals(activity.presenter.orderDetail.orderStatus, "1")
                && TextUtils.equals(message.userType, "1");

        if (TextUtils.equals(message.recordType, "1")) {// 文字消息
            if (isAllowOpeation) {
                DialogUtils2.showItemDialog(BaseActivity.context, "", activity.menuItems,
                        new RecordMenuItemClickListener(this, message));
            } else {
                ClipboardUtils.copyText(BaseActivity.context, message.recordContent);
                DialogUtils2.showShortToast(BaseActivity.context, "消息已复制到粘贴板");
            }
        } else {
            if (isAllowOpeation) {
                activity.showRecordMenu(message);
            }
        }
        // Returning true consumes the long press, so the normal item click does not also fire.
        return true;
    }
}
