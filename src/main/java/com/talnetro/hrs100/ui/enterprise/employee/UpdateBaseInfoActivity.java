/*
 * Edits an employee's name, phone, ID number, position and departments, then submits them in one
 * request. initData registers with EventBus, reads the department list and entities from the
 * intent, and fills the fields, enabling each one by its permission flag. Tapping the department
 * row opens DepartmentSettingActivity with the current groups. A List posted on the bus is handed
 * to UpdateBaseInfoGroupUpdater on the UI thread. saveBaseInfo checks the fields in order, stops
 * at the first failure, and sends the groups as JSON built from their @Expose fields.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.entity.EntityGroup;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityInsuredAuthority;
import com.talnetro.hrs100.entity.EntitySetDepartmentInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ViewInject;

/**
 * 说明：修改员工基本信息(名称,手机号,  企业组)
 * 依赖 {@link org.greenrobot.eventbus.EventBus}
 * <p>
 */
public class UpdateBaseInfoActivity extends BaseActivity {
    private EntityInsured entityInsured;
    private int employeeId;// 员工id
    private String companyName;// 当前所属组名称
    private EntityInsuredAuthority entityInsuredAuthority;
    @ViewInject(R.id.editEmployeeName)
    EditText editEmployeeName;// 员工名称
    @ViewInject(R.id.editEmployeePhone)
    EditText editEmployeePhone;// 员工电话
    @ViewInject(R.id.editEmployeeId)
    EditText editEmployeeId;// 员工身份号
    @ViewInject(R.id.editPosition)
    EditText editPosition;// 员工岗位
    @ViewInject(R.id.textDepartment)
    TextView textDepartment;// 分组名称(动态列表,每个组名称一行)

    EntitySetDepartmentInfo entitySetDepartmentInfo;// 部门信息

