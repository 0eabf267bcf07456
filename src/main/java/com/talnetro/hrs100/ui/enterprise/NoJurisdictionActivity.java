/*
 * Shown when the user has no permission here. It offers to choose an enterprise identity again,
 * passing isShowBack as true, or to start a counselor conversation through
 * EnterConversationHelper.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;

/**
 * 没有权限提示 界面
 */
public class NoJurisdictionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_jurisdiction);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReChoose:
                Intent intent1 = new Intent(context, EnterpriseIdentityChooseActivity.class)
                        .putExtra("isShowBack", true);
                startActivity(intent1);
                break;
            case R.id.btnCounselor:
                EnterConversationHelper.getInstance().startConversation(this);
                break;
            default:
                break;
        }
    }

    /**
     * The empty body replaces the default back handling, so back does not finish this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
