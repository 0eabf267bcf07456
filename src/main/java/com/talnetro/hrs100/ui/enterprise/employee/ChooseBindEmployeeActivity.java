/*
 * Binds a pending application to an employee record, either one already on file or one created
 * here. initData closes the screen when no organisation id or application is available. Otherwise
 * it searches employees by the applicant's name and prefills name and phone, locking the phone
 * when the application already carries one. A pick from the list is handled by
 * ChooseBindEmployeeItemClickListener, and creation by ChooseBindEmployeeGeneralResultCallback.
 * bindApplication sends an examine record linking the applicant to employeeId, and showBindDialog
 * shows the follow-up choices.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.MListView;
import com.google.gson.GsonBuilder;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.InsuredAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.entity.EntityApplicationList;
import com.talnetro.hrs100.entity.EntityGroup;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

// 选择绑定的员工页面
public class ChooseBindEmployeeActivity extends BaseActivity {

    @ViewInject(R.id.listViewInsured) MListView insuredListView;
    @ViewInject(R.id.textChooseAInsured) TextView chooseInsuredToggle;
    @ViewInject(R.id.textCreateAndBind) TextView createBindToggle;
    @ViewInject(R.id.linearTest) LinearLayout insuredLayout;
    @ViewInject(R.id.editName) EditText nameEdit;
    @ViewInject(R.id.editPhone) EditText phoneEdit;
    @ViewInject(R.id.relativeCreateAndBind) RelativeLayout createBindLayout;
    // 投保人适配器
    InsuredAdapter insuredAdapter;
    // 被选择的申请
    private EntityApplicationList application;
    private int enterpriseId;
    /**
     * Employee to bind to, read by bindApplication; it starts at 0 and must hold the chosen
     * employee before binding.
     */
    int employeeId;
    /**
     * Text colors for the phone field when it is editable and when it is locked.
     */
    private int textColor, hintColor;
    /**
     * Arrow icons swapped on the two section toggles to show whether each section is open.
     */
    private Drawable arrowUpDrawable, arrowDownDrawable;
    // 投保人列表
    List<EntityInsured> insuredItems = new ArrayList<>();
    /**
     * Holds a single EntityGroup for the current user's group, used as the department list when
     * creating an employee here.
     */
    List<EntityGroup> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bind_employee);
        subTag = "选择绑定的员工页面";
        init();
    }

    @Override
    protected void initView() {
        // Resolved once here so the toggles and the phone field reuse them.
        arrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.ic_next_all_normal_up);
        arrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.ic_next_all_normal_down);
        textColor = ContextCompat.getColor(context, R.color.text_color);
        hintColor = ContextCompat.getColor(context, R.color.text_hint_color_deep);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        application = (EntityApplicationList) intent.getSerializableExtra("entityApplication");
        // Both an organisation id and the application from the intent are required; without
        // either, the screen closes before any list set-up.
        if (enterpriseId == 0 || null == application) {
            showShortToast("数据加载有误,请稍后重试!");
            finish();
        } else {
            groups.clear();
            // Employees created here are placed in the user's stored group; only its id is filled,
            // and the name is left empty.
            int groupId = BaseApplication.appPreferences.getGroupId();
            groups.add(new EntityGroup(groupId, ""));
            insuredAdapter = new InsuredAdapter(insuredListView, insuredItems, R.layout.list_item_enterprise_insured);
            insuredListView.setAdapter(insuredAdapter);
            // 如果没有姓名
            if (TextUtils.isEmpty(application.name)) {
                // With no applicant name there is nothing to search by, so the existing-employee
                // section is hidden.
                chooseInsuredToggle.setVisibility(View.GONE);
                insuredListView.setVisibility(View.GONE);
            } else { // 根据姓名去查询
                nameEdit.setText(application.name);
                // Searches as soon as the screen opens; results go to
                // ChooseBindEmployeeListResultCallback.
                queryByName();
            }
            // 如果手机号为空
            if (TextUtils.isEmpty(application.mobile)) {
                phoneEdit.setTextColor(textColor);
                phoneEdit.setEnabled(true);
            } else {
                // A phone already on the application is shown in the hint color and locked, so
                // creation uses that number.
                phoneEdit.setText(application.mobile);
                phoneEdit.setTextColor(hintColor);
                phoneEdit.setEnabled(false);
            }
        }
    }

    @Override
    protected void initListener() {
        // 投保人列表监听
        insuredListView.setOnItemClickListener(new ChooseBindEmployeeItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:  // 返回按钮
                finish();
                break;

            case R.id.textCreateAndBind:  // 创建并绑定
                // Each toggle flips its section between GONE and VISIBLE and swaps the arrow to
                // match: up when open, down when closed.
                if (createBindLayout.getVisibility() == View.GONE) {
                    createBindToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                    createBindLayout.setVisibility(View.VISIBLE);
                } else {
                    createBindToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
                    createBindLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.textChooseAInsured:  // 选择投保人
                if (insuredListView.getVisibility() == View.GONE) {
                    chooseInsuredToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                    insuredListView.setVisibility(View.VISIBLE);
                    // insuredLayout follows the list's visibility, so the two show and hide
                    // together.
                    insuredLayout.setVisibility(View.VISIBLE);
                } else {
                    chooseInsuredToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
                    insuredListView.setVisibility(View.GONE);
                    insuredLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.btnCreateAndBind:  // 创建并绑定
                String name = nameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                // Only the name is validated here; the phone is passed as entered, and ID card and
                // position are sent empty.
                if (InputValidator.validateRealName(context, false, name, "员工")) {
                    // 把所选取的部门列表信息转成Json格式
                    String groupJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(groups);
                    EnterpriseNetwork.getTimestamp().addEmployee(name, phone, "", "", groupJson, new ChooseBindEmployeeGeneralResultCallback(this, context));
                }
                break;
        }
    }

    // 绑定
    final void bindApplication() {
        // Sends the applicant's usermemberID, employeeId and enterpriseId to addExamineRecord with
        // a fixed 1.
        EnterpriseNetwork.getTimestamp().addExamineRecord(application.usermemberID, employeeId, enterpriseId, 1, new ChooseBindEmployeeBindResultCallback(this, context));
    }

    // 显示弹出确认框
    final void showBindDialog() {
        try {
            // 设置刷新界面
            EnterpriseApplicationListActivity.needRefresh = true;
            LayoutInflater inflater = LayoutInflater.from(context);
            // The dialog is stored in the static DialogUtils2.messageDialog field, replacing
            // whatever it held.
            DialogUtils2.messageDialog = new Dialog(context, R.style.full_screem_dialog3);
            View contentView = inflater.inflate(R.layout.dialog_bind_employee, null);
            Button continueButton = (Button) contentView.findViewById(R.id.buttonContinueHandleApplication);
            Button checkButton = (Button) contentView.findViewById(R.id.buttonCheckEmployeeInfo);
            continueButton.setOnClickListener(new ChooseBindEmployeeCloseListener(this));
            checkButton.setOnClickListener(new ChooseBindEmployeeDetailsClickListener(this));
            DialogUtils2.messageDialog.setTitle(null);
            // Not cancelable, so the user leaves it only through one of its two buttons.
            DialogUtils2.messageDialog.setCancelable(false);
            DialogUtils2.messageDialog.setContentView(contentView);
            DialogUtils2.messageDialog.show();
        } catch (Exception e) {
            // Failures while inflating or showing are logged and swallowed, leaving the screen
            // without the dialog.
            MLog.e("DialogUtils", "showMessageDialog" + e.toString());
        }
    }

    // 根据员工名称查询员工
    private void queryByName() {
        // Searches by the application's name rather than the edited field, with a fixed 1 as the
        // second argument.
        EnterpriseNetwork.getTimestamp().getEmployeeList(application.name, 1, new ChooseBindEmployeeListResultCallback(this, context));
    }
}
