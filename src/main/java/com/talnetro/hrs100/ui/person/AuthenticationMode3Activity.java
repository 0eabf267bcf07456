/*
 * Employee authentication against a company the user has bound. initData reads the cached
 * bindings, selects the first one and shows it. showBindInfo displays the company's full name and
 * requests employee information for its organization id through AuthenticationMode3InfoCallback.
 * With more than one binding, the company name becomes a dropdown whose dialog lists short names,
 * handled by AuthenticationMode3ItemClickListener. Submit sends the displayed name and ID card
 * together with the selected binding's short name, employee id and organization id.
 */
package com.talnetro.hrs100.ui.person;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.storage.EnterpriseBindInfoCache;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.network.EnterpriseApi;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 员工认证Activity
 */
public class AuthenticationMode3Activity extends BaseActivity {
    @ViewInject(R.id.textMode3CompanyName)
    private TextView companyNameView;

    @ViewInject(R.id.textMode3Name)
    TextView nameView;
    @ViewInject(R.id.textMode3CardNumber)
    TextView cardNumberView;
    @ViewInject(R.id.textTips)
    TextView tipsView;
    @ViewInject(R.id.btnMode3Sure)
    Button sureButton;

    List<EntityEnterpriseBindInfo> bindInfoList;
    /**
     * Starts as the first binding. submit reads it, so it must be non-null, which holds whenever
     * initData found a non-empty list.
     */
    EntityEnterpriseBindInfo currentBindInfo; // 当前选中的绑定信息
    /**
     * Index i matches bindInfoList index i. It is filled only when there are two or more bindings
     * and stays null otherwise.
     */
    String []companyNames;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_authentication_mode3);
        subTag = "个人认证页面(员工认证)";
        init();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        bindInfoList = EnterpriseBindInfoCache.getInstance().getBindInfos();
        // With no bindings the screen closes at once, and currentBindInfo and companyNames stay
        // null.
        if (ListUtils.isEmpty(bindInfoList)) {
            showShortToast("请您先绑定企业再进行认证");
            finish();
        } else {
            int size = bindInfoList.size();
            currentBindInfo = bindInfoList.get(0);
            // For example, 3 bindings make the name clickable with a down arrow and fill
            // companyNames with 3 short names. A single binding removes the arrow and disables
            // clicks.
            if (size > 1) {
                companyNameView.setClickable(true);
                Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_down);
                companyNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                companyNames = new String[size];
                for (int i = 0; i < size; i++) {
                    EntityEnterpriseBindInfo bindInfo = bindInfoList.get(i);
                    companyNames[i] = bindInfo.orgShortName;
                }
            } else {
                companyNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                companyNameView.setClickable(false);
            }
            showBindInfo(currentBindInfo);
        }
    }

    /**
     * Package-visible. Each call updates the company name and starts a new employee info request
     * for that binding's organization.
     */
    final void showBindInfo(EntityEnterpriseBindInfo bindInfo) {
        companyNameView.setText(bindInfo.orgFullName);
        EnterpriseApi.getTimestamp().loadEmployeeInfoCanBusiness(bindInfo.ownerOrgId, new AuthenticationMode3InfoCallback(this, context));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textMode3CompanyName:
                // companyNames is null when only one binding exists, so this guard shows a toast
                // instead of opening an empty dialog.
                if(ListUtils.isEmpty(companyNames)) {
                    showShortToast("请先绑定企业");
                    return;
                }
                DialogUtils2.showItemDialog(context, "公司列表", companyNames, new AuthenticationMode3ItemClickListener(this));
                break;
            case R.id.btnMode3Sure:
                submit();
                break;
        }
    }

    private void submit() {
        // Name and ID card come from read-only text views rather than user input, and no
        // validation runs before the request.
        String realName = nameView.getText().toString().trim();
        String idCard = cardNumberView.getText().toString().trim();
        NetworkUserAccount.getTimestamp().authenticateByEmployee(currentBindInfo.orgShortName, currentBindInfo.ownerEmployeeId, idCard, realName, currentBindInfo.ownerOrgId, new AuthenticationMode3Callback(this, this, realName, idCard));
    }
}
