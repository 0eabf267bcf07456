/*
 * Shows one company employee's profile, departments and the latest status of three agency
 * businesses (types 1, 2 and 3), and offers order, set-quit, unbind, recover and delete actions.
 * initData reads the employee id from the intent and the organization id from preferences, then
 * starts two network requests whose callback objects are given this activity. showDetail renders
 * insured, insuredDto and authority, and showInsuranceStatus renders insuranceDetail and sets the
 * three ordered flags that onClick later reads. The static flags needReloadDetail and
 * needReloadInsurance are shared by every instance, and onResume uses them to repeat either
 * request once.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.entity.EntityGiveStarCount;
import com.talnetro.hrs100.entity.EntityGroup;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityInsuredAuthority;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.network.InsuredOrderNetwork;
import com.talnetro.hrs100.storage.GiveStarCountCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.about.TermsOfServiceActivity;
import com.talnetro.hrs100.ui.business.util.GeneralizeLoader;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.ui.dialog.ToastHelper;
import com.talnetro.hrs100.ui.enterprise.business.EnterpriseAgencyOrderListActivity;
import com.talnetro.hrs100.ui.message.PreviewUploadFileActivity;
import com.talnetro.hrs100.view.BaseWebView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业的员工详情页面
 */
public class EnterpriseEmployeeDetailsActivity extends BaseActivity {
    /**
     * Static, so it is shared across instances and can be set from other screens; onResume clears
     * it and reloads the employee detail once.
     */
    public static boolean needReloadDetail = false;
    /**
     * Works like needReloadDetail, but for the latest-order (insurance status) request.
     */
    public static boolean needReloadInsurance = false;
    @ViewInject(R.id.textInsuredAvatar)
    TextView insuredAvatar;
    @ViewInject(R.id.textName)
    TextView insuredName;
    @ViewInject(R.id.textPhone)
    TextView phone;
    @ViewInject(R.id.textIdCard)
    TextView idCard;
    @ViewInject(R.id.textPosition)
    TextView position;
    @ViewInject(R.id.textSIStatus)
    TextView siStatus;
    @ViewInject(R.id.textSILastRecordTime)
    TextView siLastRecordTime;
    @ViewInject(R.id.textAFStatus)
    TextView afStatus;
    @ViewInject(R.id.textAFLastRecordTime)
    TextView afLastRecordTime;
    @ViewInject(R.id.textITStatus)
    TextView itStatus;
    @ViewInject(R.id.textITLastRecordTime)
    TextView itLastRecordTime;

    @ViewInject(R.id.relativeSetQuit)
    RelativeLayout setQuitLayout;
    @ViewInject(R.id.relativeRecover)
    RelativeLayout recoverLayout;
    @ViewInject(R.id.relativeUnbind)
    RelativeLayout unbindLayout;
    @ViewInject(R.id.relativeMenu)
    RelativeLayout menuLayout;
    @ViewInject(R.id.btnDelete)
    Button deleteButton;
    @ViewInject(R.id.textMoreDepartment)
    TextView moreDepartmentText;
    @ViewInject(R.id.textDepartment)
    TextView departmentText;
    @ViewInject(R.id.webView)
    BaseWebView webView;

    int companyId;
    /**
     * Comes from the "employeeId" intent extra and defaults to 0 when the extra is absent; 0
     * closes the screen in initData.
     */
    int employeeId;
    /**
     * Set only by showInsuranceStatus, from whether the matching status name is non-empty; it
     * stays false until that runs, so an early click on a business row takes the order-creation
     * path.
     */
    private boolean siOrdered;
    private boolean afOrdered;
    private boolean itOrdered;
    /**
     * Its groupList feeds the department text in showDetail, so it must be non-null whenever
     * showDetail runs.
     */
    DtoInsured insuredDto;
    EntityInsured insured;
    /**
     * Permission flags for quit, unbind and delete; when null, showDetail leaves every action row
     * with its current visibility.
     */
    EntityInsuredAuthority authority;
    List<EntityGroup> groups = new ArrayList<>();
    private EntityUserInfo userInfo;