    /**
     * Replaced in initData by the intent extra. The size call, addAll and the for-each loop below
     * need it to be non-null.
     */
    List<EntityGroup> entityGroupList = new ArrayList<>();
    private int textColorNormal;// 正常文本颜色
    private int textColorHint;// 提示文字颜色

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_base_info);
        subTag = "修改基本信息页面";
        init();
    }

    @Override
    protected void initView() {
        // fillData uses these colors to draw editable fields in the normal color and locked ones
        // in the hint color.
        textColorNormal = ContextCompat.getColor(context, R.color.text_color);
        textColorHint = ContextCompat.getColor(context, R.color.text_hint_color_deep);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Registered before the id check, so onDestroy still unregisters on the early-finish path.
        EventBus.getDefault().register(this);// 注册事件

        entityGroupList = (List<EntityGroup>) intent.getSerializableExtra("entityGroupList");// 获取部门列表

        employeeId = intent.getIntExtra("employeeId", 0);
        if (employeeId == 0) {
            showShortToast("数据加载有误,请稍后重试!");
            finish();
            return;
        }
        companyName = BaseApplication.appPreferences.getOrgName();
        entityInsured = (EntityInsured) intent.getSerializableExtra("entityInsured");
        entityInsuredAuthority = (EntityInsuredAuthority) intent.getSerializableExtra("entityInsuredAuthority");
        if (entityInsured == null) {
            entityInsured = new EntityInsured();
        }
        // Must exist before fillData, which adds the groups to its groupIDList.
        entitySetDepartmentInfo = new EntitySetDepartmentInfo();
        fillData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:// 返回
                finish();
                break;
            case R.id.btnSave:// 保存员工信息
                saveBaseInfo();
                break;
            case R.id.relativeDepartment:// 设置部门信息
                // Rebuilt on every tap from the current entityGroupList, clearing groupIDList
                // first so groups are not duplicated. The next screen gets groupId 0 and
                // companyName.
                entitySetDepartmentInfo.groupName = BaseApplication.appPreferences.getOrgName();
                entitySetDepartmentInfo.groupCount = entityGroupList.size();
                entitySetDepartmentInfo.groupIDList.clear();
                entitySetDepartmentInfo.groupIDList.addAll(entityGroupList);
                startActivity(new Intent(context, DepartmentSettingActivity.class).putExtra("entitySetDepartmentInfo", entitySetDepartmentInfo).putExtra("groupId", 0).putExtra("groupName", companyName));
                break;
        }
    }

    /**
     * 填充已存在的数据
     */
    private void fillData() {
        if (entityInsured != null) {
            setTextIfNotEmpty(editEmployeeName, entityInsured.name);
            setTextIfNotEmpty(editEmployeePhone, entityInsured.mobile);
            setTextIfNotEmpty(editEmployeeId, entityInsured.identityCard);
            setTextIfNotEmpty(editPosition, entityInsured.postioin);
            // groupIDList is filled here once, and again after a clear on each tap of the
            // department row.
            entitySetDepartmentInfo.groupIDList.addAll(entityGroupList);
            showDepartments();
        }
        if (entityInsuredAuthority != null) {
            if (entityInsuredAuthority.canEditName) {
                editEmployeeName.setEnabled(true);
                // An editable field is enabled and drawn in the normal color. A locked field is
                // disabled and drawn in the hint color.
                editEmployeeName.setTextColor(textColorNormal);
            } else {
                editEmployeeName.setEnabled(false);
                editEmployeeName.setTextColor(textColorHint);
            }
            if (entityInsuredAuthority.canEditMobile) {
                editEmployeePhone.setEnabled(true);
                editEmployeePhone.setTextColor(textColorNormal);
            } else {
                editEmployeePhone.setEnabled(false);
                editEmployeePhone.setTextColor(textColorHint);
            }
            if ((entityInsuredAuthority.canEditCardNo)) {
                editEmployeeId.setEnabled(true);
                editEmployeeId.setTextColor(textColorNormal);
            } else {
                editEmployeeId.setEnabled(false);
                editEmployeeId.setTextColor(textColorHint);
            }
        }
    }

    /**
     * 设置文本
     *
     * @param editText
     * @param content
     */
    private void setTextIfNotEmpty(EditText editText, String content) {
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
        }
    }

    /**
     * 保存员工基本信息
     */
    private void saveBaseInfo() {
        String employeeName = getTrimmedText(editEmployeeName);
        // Each check returns at its first failure. Fields already copied to entityInsured stay
        // changed in memory even so.
        if (!InputValidator.validateRealName(context, false, employeeName, "员工")) {
            return;
        }
        entityInsured.name = employeeName;

        String employeePhone = getTrimmedText(editEmployeePhone);
        if (!InputValidator.validatePhone(context, true, employeePhone)) {
            return;
        }
        entityInsured.mobile = employeePhone;

        String employeeIdNum = getTrimmedText(editEmployeeId);
        if (!InputValidator.validateIdCard(context, true, employeeIdNum)) {
            return;
        }
        entityInsured.identityCard = employeeIdNum;

        // The position is stored on the entity before it is checked.
        entityInsured.postioin = getTrimmedText(editPosition);
        if (!InputValidator.validatePosition(context, true, entityInsured.postioin)) {
            return;
        }

        // An empty group list sends an empty string. Otherwise only fields marked @Expose are
        // written to the JSON.
        String json = "";
        if (!ListUtils.isEmpty(entityGroupList)) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
            json = gson.toJson(entityGroupList);
        }

        EnterpriseNetwork.getTimestamp().editEmployee(employeeId, 0, entityInsured, json, new UpdateBaseInfoResultCallback(this, context));
    }

    /**
     * 获取已修剪的文本
     *
     * @param editText
     * @return
     */
    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 显示部门
     */
    final void showDepartments() {
        // Example: groups A and B give the text "A\nB". The view is set after each item, and an
        // empty list leaves textDepartment unchanged.
        String departments = "";
        for (EntityGroup entityGroup : entityGroupList) {

            if (TextUtils.isEmpty(departments)) {
                departments = entityGroup.groupName;
            } else {
                departments = departments + "\n" + entityGroup.groupName;
            }
            textDepartment.setText(departments);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first, so unregister only runs for an instance that is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }// 解除注册
    }

    /**
     * 接收设置部门信息
     */
    @Subscribe
    public void onEventMainThread(List<EntityGroup> entityGroupList) {
        // EventBus matches events by erased type, so any posted List reaches this method. A plain
        // @Subscribe delivers on the posting thread, and runOnUiThread moves the update onto the
        // main thread.
        runOnUiThread(new UpdateBaseInfoGroupUpdater(this, entityGroupList));
    }
}
