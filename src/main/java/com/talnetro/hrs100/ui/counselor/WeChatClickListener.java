/*
 * Click listener that closes the DialogUtils2 message dialog, then calls b() on what
 * com.tencent.b.b.h.d.a returns for BaseFragment.context and the literal "WECHAT_APP_ID".
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.View;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dialog.DialogUtils2;

class WeChatClickListener implements View.OnClickListener {
    final SICounselorFragment fragment;

    WeChatClickListener(SICounselorFragment siCounselorFragment) {
        this.fragment = siCounselorFragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        com.tencent.b.b.h.d.a(BaseFragment.context, "WECHAT_APP_ID").b();
    }
}
