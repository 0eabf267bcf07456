/*
 * Handles a choice in the copy and delete menu for a text message. Index 0 copies its content with
 * a toast, and any other index opens the activity's record menu for deletion. The item dialog is
 * closed in either case.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;

class RecordMenuItemClickListener implements AdapterView.OnItemClickListener {

    final RecordItemLongClickListener parent;
    final EntityGeneralOrderMessageList message;

    RecordMenuItemClickListener(RecordItemLongClickListener p, EntityGeneralOrderMessageList m) {
        parent = p;
        message = m;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // This relies on copy being the first entry in the activity's menu items.
        if (i == 0) {// 复制
            ClipboardUtils.copyText(BaseActivity.context, message.recordContent);
            DialogUtils2.showShortToast(BaseActivity.context, "消息已复制到粘贴板");
        } else {// 删除
            parent.activity.showRecordMenu(message);
        }
        DialogUtils2.closeItemDialog();
    }
}
