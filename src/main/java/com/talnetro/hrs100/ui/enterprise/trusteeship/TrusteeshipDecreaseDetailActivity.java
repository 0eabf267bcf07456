/*
 * Displays the details of one staff-reduction order, read from the intent extra
 * "entityTrusteeshipOrderList". From the order it shows the handling month, the status and the
 * reduction month. From orderInfo it shows the person, the original addition month, the household,
 * the insured city, the scheme and the base number. The household row is visible only for BZ0008
 * accounts, and a missing order leaves every view at its layout default.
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
 * 企业代办 --> 减员详情页
 */
public class TrusteeshipDecreaseDetailActivity extends BaseActivity {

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
    @ViewInject(R.id.textInsuredCity)
    TextView textInsuredCity;                           // 参保城市
    @ViewInject(R.id.textScheme)
    TextView textScheme;                                // 缴纳方案
    @ViewInject(R.id.textIncreaseMonth)
    TextView textIncreaseMonth;                         // 增员月
    @ViewInject(R.id.textBaseNumber)
    TextView textBaseNumber;                            // 基数

    @ViewInject(R.id.textDecreaseMonth)
    TextView textDecreaseMonth;                         // 减员月

    /**
     * Read from the intent in initData; stays null when the extra is missing.
     */
    private EntityTrusteeshipOrderList orderList;             // 企业代办订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decrease_detail);

        subTag = "减员任务详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderList = (EntityTrusteeshipOrderList) intent.getSerializableExtra("entityTrusteeshipOrderList");
        // The city database is opened for the single registered-city lookup below.
        CityDatabase cityDatabase = new CityDatabase(context);

        if (orderList != null) {
            // 办理月
            TextViewHelper.setText(textHandleMonth, ServiceDateUtils.getYearMonth(orderList.handleMonth));
            StatusViewStyler.setStateBackground(orderList.orderStatus, textOrderStatus);
            TextViewHelper.setText(textOrderStatus, orderList.orderStatusName);

            // A null accountType gives false here and hides the household row.
            boolean b = TextUtils.equals(orderList.accountType, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name());
            if (b) {
                relativeHouseholdCity.setVisibility(View.VISIBLE);
            } else {
                relativeHouseholdCity.setVisibility(View.GONE);
            }
            // The reduction month comes from the order's executionMonth and is set outside the
            // orderInfo check, so it appears even when orderInfo is null.
            TextViewHelper.setText(textDecreaseMonth, ServiceDateUtils.getYearMonth(orderList.executionMonth));
            if (orderList.orderInfo != null) {
                // Everything in this block reads orderInfo. The addition month comes from
                // orderInfo.increaseMonth, while the reduction month above came from the order
                // itself.
                EntityTrusteeshipOrderInfoAll orderInfo = orderList.orderInfo;
                // 增员月
                TextViewHelper.setText(textIncreaseMonth, ServiceDateUtils.getYearMonth(orderInfo.increaseMonth));
                // 姓名
                TextViewHelper.setText(textInsuredName, orderInfo.employeeName);
                // 身份证号码
                TextViewHelper.setText(textInsuredIdNum, orderInfo.identityCard);
                // 户口类型 1本地城镇2本地农村3外埠城镇4外埠农村
                EntityNewCity entityNewCity = cityDatabase.queryCity(orderInfo.registeredCity, "");
                // hCity stays empty unless the city lookup returns a row. A row gives
                // "First-Second-Name", or "Second-Name" when FirstName is empty. Categories 1 and 3 add
                // the urban suffix, and any other value adds the rural suffix.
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
                // value leaves hCity empty. A found row always yields non-empty text, so it skips
                // this block.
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
                // hCity can still be empty here. The insured city set next is shown without the
                // first-insured suffix that the change-base and addition pages add.
                TextViewHelper.setText(textHouseholdCity, hCity);

                // 参保城市

                TextViewHelper.setText(textInsuredCity, orderInfo.cityName);
                // 缴纳方案
                TextViewHelper.setText(textScheme, orderInfo.schemeName);
                // 基数
                TextViewHelper.setText(textBaseNumber, NumberUtils.formatFloatNumber(orderInfo.baseNumber) + "");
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
