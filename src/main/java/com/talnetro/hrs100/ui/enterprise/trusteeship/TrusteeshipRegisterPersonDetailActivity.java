/*
 * Shows the detail of one registered trusteeship employee. initData reads the account, register
 * record and status from the launching intent, hides or shows the resignation section, then
 * requests the record by registerId with a RegisterPersonDetailCallback. onClick either closes the
 * screen or, once registerPerson is set, opens that employee's payment record history for the same
 * account.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityRegisterPerson;
import com.talnetro.hrs100.network.TrusteeshipApi;

import org.xutils.view.annotation.ViewInject;

/**
 * 托管在册人员详情
 */

public class TrusteeshipRegisterPersonDetailActivity extends BaseActivity {

    @ViewInject(R.id.textInsuredName)
    TextView insuredNameText;
    @ViewInject(R.id.textInsuredIdNum)
    TextView insuredIdNumText;
    @ViewInject(R.id.textHouseholdCity)
    TextView householdCityText;
    @ViewInject(R.id.relativeHouseholdCity)
    RelativeLayout householdCityLayout;

    //离职部分
    @ViewInject(R.id.relativeDecrease)
    RelativeLayout decreaseLayout;

    @ViewInject(R.id.textInsuredCity)
    TextView insuredCityText;
    @ViewInject(R.id.textScheme)
    TextView schemeText;
    @ViewInject(R.id.textBaseNumber)
    TextView baseNumberText;
    @ViewInject(R.id.textHospital)
    TextView hospitalText;
    @ViewInject(R.id.relativeHospitalInfo)
    RelativeLayout hospitalInfoLayout;
    @ViewInject(R.id.textIncreaseMonth)
    TextView increaseMonthText;
    @ViewInject(R.id.textIncreaseHandleDate)
    TextView increaseHandleDateText;
    @ViewInject(R.id.textDecreaseMonth)
    TextView decreaseMonthText;
    @ViewInject(R.id.textDecreaseHandleDate)
    TextView decreaseHandleDateText;
    @ViewInject(R.id.textPaymentRecordCount)
    TextView paymentRecordCountText;

    /**
     * Both IDs default to 0 when the launching intent lacks them. registerId is sent with the
     * detail request, and accountId is passed on to the payment history screen.
     */
    private int registerId;
    private int accountId;

    String businessType;

    /**
     * Stays null until something outside this class's own methods assigns it, and the payment
     * history row does nothing while it is null.
     */
    EntityRegisterPerson registerPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_person_detail);
        subTag = "在册人员详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        accountId = intent.getIntExtra("accountId", 0);
        registerId = intent.getIntExtra("registerId", 0);
        int registerStatus = intent.getIntExtra("registerStatus", 0);
        businessType = intent.getStringExtra("businessTypeFlag");

        // Only status 1 hides the section; a missing extra reads as 0 and so leaves it shown.
        if (registerStatus == 1) {//隐藏离职部分
            decreaseLayout.setVisibility(View.GONE);
        } else {
            decreaseLayout.setVisibility(View.VISIBLE);
        }
        // The request runs last, after the extras are stored, because loadDetail reads registerId.
        loadDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativePaymentRecordHistory:
                //缴纳记录
                if (registerPerson != null) {
                    // The employee ID is taken from the loaded record, not from the intent, which
                    // is why the null check above is needed.
                    startActivity(new Intent(context, TrusteeshipPaymentRecordHistoryActivity.class)
                            .putExtra("accountId", accountId)
                            .putExtra("employeeId", registerPerson.employeeId));
                }
                break;
        }
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        TrusteeshipApi.getTimestamp().loadRegisteredEmployee(registerId, new RegisterPersonDetailCallback(this, context));
    }
}
