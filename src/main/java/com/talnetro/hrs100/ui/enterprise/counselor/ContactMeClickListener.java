/*
 * Click handler that first closes the message dialog through DialogUtils2, then passes the shared
 * fragment context and an app id string to a library call and invokes b() on its result.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

import android.view.View;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dialog.DialogUtils2;

class ContactMeClickListener implements View.OnClickListener {
    final EnterpriseContactMeFragment contactMeFragment;

    ContactMeClickListener(EnterpriseContactMeFragment contactMeFragmen) {
        this.contactMeFragment = contactMeFragmen;

    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        com.tencent.b.b.h.d.a(BaseFragment.context, "YOUR_WX_APP_ID").b();

    }
}
