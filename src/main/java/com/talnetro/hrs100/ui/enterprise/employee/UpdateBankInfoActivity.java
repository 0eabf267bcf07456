/*
 * Edits one employee's bank account name, bank and card number, then submits them. initData reads
 * the employee id and organization id and closes the screen if either is 0. It then takes the
 * employee and permission objects from the intent, fills in the fields and requests the bank list.
 * The bank is chosen from a dialog over bankNames, gated by the permission object. saveBankInfo
 * checks the three inputs in order before sending the updated EntityInsured.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityInsuredAuthority;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import org.xutils.view.annotation.ViewInject;

/**
 * 说明：修改员工银行帐号
 * <p>
 */
public class UpdateBankInfoActivity extends BaseActivity {

    EntityInsured entityInsured;// 员工信息
    /**
     * Items for the bank picker dialog. The dialog is not opened while this is empty.
     */
    String[] bankNames;// 银行名列表
    String[] bankCodes;// 银行代码列表
    private int employeeId;// 员工id
    private EntityInsuredAuthority entityInsuredAuthority;// 员工编辑权限
    private int orgID;// 当前企业组织id,用于获取数据
    @ViewInject(R.id.editBankAccountName)
    EditText editBankAccountName;// 账户名称
    @ViewInject(R.id.textBelongBank)
    TextView textBelongBank;// 所属银行

    @ViewInject(R.id.editBankCardNum)
    EditText editBankCardNum;// 银行卡号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bank_info);
        subTag = "修改银行信息页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orgID = BaseApplication.appPreferences.getOrgId();
        employeeId = intent.getIntExtra("employeeId", 0);
        // A missing extra reads as 0, so if either id is absent the screen closes.
        if (employeeId == 0 || orgID == 0) {
            showShortToast("数据加载有误,请稍后重试!");
            finish();
            return;
        }
        entityInsured = (EntityInsured) intent.getSerializableExtra("entityInsured");
        entityInsuredAuthority = (EntityInsuredAuthority) intent.getSerializableExtra("entityInsuredAuthority");
        // A blank entity means the field writes in fillData and saveBankInfo never hit null when
        // no entity was passed.
        if (entityInsured == null) {
            entityInsured = new EntityInsured();
        }

        fillData();
        loadBankList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textBelongBank:// 所属银行
                // With no permission object a toast is shown. With a permission object but no
                // canEditBankCode, or with an empty bank list, the tap does nothing.
                if (entityInsuredAuthority != null) {
                    if (entityInsuredAuthority.canEditBankCode) {
                        if (!ListUtils.isEmpty(bankNames)) {
                            DialogUtils2.showLongItemDialog(context, "请选择银行", bankNames, new UpdateBankInfoItemClickListener(this));
                        }
                    }
                } else {
                    showShortToast("该员工暂不支持修改所属银行信息");
                }
                break;
            case R.id.btnSave:// 保存
                saveBankInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 填充已存在的数据
     */
    private void fillData() {
        if (entityInsured != null) {
            // Puts the intent's employee id on the entity, which is the object saveBankInfo sends.
            entityInsured.employeeId = employeeId;
            setTextIfNotEmpty(editBankAccountName, entityInsured.bankAccountName);
            setTextIfNotEmpty(textBelongBank, entityInsured.bankFullname);
            setTextIfNotEmpty(editBankCardNum, entityInsured.bankCardNo);
        }
        // Without a permission object, both fields keep the enabled state set in the layout.
        if (entityInsuredAuthority != null) {
            if (entityInsuredAuthority.canEditBankAccountName) {
                editBankAccountName.setEnabled(true);
            } else {
                editBankAccountName.setEnabled(false);
            }
            if (entityInsuredAuthority.canEditBankCardNo) {
                editBankCardNum.setEnabled(true);
            } else {
                editBankCardNum.setEnabled(false);
            }
        }
    }

    /**
     * 设置文本
     */
    private void setTextIfNotEmpty(View view, String value) {
        // An empty value leaves the layout's text or hint in place. EditText is a subclass of
        // TextView, so both branches reach the same setText.
        if (!TextUtils.isEmpty(value)) {
            if (view instanceof EditText) {
                ((EditText) view).setText(value);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
        }
    }

    /**
     * 获取银行列表
     */
    private void loadBankList() {
        EnterpriseNetwork.getTimestamp().getBankList("", new UpdateBankInfoBankListCallback(this, context));
    }

    /**
     * 保存员工银行信息
     */
    private void saveBankInfo() {
        String bankAccountName = editBankAccountName.getText().toString().trim();
        if (TextUtils.isEmpty(bankAccountName)) {
            showShortToast("请填写账户名称");
            return;
        }
        // The account name is written to the entity before the later checks, so it stays changed
        // in memory even if a later check fails.
        entityInsured.bankAccountName = bankAccountName;// 户主
        final String bankName = textBelongBank.getText().toString().trim();
        // The bank counts as chosen only if entityInsured.bankCode is non-empty and the label has
        // text. Label text on its own does not pass this check.
        if (TextUtils.isEmpty(entityInsured.bankCode) || TextUtils.isEmpty(bankName)) {
            showShortToast("请选择所属银行");
            return;
        }


        String bankCardNum = editBankCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(bankCardNum)) {
            showShortToast("请填写银行卡号");
            return;
        }
        entityInsured.bankCardNo = bankCardNum;// 银行卡号
        EnterpriseNetwork.getTimestamp().changeBankCardInfo(orgID, entityInsured, new UpdateBankInfoResultCallback(this, context));
    }
}
