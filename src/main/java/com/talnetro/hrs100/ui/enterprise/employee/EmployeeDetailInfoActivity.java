/*
 * Shows one employee's details, fetched from the server by id, in four sections: basic info with
 * departments, household registration, bank account and contact details. Each of the last three
 * sections swaps to its own empty-state layout when all of its fields are blank. start() passes
 * employeeId and acTag, initData checks the id and requests the detail, and fillData turns
 * entityInsured and dtoInsured into views once both are set. The public static needRefresh flag is
 * read in onResume, where a true value starts a fresh load. When acTag holds the order-creation
 * tag, leaving the screen sends entityInsured back as the result.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.entity.EntityGroup;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityInsuredAuthority;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 员工详情信息页面
 */
public class EmployeeDetailInfoActivity extends BaseActivity {

    /** 刷新标识 */
    public static boolean needRefresh = false;

    /**
     * Basic-info views; fillData only writes name, phone, id card and position when the new value
     * is non-empty.
     */
    @ViewInject(R.id.textName) TextView nameText;
    @ViewInject(R.id.textPhone) TextView phoneText;
    @ViewInject(R.id.textIdCard) TextView idCardText;
    @ViewInject(R.id.textPosition) TextView positionText;
    @ViewInject(R.id.textRegisterCity) TextView registerCityText;
    @ViewInject(R.id.textRegisterProperties) TextView registerPropertiesText;
    /**
     * Shown instead of noRegisterInfoLayout once any household field is present.
     */
    @ViewInject(R.id.relativeRegisterInfo) RelativeLayout registerInfoLayout;

    @ViewInject(R.id.textAccount) TextView accountText;
    @ViewInject(R.id.textBelongBank) TextView belongBankText;
    @ViewInject(R.id.textBankCardNum) TextView bankCardNumText;
    @ViewInject(R.id.relativeBankInfo) RelativeLayout bankInfoLayout;

    @ViewInject(R.id.textEmail) TextView emailText;
    @ViewInject(R.id.textQQ) TextView qqText;
    @ViewInject(R.id.textWeChat) TextView wechatText;
    @ViewInject(R.id.textTel) TextView telText;
    @ViewInject(R.id.textAddress) TextView addressText;
    @ViewInject(R.id.relativeContactInfo) RelativeLayout contactInfoLayout;

    /**
     * Empty-state layouts for the three sections; clicking one opens the same edit screen as that
     * section's edit button.
     */
    @ViewInject(R.id.relativeNoRegisterInfo) RelativeLayout noRegisterInfoLayout;
    @ViewInject(R.id.relativeNoBankInfo) RelativeLayout noBankInfoLayout;
    @ViewInject(R.id.relativeNoContactInfo) RelativeLayout noContactInfoLayout;

    @ViewInject(R.id.textDepartment) TextView departmentText;

    private String acTag;             // 请求此页面的界面标识

