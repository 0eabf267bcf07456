/*
 * Lets the user pick an authentication method: handheld ID card photo or employee authentication.
 * The activity adds itself to ActivityStackManager in initData and removes itself both on the
 * return click and in onDestroy, so the back key path is covered too. Employee authentication
 * opens only when cached enterprise bindings exist; otherwise a toast asks the user to bind a
 * company first.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.storage.EnterpriseBindInfoCache;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.dialog.ActivityStackManager;

import java.util.List;

/**
 * 认证方式列表Activity
 */
public class AuthenticationModeListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_authentication);
        subTag = "认证列表页面";
        init();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ActivityStackManager.getInstance().addActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                // Removed before finish; onDestroy removes it again afterwards.
                ActivityStackManager.getInstance().removeActivity(this);
                finish();
                break;
            case R.id.rlMode2Detail: // 手持身份证照片认证
                startActivity(new Intent(context, AuthenticationMode2Activity.class));
                break;
            case R.id.rlMode3Detail: { // 员工认证
                // Same cached list that AuthenticationMode3Activity reads. Checking here keeps
                // that screen from opening only to close itself again.
                List<EntityEnterpriseBindInfo> list = EnterpriseBindInfoCache.getInstance().getBindInfos();
                if (ListUtils.isEmpty(list)) {
                    showShortToast("请您先绑定企业");
                    return;
                }
                startActivity(new Intent(context, AuthenticationMode3Activity.class));
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }
}
