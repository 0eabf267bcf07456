/*
 * Shows a static about-us screen. initData fills its text view with a fixed string, and the only
 * handled click is the return button, which closes it.
 */
package com.talnetro.hrs100.ui.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 关于我们
 */
public class AboutUSActivity extends BaseActivity {

    @ViewInject(R.id.textAboutUS)
    private TextView textAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_qqxb);
        subTag = "关于我们页面";
        init();
    }

    @Override
    protected void initData() {
        textAboutUs.setText("　　");
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id match no case and do nothing.
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }
}
