/*
 * Dialog button handler in ActivityBonusFragment that cancels the fragment's message dialog and
 * then opens a verification screen chosen by the user's auth status.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.ui.person.AuthenticationInfoActivity;
import com.talnetro.hrs100.ui.person.AuthenticationModeListActivity;

/**
 * 类描述：跳转到认证页面
 */

class BonusAuthenticationClickListener implements View.OnClickListener {

    final ActivityBonusFragment fragment;

    BonusAuthenticationClickListener(ActivityBonusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.messageDialog.cancel();
        // A uthStatus of 1, 2 or 3 opens AuthenticationInfoActivity; any other value, or a null
        // entityUserAuth, opens AuthenticationModeListActivity.
        if (fragment.entityUserAuth != null && (fragment.entityUserAuth.uthStatus == 1 ||
                fragment.entityUserAuth.uthStatus == 2 ||
                fragment.entityUserAuth.uthStatus == 3)) {
            fragment.startActivity(new Intent(BaseFragment.context, AuthenticationInfoActivity.class));
        } else {
            fragment.startActivity(new Intent(BaseFragment.context, AuthenticationModeListActivity.class));
        }
    }
}
