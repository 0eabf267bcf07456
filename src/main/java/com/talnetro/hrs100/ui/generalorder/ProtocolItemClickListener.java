/*
 * Opens the terms screen for the tapped protocol, passing its code, url and whether the user has
 * already agreed to it. protocolList and protocolAgreed are read at the same position, so both
 * must keep the same length and order. The result returns to the activity under request code 153.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityProtocol;
import com.talnetro.hrs100.ui.about.TermsOfServiceActivity;

class ProtocolItemClickListener implements AdapterView.OnItemClickListener {

    final GeneralServiceIntroduceActivity activity;

    ProtocolItemClickListener(GeneralServiceIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        EntityProtocol item = activity.protocolList.get(position);
        boolean isAgree = activity.protocolAgreed.get(position);

        activity.startActivityForResult(new Intent(BaseActivity.context, TermsOfServiceActivity.class)
                        .putExtra("code", item.code)
                        .putExtra("url", item.url)
                        .putExtra("isAgree", isAgree)
                , 153);
    }
}
