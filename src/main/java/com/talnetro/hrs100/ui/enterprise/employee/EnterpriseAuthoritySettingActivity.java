/*
 * Loads and saves which items the organisation's employees may see: the address book with its
 * per-field switches, personnel records and announcements. initData reads the organisation id and
 * requests the current settings, with ShowItemLoadCallback receiving the response. The save button
 * copies every toggle and checkbox into showItem and sends it through EnterpriseNetwork. Changes
 * to the address-book toggle go to AuthorityCheckListener.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoEnterpriseShowItem;
import com.talnetro.hrs100.network.EnterpriseApi;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import org.xutils.view.annotation.ViewInject;

/** 企业权限设置页面 */
public class EnterpriseAuthoritySettingActivity extends BaseActivity {

    @ViewInject(R.id.toggleEmployeeContactList) ToggleButton employeeContactToggle;
    @ViewInject(R.id.cbPhone) CheckBox phoneCheck;
    @ViewInject(R.id.cbTel) CheckBox telCheck;
    @ViewInject(R.id.cbQQ) CheckBox qqCheck;
    @ViewInject(R.id.cbWeChat) CheckBox wechatCheck;
    @ViewInject(R.id.cbEmail) CheckBox emailCheck;
    @ViewInject(R.id.cbAddress) CheckBox addressCheck;
    @ViewInject(R.id.cbDepartment) CheckBox departmentCheck;
    @ViewInject(R.id.cbPosition) CheckBox positionCheck;
    @ViewInject(R.id.relativeContactDetail) RelativeLayout contactDetailLayout;
    @ViewInject(R.id.togglePersonnelRecords) ToggleButton personnelRecordsToggle;
    @ViewInject(R.id.toggleEnterpriseNotice) ToggleButton enterpriseNoticeToggle;

    /**
     * Null until the load callback fills it; saving creates a fresh instance when it is still
     * null.
     */
    DtoEnterpriseShowItem showItem;

    private int enterpriseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_authority_setting);
        subTag = "企业权限设置页面";

        init();
    }

    @Override
    protected void initData() {
        enterpriseId = BaseApplication.appPreferences.getOrgId();

        loadShowItem();
    }

    @Override
    protected void initListener() {
        employeeContactToggle.setOnCheckedChangeListener(new AuthorityCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

            case R.id.btnRight:     // 保存
                saveShowConfiguration();
                break;

            default:
                break;
        }
    }

    /** 获取员工可见配置项 */
    private void loadShowItem() {
        EnterpriseApi.getTimestamp().loadEnterpriseShowItem(enterpriseId, new ShowItemLoadCallback(this, context));
    }

    /**
     * 保存
     * 可见不可见的配置
     */
    private void saveShowConfiguration(){

        // Saving before the load returns still works, but any fields this method does not set keep
        // their defaults.
        if (showItem == null){
            showItem = new DtoEnterpriseShowItem();
        }

        // All eleven flags are written from the current view state on every save, whether or not
        // the user changed them.
        showItem.seeAddressBook = employeeContactToggle.isChecked();
        showItem.seePersonnelRecord = personnelRecordsToggle.isChecked();
        showItem.seeAnnouncement = enterpriseNoticeToggle.isChecked();

        // Field checkboxes are saved as shown even when the address-book toggle is off.
        showItem.seeABook_mobile = phoneCheck.isChecked();
        showItem.seeABook_tel = telCheck.isChecked();
        showItem.seeABook_qq = qqCheck.isChecked();
        showItem.seeABook_wechat = wechatCheck.isChecked();
        showItem.seeABook_email = emailCheck.isChecked();
        showItem.seeABook_address = addressCheck.isChecked();

        showItem.seeABook_department = departmentCheck.isChecked();
        showItem.seeABook_job = positionCheck.isChecked();

        EnterpriseNetwork.getInstance().changeShowConfiguration(enterpriseId, showItem, new AuthoritySaveCallback(this, context));
    }
}
