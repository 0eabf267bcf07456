/*
 * Shows one managed enterprise, loaded by the orgID extra, with options to apply again or to
 * delete it. initData rejects a missing or non-positive id, clears the static refresh flag and
 * starts the load, and EnterpriseDetailsLoadCallback receives this activity for the result.
 * Deleting first asks for confirmation in a dialog whose buttons get listener objects built with
 * this activity. onResume reloads the detail when isNeedRefresh has been set.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoMyManageEnterpriseDetail;
import com.talnetro.hrs100.network.EnterpriseApi;
import com.talnetro.hrs100.prefs.CityDatabase;

import org.xutils.view.annotation.ViewInject;

/**
 * description: 企业详情
 *
 */
public class EnterpriseDetailsActivity extends BaseActivity {
    @ViewInject(R.id.textEnterpriseFullName)
    TextView fullNameText;
    @ViewInject(R.id.textEnterpriseShortName)
    TextView shortNameText;
    @ViewInject(R.id.textStatus)
    TextView statusText;
    @ViewInject(R.id.textUserNameName)
    TextView userNameText;
    @ViewInject(R.id.textContact)
    TextView contactText;
    @ViewInject(R.id.textAddress)
    TextView addressText;
    @ViewInject(R.id.textEmail)
    TextView emailText;
    @ViewInject(R.id.rlAuditingResult)
    RelativeLayout auditingLayout;
    @ViewInject(R.id.textResultTips)
    TextView resultTipsText;
    @ViewInject(R.id.relativeAddTips)
    RelativeLayout addTipsLayout;
    @ViewInject(R.id.linearDeleteOrUpdate)
    LinearLayout deleteOrUpdateLayout;
    @ViewInject(R.id.relativeDeleteEnterpriseInfo)
    RelativeLayout deleteLayout;
    @ViewInject(R.id.relativeInvitation)
    RelativeLayout invitationLayout;
    private int orgId;
    CityDatabase cityDao;
    /**
     * Null until a load result is stored; the apply-again entry does nothing while it is null.
     */
    DtoMyManageEnterpriseDetail enterpriseDetail;
    /**
     * Static, so it can be set from any code and outlives this instance. It is cleared in initData
     * and again before each reload, so one set causes one refresh.
     */
    public static boolean isNeedRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_list_detail);
        subTag = "管理的企业列表详情页面";
        init();
    }

    @Override
    protected void initData() {
        orgId = getIntent().getIntExtra("orgID", 0);
        // Negative ids are rejected as well as the default 0.
        if (orgId <= 0) {
            showLongToast("信息加载错误，请稍后重试！");
            finish();
            return;
        }
        isNeedRefresh = false;
        cityDao = new CityDatabase(context);
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.buttonReturn:
                finish();
                break;
            // 重新申请
            case R.id.relativeApplyAgain:
                if (enterpriseDetail != null) {
                    // Passes both the loaded detail and the org id on to
                    // EnterpriseServiceActivity.
                    startActivity(new Intent(context, EnterpriseServiceActivity.class).putExtra("dtoMyManageEnterpriseDetail", enterpriseDetail).putExtra("orgID", orgId));
                }
                break;
            // 删除企业信息
            case R.id.relativeDeleteEnterpriseInfo:
                DialogUtils2.showMessageDialog(context, "",
                        "您确定要删除该企业信息吗", "确定", "取消", new ConfirmDeleteListener(this), new CancelDeleteListener(this));
                break;
        }
    }

    private void loadDetail() {
        EnterpriseApi.getTimestamp().loadEnterpriseDetail(orgId, new EnterpriseDetailsLoadCallback(this, context));
    }

    final void deleteEnterprise() {
        // Sends cancelSocialPlanApply for orgId, and the outcome goes to
        // EnterpriseDetailsFinishCallback.
        EnterpriseApi.getTimestamp().cancelSocialPlanApply(orgId, new EnterpriseDetailsFinishCallback(this, context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request is made, so each set leads to at most one reload.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            loadDetail();
        }
    }
}
