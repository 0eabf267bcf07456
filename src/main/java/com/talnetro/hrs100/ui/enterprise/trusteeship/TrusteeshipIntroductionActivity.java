/*
 * Shows the entrusted-account introduction screen. initData sets the introduction text view to an
 * empty string, and onClick reacts only to the return button by finishing the activity.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 托管账户介绍页面
 */
public class TrusteeshipIntroductionActivity extends BaseActivity {

    @ViewInject(R.id.textIntroduce) private TextView introduceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteeship_introduce);
        subTag = "托管账户介绍页面";
        init();
    }

    @Override
    protected void initData() {
        introduceText.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
        }
    }
}
