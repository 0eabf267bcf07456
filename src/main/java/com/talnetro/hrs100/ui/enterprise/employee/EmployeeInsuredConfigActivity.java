package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityApplicationList;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import org.xutils.view.annotation.ViewInject;

/**
 * 员工参保配置页面: one join application, opened from its row in the application list. The
 * application is looked up by its id among the enterprise's applications (Personnel_applicationList,
 * page by page). When handling is allowed and the application is pending, it is agreed to by binding
 * the applicant to an employee (ChooseBindEmployeeActivity), or rejected (Personnel_ExamineAdd, 0).
 */
public class EmployeeInsuredConfigActivity extends BaseActivity {

    @ViewInject(R.id.textName) TextView nameText;
    @ViewInject(R.id.textPhone) TextView phoneText;
    @ViewInject(R.id.textTime) TextView timeText;
    @ViewInject(R.id.textStatus) TextView statusText;
    @ViewInject(R.id.linearHandle) LinearLayout handleLayout;

    int applyId;
    private boolean canHandle;
    int enterpriseId;
    /** The page of the application list asked for next, and how many applications were read so far. */
    int pageIndex = 1;
    int readCount;
    EntityApplicationList application;

    /**
     * applyType is the application's type; every type is shown and handled the same way here.
     */
    public static void start(Context context, int applyId, boolean canHandle, int applyType) {
        context.startActivity(new Intent(context, EmployeeInsuredConfigActivity.class)
                .putExtra("applyId", applyId)
                .putExtra("canHandle", canHandle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_insured_config);
        subTag = "员工参保配置页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        applyId = intent.getIntExtra("applyId", 0);
        canHandle = intent.getBooleanExtra("canHandle", false);
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        if (applyId == 0 || enterpriseId == 0) {
            showShortToast("数据加载有误,请稍后重试!");
            finish();
        } else {
            loadApplications();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativeAgree:  // 同意: 绑定已有员工或创建新员工
                EnterpriseEmployeeManagementFragment.needRefreshApplication = true;
                startActivity(new Intent(context, ChooseBindEmployeeActivity.class)
                        .putExtra("entityApplication", application));
                finish();
                break;
            case R.id.relativeReject:  // 拒绝
                EnterpriseNetwork.getInstance().addExamineRecord(application.usermemberID, 0, enterpriseId, 0,
                        new EmployeeInsuredConfigRejectCallback(this, context));
                break;
            default:
                break;
        }
    }

    final void loadApplications() {
        EnterpriseNetwork.getInstance().getApplicationList(enterpriseId, pageIndex,
                new EmployeeInsuredConfigLoadCallback(this, context));
    }

    /** Shows the found application; agree and reject only for a pending one that may be handled. */
    final void showApplication() {
        nameText.setText(application.name);
        phoneText.setText(application.mobile);
        timeText.setText(ServiceDateUtils.getDate(application.applicationDate));
        switch (application.states) {
            case 0:
                statusText.setText("待审核");
                break;
            case 1:
                statusText.setText("已审核");
                break;
            case 2:
                statusText.setText("已拒绝");
                break;
            default:
                break;
        }
        handleLayout.setVisibility(canHandle && application.states == 0 ? View.VISIBLE : View.GONE);
    }
}