    /**
     * When null, showInsuranceStatus changes nothing, so the status views and ordered flags keep
     * their earlier values.
     */
    EntityInsured insuranceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_employee_detail);
        subTag = "企业的员工详情页面";
        init();
    }

    @Override
    protected void initData() {
        // Both flags are cleared before the first requests start, so a flag left set from earlier
        // does not make onResume repeat the loads this method is about to start.
        needReloadDetail = false;
        needReloadInsurance = false;
        Intent intent = getIntent();
        ActivityEventManager.getInstance().addActivity(this);

        employeeId = intent.getIntExtra("employeeId", 0);
        companyId = BaseApplication.appPreferences.getOrgId();
        // A zero organization id is rejected the same way, so no request is sent without both ids.
        if (employeeId == 0 || companyId == 0) {
            showShortToast("数据加载有误,请稍后重试!");
            finish();
            return;
        }

        String acTag = intent.getStringExtra("acTag");
        userInfo = UserInfoCache.getInstance().getUserInfo();
        loadEmployeeDetail();
        loadInsuredInfo();
        GeneralizeLoader.getInstance().loadGeneralize(context, "EmployeeDetails", 3, webView);

        // The success toast and the stored order-created mark apply only when the caller passed
        // this exact page label as acTag.
        if (TextUtils.equals(acTag, "企业代理订单创建结果页面")) {
            markBusinessOrderCreated(context);
            DialogUtils2.showShortToast(context, "订单创建成功");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativeRoot:
                menuLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textShowMoreInfo:
                EmployeeDetailInfoActivity.start(context, employeeId, "企业的员工详情页面");
                break;
            case R.id.textMoreDepartment:
                moreDepartmentText.setVisibility(View.GONE);
                showAllDepartments();
                break;
            // Business row for type 1. Each business row first needs loaded employee data, then an
            // agreed protocol, and only then opens the order list or creates an order.
            case R.id.relativeSIContent:
                if (insured == null) {
                    showShortToast("数据有误,请稍后重试!");
                    return;
                }
                // A missing cached user counts as not having agreed, so the terms screen opens
                // with isAgree false and nothing else happens on this click.
                if (userInfo == null || !userInfo.isAgreeProtocol) {
                    startActivity(new Intent(context, TermsOfServiceActivity.class)
                            .putExtra("code", "P_AgentOrder001")
                            .putExtra("url", ApiClient.getInstance().getServiceUrl())
                            .putExtra("isAgree", false));
                    return;
                }
                // An existing status opens the order list for business type 1. Without one, the
                // business is enabled and an order created, with the employee id narrowed to int.
                if (siOrdered) {
                    EnterpriseAgencyOrderListActivity.start(context,
                            1, insured);
                } else {
                    InsuredOrderNetwork.getTimestamp().enableBusinessAndCreateOrder(
                            this, (int) insured.employeeId, 1);
                }
                break;
            // Business row for type 2, with the same three checks as the type 1 row.
            case R.id.relativeAFContent:
                if (insured == null) {
                    showShortToast("数据有误,请稍后重试!");
                    return;
                }
                if (userInfo == null || !userInfo.isAgreeProtocol) {
                    startActivity(new Intent(context, TermsOfServiceActivity.class)
                            .putExtra("code", "P_AgentOrder001")
                            .putExtra("url", ApiClient.getInstance().getServiceUrl())
                            .putExtra("isAgree", false));
                    return;
                }
                // The choice between the order list and order creation again rests on the flag
                // showInsuranceStatus derived from a non-empty status name.
                if (afOrdered) {
                    EnterpriseAgencyOrderListActivity.start(context,
                            2, insured);
                } else {
                    InsuredOrderNetwork.getTimestamp().enableBusinessAndCreateOrder(
                            this, (int) insured.employeeId, 2);
                }
                break;
            case R.id.relativeITContent:
                if (insured == null) {
                    showShortToast("数据有误,请稍后重试!");
                    return;
                }
                if (userInfo == null || !userInfo.isAgreeProtocol) {
                    startActivity(new Intent(context, TermsOfServiceActivity.class)
                            .putExtra("code", "P_AgentOrder001")
                            .putExtra("url", ApiClient.getInstance().getServiceUrl())
                            .putExtra("isAgree", false));
                    return;
                }
                if (itOrdered) {
                    EnterpriseAgencyOrderListActivity.start(context, 3, insured);
                }
                break;
            case R.id.viewMenu:
                menuLayout.setVisibility(View.GONE);
                break;
            case R.id.btnCheckInfo:
                menuLayout.setVisibility(View.GONE);
                startActivity(new Intent(context, PreviewUploadFileActivity.class)
                        .putExtra("employeeId", employeeId)
                        .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
                break;
            case R.id.btnDelete:
                menuLayout.setVisibility(View.GONE);
                confirmDelete();
                break;
            case R.id.btnSetQuit:
                menuLayout.setVisibility(View.GONE);
                confirmSetQuit();
                break;
            case R.id.btnUnbind:
                menuLayout.setVisibility(View.GONE);
                confirmUnbind();
                break;
            case R.id.btnRecover:
                menuLayout.setVisibility(View.GONE);
                confirmRecover();
                break;
            case R.id.btnImageRight:
                // The menu button toggles the menu, while the other menu entries and outside taps
                // only hide it.
                if (menuLayout.getVisibility() == View.GONE) {
                    menuLayout.setVisibility(View.VISIBLE);
                } else {
                    menuLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Package-visible and final; onResume calls it again whenever needReloadDetail was set.
     */
    final void loadEmployeeDetail() {
        EnterpriseNetwork.getTimestamp().getEmployeeDetail(employeeId,
                0, new EmployeeDetailsLoadCallback(this, context));
    }

    /**
     * Fetches the employee's latest order; onResume repeats this request whenever
     * needReloadInsurance was set.
     */
    private void loadInsuredInfo() {
        EnterpriseNetwork.getTimestamp().getLastOrderByEmployee(employeeId,
                new EmployeeDetailsRefreshCallback(this, context));
    }

    /**
     * insured and insuredDto are read without null checks, so both must be set before this runs.
     */
    public void showDetail() {
        insuredName.setText(insured.name);
        if (!TextUtils.isEmpty(insured.name)) {
            // The avatar shows only the first character of the name; for example "Ab" gives "A".
            // An empty name leaves the avatar text unchanged.
            insuredAvatar.setText(insured.name.substring(0, 1));
        }
        phone.setText(insured.mobile);
        idCard.setText(insured.identityCard);
        position.setText(insured.postioin);

        // An empty or missing group list leaves both groups and the department text unchanged.
        if (!ListUtils.isEmpty(insuredDto.groupList)) {
            groups.clear();
            groups.addAll(insuredDto.groupList);
            showDepartments();
        }

        if (authority != null) {
            // Info status 7 shows only the recover row; this branch does not touch the quit,
            // unbind or delete controls.
            if (insured.infoStatus == 7) {
                //显示“恢复在职”按钮
                recoverLayout.setVisibility(View.VISIBLE);
            } else {
                recoverLayout.setVisibility(View.GONE);
                //是否可以删除, 是否可以解绑，是否可以设为离职
                if (authority.canSetQuit) {
                    setQuitLayout.setVisibility(View.VISIBLE);
                } else {
                    setQuitLayout.setVisibility(View.GONE);
                }
                if (authority.canUnbind) {
                    unbindLayout.setVisibility(View.VISIBLE);
                } else {
                    unbindLayout.setVisibility(View.GONE);
                }
                if (authority.canDel) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
            }
        }

    }

    private void showDepartments() {
        int count = groups.size();
        // With more than two groups, only the first two names are shown and the expand link
        // appears; for example groups A, B and C show "A、B".
        if (count > 2) {
            moreDepartmentText.setVisibility(View.VISIBLE);

            departmentText.setText(groups.get(0).groupName + "、" + groups.get(1).groupName);
        } else {
            moreDepartmentText.setVisibility(View.GONE);
            String depts = "";
            // Up to two names are joined with "、". The text is set after every name, so the last
            // set holds all of them, and zero groups leave the text unchanged.
            for (int i = 0; i < count; i++) {
                EntityGroup group = groups.get(i);
                if (TextUtils.isEmpty(depts)) {
                    depts = group.groupName;
                } else {
                    depts += "、" + group.groupName;
                }
                departmentText.setText(depts);
            }
        }
    }

    /**
     * Writes every group name on its own line; for example A, B and C become "A\nB\nC". The
     * onClick handler hides the expand link before calling this.
     */
    private void showAllDepartments() {
        String depts = "";
        for (EntityGroup group : groups) {
            if (TextUtils.isEmpty(depts)) {
                depts = group.groupName;
            } else {
                depts += "\n" + group.groupName;
            }
            departmentText.setText(depts);
        }
    }

    final void showInsuranceStatus() {
        if (insuranceDetail != null) {
            setTextOrHide(insuranceDetail.siData, siLastRecordTime);
            setTextOrHide(insuranceDetail.afData, afLastRecordTime);
            setTextOrHide(insuranceDetail.itData, itLastRecordTime);
            // An empty or null status name counts as not ordered, and onClick reads these flags to
            // choose between the order list and order creation.
            siOrdered = !TextUtils.isEmpty(insuranceDetail.siStatusName);
            afOrdered = !TextUtils.isEmpty(insuranceDetail.afStatusName);
            itOrdered = !TextUtils.isEmpty(insuranceDetail.itStatusName);

            // Business types 1, 2 and 3 match the SI, AF and IT rows that onClick handles with the
            // same numbers.
            showStatus(insuranceDetail.siStatus, insuranceDetail.siStatusName, siStatus,
                    1);
            showStatus(insuranceDetail.afStatus, insuranceDetail.afStatusName, afStatus,
                    2);
            showStatus(insuranceDetail.itStatus, insuranceDetail.itStatusName, itStatus,
                    3);
        }
    }

    /**
     * Empty or null values hide the view; any other value is shown and made visible again.
     */
    private void setTextOrHide(String value, TextView textView) {
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the status-based background first and overrides it only when there is no status
     * name. Type 3 then gets a gray dot and "暂无记录"; types 1 and 2 get an orange rectangle and
     * "立即办理". With a name, the name is shown on the status background.
     */
    private void showStatus(int status, String statusName, TextView textView, int businessType) {
        StatusViewStyler.setAgencyOrderBackground(status, textView);
        if (businessType == 3) {
            if (TextUtils.isEmpty(statusName)) {
                textView.setBackgroundResource(R.drawable.dot_circle_background_gray_status);
            }
            textView.setText(TextUtils.isEmpty(statusName) ? "暂无记录" : statusName);
        } else {
            if (TextUtils.isEmpty(statusName)) {
                textView.setBackgroundResource(R.drawable.ic_status_orange_rect);
            }
            textView.setText(TextUtils.isEmpty(statusName) ? "立即办理" : statusName);
        }
    }

    /**
     * Each confirm method opens a two-button dialog and leaves the confirm and dismiss handling to
     * listener objects built with this activity; it does no work of its own.
     */
    private void confirmDelete() {
        DialogUtils2.showMessageDialog(context, "提示", "请确定您要删除该员工",
                "确定", "取消",
                new EmployeeDeleteClickListener(this),
                new EmployeeDetailsDismissListener(this));
    }

    private void confirmSetQuit() {
        DialogUtils2.showMessageDialog(context, "提示", "请确定您要给该员工设置离职",
                "确定", "取消",
                new EmployeeSetClickListener(this),
                new EmployeeDetailsCloseListener(this));
    }

    private void confirmRecover() {
        DialogUtils2.showMessageDialog(context, "提示", "请确定您要给该员工恢复在职",
                "确定", "取消",
                new EmployeeStatusClickListener(this),
                new EmployeeDetailsCancelListener(this));
    }

    private void confirmUnbind() {
        DialogUtils2.showMessageDialog(context, "提示", "请确定您要给该员工解除绑定",
                "确定", "取消",
                new EmployeeUnbindClickListener(this),
                new EmployeeDetailsDialogListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before its request starts, so one setting of a flag leads to
        // exactly one reload.
        if (needReloadDetail) {
            needReloadDetail = false;
            loadEmployeeDetail();
        }
        if (needReloadInsurance) {
            needReloadInsurance = false;
            loadInsuredInfo();
        }
    }

    /**
     * Static, so it can be called without an instance. It reads the cached star-count record,
     * creates one when none is cached, sets createBusinessOrder and saves the record back. The
     * context argument is not read.
     */
    public static void markBusinessOrderCreated(Context context) {
        EntityGiveStarCount giveStarCount = GiveStarCountCache.getInstance().getGiveStarCount();
        if (giveStarCount == null) {
            giveStarCount = new EntityGiveStarCount();
        }
        giveStarCount.createBusinessOrder = true;
        GiveStarCountCache.getInstance().saveGiveStarCount(giveStarCount);
    }

}
