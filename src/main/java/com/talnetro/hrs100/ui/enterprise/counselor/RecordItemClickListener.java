package com.talnetro.hrs100.ui.enterprise.counselor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;

/**
 * Opens the detail screen of a clicked order, passing its orderId and the enterprise token type,
 * or opens a conversation when the chat summary row is clicked.
 */
class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final EnterpriseCounselorRecordFragment recordFragment;

    RecordItemClickListener(EnterpriseCounselorRecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is a row ahead of the orders, and positions 1 to count map to list index
        // position - 1. With the chat row attached, count + 1 is the chat row and count + 2 the
        // load footer. Without it, count + 1 is the load footer. Example: with 5 orders and the
        // chat row, position 3 opens index 2, position 6 starts a conversation, and position 7
        // does nothing.
        int count = recordFragment.entityGeneralOrderList.size();
        if (recordFragment.isAddFooter) {
            if (position != 0 && position != count + 1 && position != count + 2) {
                EntityGeneralOrderList entityGeneralOrderList = recordFragment.entityGeneralOrderList.get(position - 1);
                recordFragment.startActivity(new Intent(BaseFragment.context, GeneralServiceRecordDetailActivity.class).putExtra("orderId", entityGeneralOrderList.orderId).putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
            }
            if (position == count + 1) {
                EnterConversationHelper.getInstance().startConversation(ManagerMainActivity.managerMainActivity);
            }
        } else {
            if (position != 0 && position != count + 1) {
                EntityGeneralOrderList entityGeneralOrderList = recordFragment.entityGeneralOrderList.get(position - 1);
                recordFragment.startActivity(new Intent(BaseFragment.context, GeneralServiceRecordDetailActivity.class).putExtra("orderId", entityGeneralOrderList.orderId).putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));

            }
        }

    }
}
