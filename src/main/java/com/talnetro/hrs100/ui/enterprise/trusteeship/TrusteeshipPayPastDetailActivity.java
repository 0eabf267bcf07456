/*
 * Shows a back-payment task built entirely from the serialized order passed in the intent.
 * initData fills the header month and status, then the insured person's details. It resolves the
 * registered city through CityDatabase into a region label with a household type. It also shows
 * the scheme, hospitals and insured city, and splits the total into the fee part and the late fee.
 * The account type decides whether the hospital and household rows are shown and how the fee row
 * is labelled. Tapping the payment row opens the payment-detail screen with the same order.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderInfoAll;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;

import org.xutils.view.annotation.ViewInject;

/**
 * 补缴任务详情页面
 */
public class TrusteeshipPayPastDetailActivity extends BaseActivity {

    /* 头部信息 */
    @ViewInject(R.id.textHandleMonth) TextView handleMonthText;
    @ViewInject(R.id.textOrderStatus) TextView orderStatusText;

    /* 参保人信息 */
    @ViewInject(R.id.textInsuredName) TextView insuredNameText;
    @ViewInject(R.id.textInsuredIdNum) TextView insuredIdNumText;
    /* 户籍地点 */
    @ViewInject(R.id.textHouseholdCity) TextView householdCityText;
    @ViewInject(R.id.relativeHouseholdCity) RelativeLayout householdCityLayout;

    /* 补缴信息 */
    @ViewInject(R.id.textPayPastMonth) TextView payPastMonthText;
    @ViewInject(R.id.textInsuredCity) TextView insuredCityText;
    @ViewInject(R.id.textScheme) TextView schemeText;
    @ViewInject(R.id.textBaseNumber) TextView baseNumberText;
    /* 定点医院 */
    @ViewInject(R.id.textHospital)  TextView hospitalText;
    @ViewInject(R.id.relativeHospitalInfo)  RelativeLayout hospitalInfoLayout;

    /* 缴纳费用信息 */
    @ViewInject(R.id.textPayment) TextView paymentText;
    @ViewInject(R.id.textSiPaymentTag) TextView siPaymentTagText;
    @ViewInject(R.id.textOverdueFee) TextView overdueFeeText;
    @ViewInject(R.id.textTotalPayment) TextView totalPaymentText;

    /**
     * Kept as a field so onClick can pass the same order on to the payment-detail screen.
     */
    private EntityTrusteeshipOrderList orderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_past_detail);
        subTag = "补缴任务详情页面";
        init();
    }

    @Override
    protected void initData() {
        orderList = (EntityTrusteeshipOrderList) getIntent().getSerializableExtra("entityTrusteeshipOrderList");
        CityDatabase cityDatabase = new CityDatabase(context);

        if(orderList != null) {
            TextViewHelper.setText(handleMonthText, ServiceDateUtils.getYearMonth(orderList.handleMonth));
            StatusViewStyler.setStateBackground(orderList.orderStatus, orderStatusText);
            TextViewHelper.setText(orderStatusText, orderList.orderStatusName);

            // Only BZ0008 shows the hospital and household rows. Any other value, null included,
            // hides them and uses the housing-fund label.
            if(TextUtils.equals(orderList.accountType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {//社保账户
                hospitalInfoLayout.setVisibility(View.VISIBLE);
                householdCityLayout.setVisibility(View.VISIBLE);
                siPaymentTagText.setText("社保费用");
            }
            else//公积金账户
            {
                hospitalInfoLayout.setVisibility(View.GONE);
                householdCityLayout.setVisibility(View.GONE);
                siPaymentTagText.setText("公积金费用");
            }
            TextViewHelper.setText(payPastMonthText, ServiceDateUtils.getYearMonth(orderList.executionMonth));

            if(orderList.orderInfo != null) {
                EntityTrusteeshipOrderInfoAll orderInfo = orderList.orderInfo;
                TextViewHelper.setText(insuredNameText, orderInfo.employeeName);
                TextViewHelper.setText(insuredIdNumText, orderInfo.identityCard);

                // Looks up the registered city with an empty second argument. A null result leaves
                // text empty, which triggers the fallback below.
                EntityNewCity entityNewCity = cityDatabase.queryCity(orderInfo.registeredCity, "");
                String text = "";
                if(entityNewCity != null) {
                    // Without a first-level name the label is "second-name", otherwise
                    // "first-second-name". Either way a household-type suffix is then appended.
                    if(TextUtils.isEmpty(entityNewCity.FirstName))
                        text = entityNewCity.SecondName + "-" + entityNewCity.Name;
                    else
                        text = entityNewCity.FirstName + "-" + entityNewCity.SecondName + "-" + entityNewCity.Name;
                    // In this branch, categories 1 and 3 are labelled urban and every other
                    // category rural.
                    if(orderInfo.registeredCategory == 1 || orderInfo.registeredCategory == 3)
                        text += "(城镇户口)";
                    else
                        text += "(农村户口)";
                }

                // Used only when the city lookup gave nothing. Categories 1 to 4 map to
                // local/non-local and urban/rural labels, and any other category leaves the field
                // empty.
                if(TextUtils.isEmpty(text)) {
                    switch (orderInfo.registeredCategory) {
                        case 1: text = "本地城镇"; break;
                        case 2: text = "本地农村"; break;
                        case 3: text = "外埠城镇"; break;
                        case 4: text = "外埠农村"; break;
                    }
                }
                TextViewHelper.setText(householdCityText, text);
                TextViewHelper.setText(schemeText, orderInfo.schemeName);//参保方案
                TextViewHelper.setText(hospitalText, orderInfo.hospitals);

                String insuredCity = orderInfo.cityName;
                // The first-insured marker is added only when a city name exists and isNew is 1.
                if(!TextUtils.isEmpty(orderInfo.cityName) && orderInfo.isNew == 1)//首次参保
                    insuredCity = orderInfo.cityName + "(首次参保)";
                TextViewHelper.setText(insuredCityText, insuredCity);
                TextViewHelper.setText(baseNumberText, "" + NumberUtils.formatFloatNumber(orderInfo.baseNumber));

                TextViewHelper.setText(overdueFeeText, NumberUtils.formatFloatNumber(orderInfo.latefee) + "元");
                TextViewHelper.setText(totalPaymentText, NumberUtils.formatFloatNumber(orderList.totalPayment) + "元");
                // The fee row is the total minus the late fee. For example, a total of 1050.5 with
                // a late fee of 50.5 shows 1000元.
                TextViewHelper.setText(paymentText, NumberUtils.formatFloatNumber(orderList.totalPayment - orderInfo.latefee) + "元");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textPayment: //缴费明细
                // Does nothing when no order was passed in.
                if(orderList != null)
                    startActivity(new Intent(context, TrusteeshipPaymentDetailActivity.class)
                            .putExtra("entityTrusteeshipOrderList", orderList));
                break;

            case R.id.buttonReturn: //返回
                finish();
                break;
        }
    }
}
