/*
 * Opens a web page for a tapped withdraw-deposit row in the bonus list. Rows 0 and 1 do nothing.
 * Rows from 2 onward map onto fragment.entityWithdrawDepositList shifted by two. The entry's url
 * gets the personal token appended and is passed with its title to BaseWebViewActivity.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.entity.EntityWithdrawDeposit;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;

class ActivityBonusItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityBonusFragment fragment;

    ActivityBonusItemClickListener(ActivityBonusFragment activityBonusFragment) {
        fragment = activityBonusFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View convertView, int position, long id) {
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            default:

                // The row just past the last entry is ignored. For example, with 3 entries, rows 2
                // to 4 map to indexes 0 to 2, and row 5 returns here.
                if (position == fragment.entityWithdrawDepositList.size() + 2)
                    return;

                EntityWithdrawDeposit entityWithdrawDeposit = fragment.entityWithdrawDepositList.get(position - 2);
                String url;
                // getUrlSeparator picks the text placed between the entry's url and the token
                // parameter, so the token can be added to any stored url.
                String str = TextViewHelper.getUrlSeparator(entityWithdrawDeposit.url);
                url = entityWithdrawDeposit.url + str + "token=" + BaseApplication.getUrlEncodedToken(ConstantTokenType.PERSONAL_TOKEN);
                // 链接和标题一起传过去.
                fragment.startActivity(new Intent(BaseFragment.context, BaseWebViewActivity.class).putExtra("title", entityWithdrawDeposit.title)
                        .putExtra("url", url));
                break;
        }
    }
}
