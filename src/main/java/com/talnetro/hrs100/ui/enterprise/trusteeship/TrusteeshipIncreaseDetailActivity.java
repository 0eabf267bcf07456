/*
 * Displays the details of one staff-addition order, read from the intent extra
 * "entityTrusteeshipOrderList". From the order it shows the handling month, the status, the
 * addition month and the total payment. From orderInfo it shows the person, the household, the
 * scheme, the hospitals, the insured city and the confirmed base. For BZ0008 accounts the hospital
 * and household rows are shown, and the hospital row is hidden again when no hospitals are listed.
 * Tapping the payment total opens TrusteeshipPaymentDetailActivity and passes the same order under
 * the same extra key.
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
 * 企业代办 --> 增员详情页
 */
public class TrusteeshipIncreaseDetailActivity extends BaseActivity {

    @ViewInject(R.id.textHandleMonth)
    TextView textHandleMonth;                           // 办理月
    @ViewInject(R.id.textOrderStatus)
    TextView textOrderStatus;                           // 订单状态
    @ViewInject(R.id.textInsuredName)
    TextView textInsuredName;                           // 姓名
    @ViewInject(R.id.textInsuredIdNum)
    TextView textInsuredIdNum;                          // 身份证号码
    @ViewInject(R.id.textHouseholdCity)
    TextView textHouseholdCity;                         // 户口类型城市
    @ViewInject(R.id.relativeHouseholdCity)
    RelativeLayout relativeHouseholdCity;
    @ViewInject(R.id.textIncreaseMonth)
    TextView textIncreaseMonth;                         // 增员月
    @ViewInject(R.id.textInsuredCity)
    TextView textInsuredCity;                           // 参保城市
    @ViewInject(R.id.textScheme)
    TextView textScheme;                                // 缴纳方案
    @ViewInject(R.id.textBaseNumber)
    TextView textBaseNumber;                            // 确认基数
    @ViewInject(R.id.textHospital)
    TextView textHospital;    // 就诊医院
    @ViewInject(R.id.relativeHospitalInfo)
    RelativeLayout relativeHospitalInfo;                // 本地医院信息布局

    @ViewInject(R.id.textPayment)
    TextView textPayment;      // 缴费总额(元)

    /**
     * Read from the intent in initData and kept so that onClick can pass it on; stays null when
     * the extra is missing.
     */
    private EntityTrusteeshipOrderList orderList;             // 企业代办订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_detail);

        subTag = "增员任务详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderList = (EntityTrusteeshipOrderList) intent.getSerializableExtra("entityTrusteeshipOrderList");
        CityDatabase cityDatabase = new CityDatabase(context);

        if (orderList != null) {
            // 办理月
            TextViewHelper.setText(textHandleMonth, ServiceDateUtils.getYearMonth(orderList.handleMonth));
            StatusViewStyler.setStateBackground(orderList.orderStatus, textOrderStatus);
            TextViewHelper.setText(textOrderStatus, orderList.orderStatusName);

            // The BZ0008 check controls the hospital and household rows together; a null
            // accountType hides both.
            boolean b = TextUtils.equals(orderList.accountType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name());
            if (b) {
                relativeHospitalInfo.setVisibility(View.VISIBLE);
                relativeHouseholdCity.setVisibility(View.VISIBLE);
            } else {
                relativeHospitalInfo.setVisibility(View.GONE);
                relativeHouseholdCity.setVisibility(View.GONE);
            }
            // 增员月
            TextViewHelper.setText(textIncreaseMonth, ServiceDateUtils.getYearMonth(orderList.executionMonth));
            // 缴费总额(元)
            TextViewHelper.setText(textPayment, NumberUtils.formatFloatNumber(orderList.totalPayment) + "元");

            // The addition month, taken from the order's executionMonth, and the payment total
            // with its 元 suffix are both set above from the order. They therefore appear even when
            // orderInfo is null.
            if (orderList.orderInfo != null) {
                EntityTrusteeshipOrderInfoAll orderInfo = orderList.orderInfo;

                // 姓名
                TextViewHelper.setText(textInsuredName, orderInfo.employeeName);
                // 身份证号码
                TextViewHelper.setText(textInsuredIdNum, orderInfo.identityCard);
                // 户口类型 1本地城镇2本地农村3外埠城镇4外埠农村
                EntityNewCity entityNewCity = cityDatabase.queryCity(orderInfo.registeredCity, "");
                // hCity stays empty unless the city lookup returns a row. A row gives
                // "First-Second-Name", or "Second-Name" when FirstName is empty. Categories 1 and 3
                // add the urban suffix, and any other value adds the rural suffix.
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

                // When no city row was found, categories 1 to 4 map to fixed labels and any other
                // value leaves hCity empty.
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

                // 缴纳方案
                TextViewHelper.setText(textScheme, orderInfo.schemeName);
                // 就诊医院
                if (TextUtils.isEmpty(orderInfo.hospitals)) {
                    // This only hides the row; nothing shows it again here. An empty hospital list
                    // therefore keeps the row hidden even for BZ0008 accounts, and the text is
                    // still set on the next line.
                    relativeHospitalInfo.setVisibility(View.GONE);
                }
                TextViewHelper.setText(textHospital, orderInfo.hospitals);

                // 参保城市
                String s = orderInfo.cityName;
                // The first-insured suffix is added only when the city name is non-empty and isNew
                // equals 1.
                if (!TextUtils.isEmpty(orderInfo.cityName) && orderInfo.isNew == 1) {
                    s = s + "(首次参保)";
                }
                TextViewHelper.setText(textInsuredCity, s);
                // 确认基数
                TextViewHelper.setText(textBaseNumber, NumberUtils.formatFloatNumber(orderInfo.baseNumber) + "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textPayment:      // 缴费明细
                // Without an order, a tap starts nothing. The order is passed on as the same
                // Serializable extra, under the same key this page read.
                if (orderList != null) {
                    startActivity(new Intent(context, TrusteeshipPaymentDetailActivity.class)
                            .putExtra("entityTrusteeshipOrderList", orderList));
                }
                break;
            // Closes this page.
            case R.id.buttonReturn:
                this.finish();
                break;
        }
    }
}
