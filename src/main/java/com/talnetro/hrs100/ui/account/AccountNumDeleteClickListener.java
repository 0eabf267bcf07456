/*
 * Handles a tap on the close icon of a saved-account row. It deletes that account from storage and
 * reloads the list. It keeps the highlight on the account that was selected before, now at its new
 * index, and closes the account dialog once no accounts are left.
 */
package com.talnetro.hrs100.ui.account;

import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TagClickListener;
import com.talnetro.hrs100.entity.EntityAccountNum;

class AccountNumDeleteClickListener extends TagClickListener {

    final AccountBankRemittanceInfoActivity activity;

    AccountNumDeleteClickListener(AccountBankRemittanceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(int position, View view) {
        switch (view.getId()) {
            case R.id.imageClose:
                // Read the selected entity before loadAccounts(), because the reload changes what each
                // position holds.
                int selected = activity.accountAdapter.selectedPosition;
                // A selectedPosition below 0 means nothing was selected, so there is no entity to
                // look for after the reload.
                EntityAccountNum selectedNum = selected >= 0 ? activity.accountList.get(selected) : null;
                // The manager removes every stored row with this account number, not only this
                // row.
                AccountNumManager.getInstance().deleteAccountNum(activity.accountList.get(position));
                activity.loadAccounts();
                activity.accountAdapter.setAccountNums(activity.accountList);
                // If the deleted row was the selected one, the selection is cleared to -1.
                // Otherwise it moves to the earlier entity's new index, so with row 3 selected and
                // row 1 deleted it becomes 2 when the reload keeps the order.
                if (position == activity.accountAdapter.selectedPosition) activity.accountAdapter.setSelectedPosition(-1);
                else {
                    // indexOf gives -1 when no element equals selectedNum, which leaves no row
                    // selected.
                    int index = activity.accountList.indexOf(selectedNum);
                    activity.accountAdapter.setSelectedPosition(index);
                }
                activity.accountAdapter.notifyDataSetChanged();
                // A list that is empty after the delete closes the dialog, since there is nothing
                // left to choose.
                if (ListUtils.isEmpty(activity.accountList)) activity.accountDialog.cancel();
                break;
        }
    }
}
