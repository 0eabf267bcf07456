/*
 * Click handler attached to the last guide page that leaves the guide, opening registration or the
 * enterprise identity chooser depending on the guide activity's needLogin flag.
 */
package com.talnetro.hrs100.ui;

import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.base.RegisterActivity;

/**
 * 引导页点击监听.
 */
class GuideClickListener implements View.OnClickListener {

    private final GuideSwitchListener switchListener;

    GuideClickListener(GuideSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void onClick(View view) {
        if (switchListener.guideActivity.needLogin) {
            // The chooser intent is parked in LoginActivity's static pendingIntent while
            // registration opens first.
            LoginActivity.pendingIntent = new Intent(BaseActivity.context, EnterpriseIdentityChooseActivity.class);
            switchListener.guideActivity.startActivity(new Intent(BaseActivity.context, RegisterActivity.class).putExtra("acTag", "启动页面"));
        } else {
            switchListener.guideActivity.startActivity(new Intent(BaseActivity.context, EnterpriseIdentityChooseActivity.class));
        }
        // Finishing the guide on either branch keeps it out of the back stack.
        switchListener.guideActivity.finish();
    }
}
