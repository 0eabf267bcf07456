/*
 * Displays the details of one change-of-base-number order, read from the intent extra
 * "entityTrusteeshipOrderList". initData fills the month, status, person, household, insured city,
 * scheme and both base numbers from the order and its orderInfo. It also builds a sentence naming
 * the month the new base takes effect. Nothing is filled when the extra is absent, and only the
 * order-level fields are filled when orderInfo is null. The household row is visible only for
 * BZ0008 accounts.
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
 * 企业代办 --> 改基数详情页
 */
public class TrusteeshipChangeBaseNumberDetailActivity extends BaseActivity {

    @ViewInject(R.id.textHandleMonth)
    TextView textHandleMonth;                       // 办理月
    @ViewInject(R.id.textOrderStatus)
    TextView textOrderStatus;                       // 订单状态
    @ViewInject(R.id.textInsuredName)
    TextView textInsuredName;                       // 姓名
    @ViewInject(R.id.textInsuredIdNum)
    TextView textInsuredIdNum;                      // 身份证号码
    @ViewInject(R.id.textHouseholdCity)
    TextView textHouseholdCity;                     // 户口类型城市
    @ViewInject(R.id.relativeHouseholdCity)
    RelativeLayout relativeHouseholdCity;
    @ViewInject(R.id.textInsuredCity)
    TextView textInsuredCity;                       // 参保城市
    @ViewInject(R.id.textScheme)
    TextView textScheme;                            // 缴纳方案
    @ViewInject(R.id.textBaseNumber)
    TextView textBaseNumber;                        // 原基数
    @ViewInject(R.id.textAfterBaseNum)
    TextView textAfterBaseNum;                      // 调整后基数
    @ViewInject(R.id.textDesTag)
    TextView textDesTag;                            // 缴纳时间

    /**
     * Read from the intent in initData. It stays null when the extra is missing, and then every
     * view keeps its layout default.
     */
    private EntityTrusteeshipOrderList orderList;         // 企业代办订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_base_number_detail);

        // subTag is a BaseActivity field, set here to name this page.
        subTag = "改基数任务详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderList = (EntityTrusteeshipOrderList) intent.getSerializableExtra("entityTrusteeshipOrderList");
        // The city database is opened here for the single registered-city lookup below.
        CityDatabase cityDatabase = new CityDatabase(context);

        if (orderList != null) {
            // 办理月
            TextViewHelper.setText(textHandleMonth, ServiceDateUtils.getYearMonth(orderList.handleMonth));
            // The background is styled from the status code, while the text comes from the
            // separate status name field.
            StatusViewStyler.setStateBackground(orderList.orderStatus, textOrderStatus);
            TextViewHelper.setText(textOrderStatus, orderList.orderStatusName);

            // TextUtils.equals returns false for a null accountType, so a missing type hides the
            // household row.
            boolean b = TextUtils.equals(orderList.accountType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name());
            if (b) {
                relativeHouseholdCity.setVisibility(View.VISIBLE);
            } else {
                relativeHouseholdCity.setVisibility(View.GONE);
            }
            EntityTrusteeshipOrderInfoAll orderInfo = orderList.orderInfo;
            if (orderInfo != null) {
                // 姓名
                TextViewHelper.setText(textInsuredName, orderInfo.employeeName);
                // 身份证号码
                TextViewHelper.setText(textInsuredIdNum, orderInfo.identityCard);
                // 户口类型 1本地城镇2本地农村3外埠城镇4外埠农村
                EntityNewCity entityNewCity = cityDatabase.queryCity(orderInfo.registeredCity, "");
                // hCity stays empty unless the city lookup returns a row. A row gives
                // "First-Second-Name", or "Second-Name" when FirstName is empty. Categories 1 and 3
                // then add the urban suffix, and any other value adds the rural suffix.
                String hCity = "";
                if (entityNewCity != null) {
                    if (TextUtils.isEmpty(entityNewCity.FirstName)) {
                        hCity = entityNewCity.SecondName + "-" + entityNewCity.Name;
                    } else {
                        hCity = entityNewCity.FirstName + "-" + entityNewCity.SecondName + "-" + entityNewCity.Name;
                    }

                    if (orderInfo.registeredCategory == 1 || orderInfo.registeredCategory == 3) {
                        hCity += "(城镇户口)";
                    } else {
                        hCity += "(农村户口)";
                    }
                }

                // This fallback applies when no city row was found. Categories 1 to 4 map to the
                // four fixed labels, and any other value leaves hCity empty. A found row never
                // reaches this point, because its text always holds a hyphen and a suffix.
                if (TextUtils.isEmpty(hCity)) {
                    switch (orderInfo.registeredCategory) {
                        case 1:
                            hCity = "本地城镇";
                            break;
                        case 2:
                            hCity = "本地农村";
                            break;
                        case 3:
                            hCity = "外埠城镇";
                            break;
                        case 4:
                            hCity = "外埠农村";
                            break;
                    }
                }
                TextViewHelper.setText(textHouseholdCity, hCity);

                // 参保城市
                String s = orderInfo.cityName;
                // The first-insured suffix is added only when the city name is non-empty and isNew
                // equals 1. Otherwise the name is shown unchanged.
                if (!TextUtils.isEmpty(orderInfo.cityName) && orderInfo.isNew == 1) {
                    s = s + "(首次参保)";
                }
                TextViewHelper.setText(textInsuredCity, s);
                // 原基数
                TextViewHelper.setText(textBaseNumber, NumberUtils.formatFloatNumber(orderInfo.oldBaseNumber) + "");
                // 方案名称
                TextViewHelper.setText(textScheme, orderInfo.schemeName);
                // 调整后基数
                TextViewHelper.setText(textAfterBaseNum, NumberUtils.formatFloatNumber(orderInfo.baseNumber) + "");

                // 缴纳时间
                String date = ServiceDateUtils.getDate(orderList.executionMonth);
                // getDate must return a hyphen-separated value: split[0] becomes the year and
                // split[1] the month. A result without a hyphen throws
                // ArrayIndexOutOfBoundsException. For example, "YYYY-MM-DD" yields "-
                // YYYY年MM月起将执行新的缴费基数 -".
                String[] split = date.split("-");
                String s2 = "- " + split[0] + "年" + split[1] + "月起将执行新的缴费基数 -";
                TextViewHelper.setText(textDesTag, s2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the return button is handled, and it closes the page.
        switch (v.getId()) {
            case R.id.buttonReturn:
                this.finish();
                break;
        }
    }

}
