/*
 * Shows one hosting account's details passed in the launching intent and lists its payment schemes
 * through a scheme-list request. Setup reads accountId, businessTypeFlag and the serialized
 * account detail from the intent and fills the text fields at once. It then requests schemes from
 * TrusteeshipApi.loadSchemeList, whose rows go into paymentSchemeList, the list that backs
 * paymentSchemeAdapter. Tapping the register-person field starts TrusteeshipRegisterPersonActivity
 * with the account id, that scheme list and the business flag.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.view.MListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipAccountSchemeAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityTrusteeshipAccountDetail;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;
import com.talnetro.hrs100.network.TrusteeshipApi;
import com.talnetro.hrs100.prefs.CityDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @description 托管账户 详情
 */
public class TrusteeshipAccountDetailActivity extends BaseActivity {

    @ViewInject(R.id.textAccountName)
    TextView textAccountName;

    @ViewInject(R.id.textAccountNum)
    TextView textAccountNum;

    @ViewInject(R.id.textTrusteeshipType)
    TextView textTrusteeshipType;

    @ViewInject(R.id.textEffectiveTime)
    TextView textEffectiveTime;

    @ViewInject(R.id.textPaymentCity)
    TextView textPaymentCity;

    @ViewInject(R.id.textRegisterPerson)
    TextView textRegisterPerson;

    @ViewInject(R.id.textIncreaseDeadline)
    TextView textIncreaseDeadline;

    @ViewInject(R.id.textChangeToDeadline)
    TextView textChangeToDeadline;

    @ViewInject(R.id.textDecreaseDeadline)
    TextView textDecreaseDeadline;

    @ViewInject(R.id.textOfficialBillDate)
    TextView textOfficialBillDate;

    @ViewInject(R.id.listViewPayScheme)
    MListView listViewPayScheme; // 缴费方案 列表

    /**
     * Local city store used only to turn the account's cityId into the displayed city path.
     */
    private CityDatabase cityManager;
    TrusteeshipAccountSchemeAdapter paymentSchemeAdapter;
    /**
     * Comes from the intent extra "entityTrusteeshipAccountDetail"; fillAccountDetail reads its
     * fields directly, so the extra must be present.
     */
    private EntityTrusteeshipAccountDetail accountDetail;

    int accountId;
    String businessTypeFlag;
    /**
     * Backs paymentSchemeAdapter and is also sent to the register-person screen, so whatever it
     * holds at click time is what that screen receives.
     */
    List<EntityTrusteeshipPaymentScheme> paymentSchemeList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trusteeship_account_detail);
        subTag = "托管账户详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, and that value is then used both for the scheme
        // request and for the register-person screen.
        accountId = intent.getIntExtra("accountId", 0);
        businessTypeFlag = intent.getStringExtra("businessTypeFlag");
        accountDetail = (EntityTrusteeshipAccountDetail) intent.getSerializableExtra("entityTrusteeshipAccountDetail");

        paymentSchemeAdapter = new TrusteeshipAccountSchemeAdapter(listViewPayScheme, paymentSchemeList, R.layout.list_item_pay_scheme);
        listViewPayScheme.setAdapter(paymentSchemeAdapter);

        cityManager = new CityDatabase(context);

        // Intent data is shown first so the header does not wait on the network; the scheme
        // request follows.
        fillAccountDetail();
        loadAccountDetail();
    }

    @Override
    protected void initListener() {
        listViewPayScheme.setOnItemClickListener(new AccountDetailItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn: // 返回
                finish();
                break;
            case R.id.textRegisterPerson: // 登记缴费人员
                // The list is cast to Serializable for putExtra; registerStatus is passed as 1
                // along with the account id and flag.
                startActivity(new Intent(context, TrusteeshipRegisterPersonActivity.class)
                        .putExtra("accountId", accountId).putExtra("registerStatus", 1)
                        .putExtra("entityPaymentSchemeList", (Serializable) paymentSchemeList)
                        .putExtra("businessTypeFlag", businessTypeFlag));
                break;
        }
    }

    /**
     * 填充 账户详情 数据
     */
    private void fillAccountDetail() {
        TextViewHelper.setText(textAccountName, accountDetail.accountName);
        TextViewHelper.setText(textAccountNum, accountDetail.serialNumber);
        // With an end date the text reads start~end, e.g. "A~B"; when the end date is empty only
        // the start date is shown.
        if (!TextUtils.isEmpty(accountDetail.validEndDate)) {
            TextViewHelper.setText(textEffectiveTime,
                    accountDetail.validStartDate + "~" + accountDetail.validEndDate);
        } else {
            TextViewHelper.setText(textEffectiveTime, accountDetail.validStartDate);
        }

        // When no city is found, the city field keeps its layout text; an empty FirstName drops
        // the first segment, giving "Second-Name" instead of "First-Second-Name".
        EntityNewCity city = cityManager.queryCity(accountDetail.cityId, "");
        if (city != null) {
            if (TextUtils.isEmpty(city.FirstName)) {
                textPaymentCity.setText(city.SecondName + "-" + city.Name);
            } else {
                textPaymentCity.setText(city.FirstName + "-" + city.SecondName + "-" + city.Name);
            }
        }

        TextViewHelper.setText(textTrusteeshipType, accountDetail.hostingTypeName);

        // Each deadline is payModeName, then the day value, then the character for day; e.g.
        // payModeName "X" and newDueDate 15 give "X15日".
        textIncreaseDeadline.setText(accountDetail.payModeName + accountDetail.newDueDate + "日");
        textChangeToDeadline.setText(accountDetail.payModeName + accountDetail.intoDueDate + "日");
        textDecreaseDeadline.setText(accountDetail.payModeName + accountDetail.attritionDueDate + "日");
        textOfficialBillDate.setText(accountDetail.payModeName + accountDetail.paymentDate + "日");
    }

    /**
     * 加载数据
     */
    private void loadAccountDetail() {
        // Results are handled by AccountDetailSchemeListCallback with the account id read from the
        // intent and a fixed second argument of 1.
        TrusteeshipApi.getTimestamp().loadSchemeList(accountId, 1, new AccountDetailSchemeListCallback(this, context));
    }

}