    /**
     * Zero means the intent had no id, because getIntExtra falls back to 0, and the screen closes.
     */
    private int employeeId;
    DtoInsured dtoInsured;
    EntityInsured entityInsured;
    EntityInsuredAuthority entityInsuredAuthority;
    /**
     * One list instance for the life of the screen; fillData clears and refills it, and it is
     * passed as a Serializable extra to the base-info editor.
     */
    List<EntityGroup> entityGroupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_detail_info);
        subTag = "员工详细信息页面";

        init();
    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        // A missing extra and an explicit 0 both take the error branch below.
        employeeId = data.getIntExtra("employeeId", 0);
        acTag = data.getStringExtra("acTag");

        if (employeeId == 0) {
            showShortToast("数据加载有误,请稍后重试!");
            finish();
        } else {
            // Clearing the flag before the first load keeps onResume from sending a second request
            // for the same data if the flag was left true.
            needRefresh = false;
            loadEmployeeDetail();
        }
    }

    /**
     * acTag names the calling screen; only the order-creation tag changes what happens on leaving,
     * in onClick and onBackPressed.
     */
    public static void start(Context context, int employeeId, String acTag) {
        context.startActivity(new Intent(context, EmployeeDetailInfoActivity.class)
                .putExtra("acTag", acTag)
                .putExtra("employeeId", employeeId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                if (TextUtils.equals(acTag, "企业代理社保订单创建页面")) {
                    // 从企业代理社保订单创建页面进入时, 把员工详细信息返回给上一个页面
                    setResult(RESULT_OK, new Intent().putExtra("entity1", entityInsured));
                }
                // With any other acTag no result is set, so the caller gets the default cancelled
                // result.
                finish();
                break;

            case R.id.imageBtnEditBaseInfo:   // 修改基本信息
                // entityGroupList holds the departments from the last fillData that had a
                // non-empty group list, or is empty if none has arrived.
                startActivity(new Intent(context, UpdateBaseInfoActivity.class)
                        .putExtra("employeeId", employeeId)
                        .putExtra("entityInsured", entityInsured)
                        .putExtra("entityInsuredAuthority", entityInsuredAuthority)
                        .putExtra("entityGroupList", (Serializable) entityGroupList));
                break;

            case R.id.imageBtnRegisterTips:   // 户籍信息提示
                // The dialog only shows an explanatory message with one confirm button.
                DialogUtils2.showMessageDialog(context, "提示", "用于社保缴纳等业务", "确定", null, new EmployeeDetailInfoShowDialogListener(this), null);
                break;

            case R.id.imageBtnEditRegisterInfo:
            // The edit icon and the empty-state layout both open the same screen, so one screen
            // both adds and changes household info.
            case R.id.relativeNoRegisterInfo:
                // 修改或添加户籍信息
                startActivity(new Intent(context, UpdateRegisterInfoActivity.class)
                        .putExtra("employeeId", employeeId)
                        .putExtra("entityInsured", entityInsured)
                        .putExtra("entityInsuredAuthority", entityInsuredAuthority)
                );
                break;

            case R.id.imageBtnBankTips:       // 银行信息提示
                DialogUtils2.showMessageDialog(context, "提示", "用于工资代发等业务", "确定", null, new EmployeeDetailInfoCloseDialogListener(this), null);
                break;

            case R.id.imageBtnEditBankInfo:
            case R.id.relativeNoBankInfo:
                // 修改或添加银行信息
                startActivity(new Intent(context, UpdateBankInfoActivity.class)
                        .putExtra("employeeId", employeeId)
                        .putExtra("entityInsured", entityInsured)
                        .putExtra("entityInsuredAuthority", entityInsuredAuthority)
                );
                break;

            case R.id.imageBtnContactTips:    // 联系方式提示
                DialogUtils2.showMessageDialog(context, "提示", "用于企业通讯录", "确定", null, new EmployeeDetailInfoCancelDialogListener(this), null);
                break;

            case R.id.imageBtnEditContactInfo:
            // Unlike the other edit screens, the contact editor receives no authority object.
            case R.id.relativeNoContactInfo:
                // 修改或添加联系方式
                startActivity(new Intent(context, UpdateContactInfoActivity.class)
                        .putExtra("employeeId", employeeId)
                        .putExtra("entityInsured", entityInsured)
                );
                break;

            default:
                break;
        }
    }

    /**
     * 获取员工详情
     */
    private void loadEmployeeDetail(){
        // The response is handled by the callback built with this activity and its context.
        EnterpriseNetwork.getInstance().getEmployeeDetail(employeeId, 0, new EmployeeDetailInfoLoadResultCallback(this, context));
    }

    /**
     * 加载数据
     */
    public void fillData(){
        // Requires entityInsured and dtoInsured to be set. Some null or empty values leave a view's
        // current text as it is, so text from an earlier load can stay.
        setTextIfNotEmpty(nameText, entityInsured.name);

        setTextIfNotEmpty(phoneText, entityInsured.mobile);

        setTextIfNotEmpty(idCardText, entityInsured.identityCard);

        setTextIfNotEmpty(positionText, entityInsured.postioin);

        // Departments are replaced only when the server returns a non-empty group list; an empty
        // or missing list keeps the earlier departments and their text.
        if (!ListUtils.isEmpty(dtoInsured.groupList)) {
            entityGroupList.clear();
            entityGroupList.addAll(dtoInsured.groupList);
            showDepartments();
        }
        // 户籍信息
        if (TextUtils.isEmpty(entityInsured.fromProvinceName)
                && TextUtils.isEmpty(entityInsured.fromCityName)
                && TextUtils.isEmpty(entityInsured.fromCountryName)
                && entityInsured.registeredResidenceId == 0) {

            // Reached only when province, city and county names are all empty and
            // registeredResidenceId is 0; any one of them shows the detail layout.
            noRegisterInfoLayout.setVisibility(View.VISIBLE);
            registerInfoLayout.setVisibility(View.GONE);

        } else {

            noRegisterInfoLayout.setVisibility(View.GONE);
            registerInfoLayout.setVisibility(View.VISIBLE);

            // Both names are needed: a province with an empty city leaves registerCityText as it
            // was. The county name is only used in the emptiness check.
            if (! TextUtils.isEmpty(entityInsured.fromProvinceName)
                    && ! TextUtils.isEmpty(entityInsured.fromCityName)){

                registerCityText.setText(entityInsured.fromProvinceName + " " + entityInsured.fromCityName);
            }

            // 0 clears the text and 1 or 2 set a label; any other id matches no case and leaves
            // the previous text in place.
            switch (entityInsured.registeredResidenceId) {
                case 0:
                    registerPropertiesText.setText("");
                    break;
                case 1:
                    registerPropertiesText.setText("城镇户口");
                    break;
                case 2:
                    registerPropertiesText.setText("农村户口");
                    break;
            }
        }
        // 银行信息
        if (TextUtils.isEmpty(entityInsured.bankAccountName)
                && TextUtils.isEmpty(entityInsured.bankCardNo)
                && TextUtils.isEmpty(entityInsured.bankCode)
                && TextUtils.isEmpty(entityInsured.bankFullname)) {

            // All four bank fields must be empty to show the empty state; bankCode counts for that
            // check but is never displayed.
            noBankInfoLayout.setVisibility(View.VISIBLE);
            bankInfoLayout.setVisibility(View.GONE);

        } else {

            noBankInfoLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.VISIBLE);

            // These fields are set even when null or empty, which clears the view, unlike the
            // header fields that use setTextIfNotEmpty.
            accountText.setText(entityInsured.bankAccountName);

            bankCardNumText.setText(entityInsured.bankCardNo);

            belongBankText.setText(entityInsured.bankFullname);
        }
        // 联系方式
        if (TextUtils.isEmpty(entityInsured.email)
                && TextUtils.isEmpty(entityInsured.qqNo)
                && TextUtils.isEmpty(entityInsured.wechatNo)
                && TextUtils.isEmpty(entityInsured.telephoneNo)
                && TextUtils.isEmpty(entityInsured.address)) {

            // Any one of the five contact fields being non-empty is enough to show the contact
            // layout.
            noContactInfoLayout.setVisibility(View.VISIBLE);
            contactInfoLayout.setVisibility(View.GONE);

        } else {

            noContactInfoLayout.setVisibility(View.GONE);
            contactInfoLayout.setVisibility(View.VISIBLE);

            // As with the bank fields, each contact field is written as is, so an empty value
            // blanks its view.
            emailText.setText(entityInsured.email);

            qqText.setText(entityInsured.qqNo);

            wechatText.setText(entityInsured.wechatNo);

            telText.setText(entityInsured.telephoneNo);

            addressText.setText(entityInsured.address);
        }
    }

    /**
     * Null or "" leaves the view's current text unchanged instead of clearing it.
     */
    private void setTextIfNotEmpty(TextView view, String value) {
        if (!TextUtils.isEmpty(value)) {
            view.setText(value);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the load, so one raised flag causes exactly one reload.
        if (needRefresh) {
            needRefresh = false;
            loadEmployeeDetail();
        }
    }

    /**
     * 展示部门
     */
    private void showDepartments(){
        // Joins group names with line breaks: groups "A" and "B" give "A\nB". Because the check is
        // on the running string, an empty first name is replaced rather than joined, so "" then
        // "B" gives "B".
        String department = "";

        for (EntityGroup entityGroup : entityGroupList){
            if (TextUtils.isEmpty(department)){
                department = entityGroup.groupName;
            }else{
                department += "\n" + entityGroup.groupName;
            }
            // The text is set on each pass, so after the loop it holds the full joined string.
            departmentText.setText(department);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the return button: the result is set and finish is called directly, so
        // super.onBackPressed is skipped.
        if (TextUtils.equals(acTag, "企业代理社保订单创建页面")) {
            setResult(RESULT_OK, new Intent().putExtra("entity1", entityInsured));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
