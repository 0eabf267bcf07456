/*
 * Menu of record queries. Social insurance, housing fund and income tax entries open a query guide
 * with businessTypeFlag 1, 2 or 3; income tax uses WebsiteQueryGuideITActivity. The service record
 * entry depends on the cached user authentication status.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.ui.tools.WebsiteQueryGuideActivity;
import com.talnetro.hrs100.ui.tools.WebsiteQueryGuideITActivity;

public class PaymentRecordSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record_search);
        subTag = "BaseActivity";
        init();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.linearSIRecordSearch: // 社保记录查询
                // businessTypeFlag tells the shared guide screen which record type to query: 1
                // here, 2 for the housing fund.
                startActivity(new Intent(context, WebsiteQueryGuideActivity.class).putExtra("businessTypeFlag", 1));
                break;
            case R.id.linearAFRecordSearch: { // 公积金记录查询
                startActivity(new Intent(context, WebsiteQueryGuideActivity.class).putExtra("businessTypeFlag", 2));
                break;
            }
            case R.id.linearITRecordSearch: { // 个人所得税
                startActivity(new Intent(context, WebsiteQueryGuideITActivity.class).putExtra("businessTypeFlag", 3));
                break;
            }
            case R.id.linearServiceRecordSearch: { // 服务类记录查询
                EntityUserAuth userAuth = UserAuthCache.getInstance().getUserAuth(); // 需要认证后的才可进行记录查询
                // A null record or status 0 shows the toast and opens the method list. Any other
                // status except 2 opens AuthenticationInfoActivity, for example status 1.
                if (userAuth != null && userAuth.uthStatus == 2) {
                } else if (userAuth != null && userAuth.uthStatus != 0) {
                    startActivity(new Intent(context, AuthenticationInfoActivity.class));
                } else {
                    showShortToast("请您先进行实名认证");
                    startActivity(new Intent(context, AuthenticationModeListActivity.class));
                }
            }
            break;
        }
    }
}
