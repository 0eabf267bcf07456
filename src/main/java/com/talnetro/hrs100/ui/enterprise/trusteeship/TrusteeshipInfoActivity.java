/*
 * Shows one month's summary for an entrusted account and routes to its sub-screens. initData reads
 * the account extras and sets the month label to the current year-month. It derives startDate as
 * that month's first day, picks a fee tip text from businessTypeFlag, and then requests the
 * month's detail through TrusteeshipApi. showAccountSummary renders the fee and head-count figures
 * from accountDetail. onClick opens a year-month picker or starts other trusteeship activities,
 * passing accountId, businessTypeFlag and startDate. Most of those activities are only started
 * once accountDetail is non-null.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityTrusteeshipAccountDetail;
import com.talnetro.hrs100.network.TrusteeshipApi;
import com.talnetro.hrs100.view.MyRelativeTitle;
import com.talnetro.hrs100.view.TimeSelector;

import org.xutils.view.annotation.ViewInject;

/**
 * 托管信息页面
 */
public class TrusteeshipInfoActivity extends BaseActivity {

    @ViewInject(R.id.relativeTitle) MyRelativeTitle relativeTitle;

    /* 托管账户汇总 */
    @ViewInject(R.id.textSiPayment) TextView siPaymentText;
    @ViewInject(R.id.textOtherPayment) TextView otherPaymentText;//其他费用
    @ViewInject(R.id.textServicePayment) TextView servicePaymentText;//服务费
    @ViewInject(R.id.textIncreasePerson) TextView increasePersonText;//新增人员
    @ViewInject(R.id.textDecreasePerson) TextView decreasePersonText;//减员人员
    @ViewInject(R.id.textServiceWorkOrder) TextView serviceWorkOrderText;//服务工单
    @ViewInject(R.id.textBusinessManagement) TextView businessManagementText;//业务管理
    @ViewInject(R.id.textPaymentPlan) TextView paymentPlanText;//缴费计划
    /* 选择月份，精确到年月 */
    @ViewInject(R.id.textStartTimeChoose) TextView startTimeChooseText;
    /**
     * Created lazily on the first month-picker tap, then reused for later taps.
     */
    private TimeSelector timeSelector;
    /**
     * Always ends in "-01": the first day of the selected month. It is sent with the detail
     * request and forwarded to every sub-screen.
     */
    String startDate;//开始时间

