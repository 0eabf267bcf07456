/*
 * Listens to page switches in the guide ViewFlow and, on the last image, hides the skip button and
 * makes that page clickable through GuideClickListener; on any other page the skip button is shown
 * again.
 */
package com.talnetro.hrs100.ui;

import android.view.View;

import com.dxl.utils.view.ViewFlow;

/**
 * 引导页切换监听.
 */
class GuideSwitchListener implements ViewFlow.ViewSwitchListener {

    final GuideActivity guideActivity;

    GuideSwitchListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void onSwitched(View view, int position) {
        if (position == GuideActivity.guideImages.length - 1) {
            // 当切换到最后页时, 隐藏跳过并使页面可响应点击事件
            view.setFocusable(true);
            view.requestFocus();
            guideActivity.jumpButton.setVisibility(View.GONE);
            view.setOnClickListener(new GuideClickListener(this));
        } else {
            guideActivity.jumpButton.setVisibility(View.VISIBLE);
        }
    }
}