    /* 托管账户信息 */
    private int accountId;//托管主键ID
    private String businessTypeFlag;//托管类型标识：BZ0008：托管社保账户 BZ0009：托管公积金账户
    String selectedMonth;
    /**
     * Filled once in initData from the current month. onClick reads only element 0 as the year, so
     * the picker's end year does not move when another month is shown.
     */
    private String[] dateParts;//分割后的日期
    private String accountName;
    /**
     * Stays empty unless businessTypeFlag matches BZ0008 or BZ0009, so the tip dialog has no
     * message text for any other flag.
     */
    private String otherFeeTip = "";
    /**
     * Null until the month's detail is set. Every onClick branch that reads its fees or passes it
     * on returns early while it is null.
     */
    EntityTrusteeshipAccountDetail accountDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteeship_info);
        subTag = "托管信息页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the caller sends no accountId.
        accountId = intent.getIntExtra("accountId", 0);
        accountName = intent.getStringExtra("accountName");
        businessTypeFlag = intent.getStringExtra("businessTypeFlag");
        selectedMonth = ServiceDateUtils.getYearMonth(DateUtils.getNowDateShortString());
        // Split on "-" so that element 0 holds the year part of selectedMonth.
        dateParts = selectedMonth.split("-");
        startTimeChooseText.setText(selectedMonth);
        // For example, a selectedMonth of Y-M gives a startDate of Y-M-01.
        startDate = selectedMonth + "-01";
        // Shows the passed account name as the title, or the generic label when the name is null
        // or empty.
        relativeTitle.setTitleText(TextUtils.isEmpty(accountName) ? "托管账户" : accountName);
        if(TextUtils.equals(businessTypeFlag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name()))
            otherFeeTip = "其他费用包括滞纳金、补缴费用、退费和补差等费用。这些费用是由社保局收取。";
        else if(TextUtils.equals(businessTypeFlag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name()))
            otherFeeTip = "其他费用包括滞纳金、补缴费用、退费和补差等费用。这些费用是由公积金管理中心收取。";

        // Must run after accountId and startDate are assigned, because both values go into the
        // request.
        loadAccountDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;

            case R.id.relativeChooseTime://选择月份
                // The month currently shown in the label takes priority, so the picker opens on
                // the last displayed month. An empty label keeps the previous selectedMonth.
                String currentTime = startTimeChooseText.getText().toString().trim();
                if(!TextUtils.isEmpty(currentTime))
                    selectedMonth = currentTime;
                // The end bound is December three years after the current year. A year part of N
                // gives the string (N+3)-12.
                String endTime = ((Integer.parseInt(dateParts[0]) + 3) + "-12");

                if(timeSelector == null) initTimeSelector();
                // Limits the picker to a fixed earliest year up to endTime, with selectedMonth as
                // the starting value, all in yyyy-MM form.
                timeSelector.setTimeRange(2014, selectedMonth, endTime, "yyyy-MM");
                timeSelector.setMode(TimeSelector.MODE.YM);
                timeSelector.show();
                break;

            case R.id.btnOtherFeeTips://其他费用提示信息
                DialogUtils2.showMessageDialog(context, "提示", otherFeeTip, "确定", null,
                        new TrusteeshipInfoClickListener(this), null);
                break;

            case R.id.relativeIncreasePerson://新增人员
                if(accountDetail == null) break;
                startActivity(new Intent(context, TrusteeshipBusinessHandleActivity.class)
                        .putExtra("accountId", accountId)
                        .putExtra("businessTypeFlag", businessTypeFlag)
                        .putExtra("type", 1)//托管业务办理类型：1、新增人员 2、减员人员
                        .putExtra("startDate", startDate)
                        .putExtra("orderFee", accountDetail.orderFee));//其他费用
                break;

            case R.id.relativeDecreasePerson://减员人员
                if(accountDetail == null) break;
                startActivity(new Intent(context, TrusteeshipBusinessHandleActivity.class)
                        .putExtra("accountId", accountId)
                        .putExtra("businessTypeFlag", businessTypeFlag)
                        .putExtra("type", 2)//托管业务办理类型：1、新增人员 2、减员人员
                        .putExtra("startDate", startDate)
                        .putExtra("orderFee", accountDetail.orderFee));//其他费用
                break;

            case R.id.relativeServiceWorkOrder://服务工单
                if(accountDetail == null) break;
                startActivity(new Intent(context, TrusteeshipServiceWorkOrderActivity.class)
                        .putExtra("accountId", accountId)
                        .putExtra("businessTypeFlag", businessTypeFlag)
                        .putExtra("serviceFee", accountDetail.genTotlaFee)//服务费
                        .putExtra("startDate", startDate));
                break;

            case R.id.relativeBusinessManagement://业务管理
                if(accountDetail == null) break;
                // The same screen as the add and remove branches, but no type extra is sent here.
                startActivity(new Intent(context, TrusteeshipBusinessHandleActivity.class)
                        .putExtra("accountId", accountId)
                        .putExtra("businessTypeFlag", businessTypeFlag)
                        .putExtra("startDate", startDate)
                        .putExtra("orderFee", accountDetail.orderFee));//其他费用
                break;

            // No null check on accountDetail is needed here, because no accountDetail field is
            // forwarded.
            case R.id.relativePaymentPlan://缴费计划
                startActivity(new Intent(context, TrusteeshipPaymentPlanActivity.class)
                        .putExtra("accountId", accountId)
                        .putExtra("businessTypeFlag", businessTypeFlag)
                        .putExtra("startDate", startDate));
                break;

            case R.id.btnRight://账户明细
                if(accountDetail == null) break;
                // Hands the whole loaded detail object on as a serializable extra.
                startActivity(new Intent(context, TrusteeshipAccountDetailActivity.class)
                        .putExtra("accountId", accountId)
                        .putExtra("businessTypeFlag", businessTypeFlag)
                        .putExtra("entityTrusteeshipAccountDetail", accountDetail));
                break;
        }
    }

    /**
     * 加载托管账户月维度信息
     */
    final void loadAccountDetail() {
        // Sends accountId and startDate. The callback receives this activity and the context, so
        // it can work on this screen.
        TrusteeshipApi.getTimestamp()
                .loadAccountDetail(accountId, startDate, new AccountDetailDetailCallback(this, context));
    }

    /** 托管账户月维度信息 */
    final void showAccountSummary() {
        // Requires accountDetail to be non-null. Fees are shown through formatFloatNumber with a 元
        // suffix, and counts with a 人 suffix.
        siPaymentText.setText(NumberUtils.formatFloatNumber(accountDetail.paymentFee) + "元");
        otherPaymentText.setText(NumberUtils.formatFloatNumber(accountDetail.orderFee) + "元");
        servicePaymentText.setText(NumberUtils.formatFloatNumber(accountDetail.genTotlaFee) + "元");
        increasePersonText.setText(accountDetail.increaseCnt + "人");
        decreasePersonText.setText(accountDetail.attritionCnt + "人");
        serviceWorkOrderText.setText(accountDetail.genOrdCnt + "人");
        businessManagementText.setText(accountDetail.orderCnt + "人");
        paymentPlanText.setText(accountDetail.paymentCnt + "人");
    }

    /* 设置月份选择器 */
    private void initTimeSelector() {
        // The selection listener holds this activity so that a picked month can be applied back to
        // it.
        timeSelector = new TimeSelector(this, new TimeSelectedListener(this));
    }
}
