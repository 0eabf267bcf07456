/*
 * Fills the payment notice screen from a payment detail reply. It sets the dates and total, then
 * picks its wording by payment type: "1" is a payment and any other value a refund. For a payment,
 * paymentFunction "1" shows the pay button for status "1" and a refresh button for status "3";
 * other functions never show it. The badge text and colour follow paymentStatus. Fee items replace
 * the activity's list when present; otherwise the list is hidden.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dto.DtoGeneralOrderPaymentDetail;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentDetail;

class PaymentDetailCallback extends HttpRequestCallback<DtoGeneralOrderPaymentDetail> {

    final PaymentNoticeActivity activity;

    PaymentDetailCallback(PaymentNoticeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoGeneralOrderPaymentDetail> result) {
        DtoGeneralOrderPaymentDetail dto = result.dataObject;
        if (dto != null) {
            EntityGeneralOrderPaymentDetail item = dto.item;
            activity.timeText.setText(ServiceDateUtils.getYearMonthDayHourMinute(item.createdDate));
            // The total is shown after the ￥ sign exactly as received, with no number formatting.
            activity.totalMoneyText.setText("￥" + item.totalMoney);
            activity.payTimeText.setText(ServiceDateUtils.getYearMonthDayHourMinute(item.paymentDate));
            // The button is hidden before the branches, so any case that does not show it leaves
            // it hidden.
            activity.payButton.setVisibility(View.GONE);
            if (TextUtils.equals(item.paymentType, "1")) { // 1：付款；2:退款
                activity.titleBar.setTitleText("付款通知");
                activity.payStatusTagText.setText("付款状态");
                activity.payTimeTagText.setText("付款时间");
                activity.payTypeTagText.setText("付款方式");
                activity.paymentInfoText.setText("付款信息");

                if (TextUtils.equals(item.paymentFunction, "1")) { // 付款功能（1:用户支付）
                    activity.payTypeText.setText("用户支付");
                    // Status "1" offers immediate payment and "3" offers a refresh button. For "2"
                    // the button is hidden and its text cleared.
                    if (TextUtils.equals(item.paymentStatus, "1")) { // 付款状态（1：待付款，2：已付款，3：待核查
                        activity.payStatusText.setText("待付费");
                        activity.payStatusText.setBackgroundResource(R.drawable.ic_status_orange);
                        activity.payButton.setVisibility(View.VISIBLE);
                        activity.payButton.setText("立即支付");
                    } else if (TextUtils.equals(item.paymentStatus, "2")) {
                        activity.payStatusText.setText("已付费");
                        activity.payStatusText.setBackgroundResource(R.drawable.ic_status_green);
                        activity.payButton.setVisibility(View.GONE);
                        activity.payButton.setText("");
                    } else if (TextUtils.equals(item.paymentStatus, "3")) {
                        activity.payStatusText.setText("待核查");
                        activity.payButton.setVisibility(View.VISIBLE);
                        activity.payButton.setText("刷新结果");
                        activity.payStatusText.setBackgroundResource(R.drawable.ic_status_gray);
                    }
                } else {
                    // Any function other than "1" is a deduction: the button stays hidden and only
                    // the badge changes.
                    activity.payTypeText.setText("人事社保管家扣费");
                    activity.payButton.setVisibility(View.GONE);
                    // A status outside "1" to "3" leaves the badge's previous text and background
                    // in place.
                    if (TextUtils.equals(item.paymentStatus, "1")) {
                        activity.payStatusText.setText("待扣费");
                        activity.payStatusText.setBackgroundResource(R.drawable.ic_status_orange);
                    } else if (TextUtils.equals(item.paymentStatus, "2")) {
                        activity.payStatusText.setText("已扣费");
                        activity.payStatusText.setBackgroundResource(R.drawable.ic_status_green);
                    } else if (TextUtils.equals(item.paymentStatus, "3")) {
                        activity.payStatusText.setText("待核查");
                        activity.payStatusText.setBackgroundResource(R.drawable.ic_status_gray);
                    }
                }

            } else {
                activity.titleBar.setTitleText("退款通知");
                activity.payStatusTagText.setText("退款状态");
                activity.payTimeTagText.setText("退款时间");
                activity.payTypeTagText.setText("退款方式");
                activity.paymentInfoText.setText("退款信息");

                // A refund with any other function keeps the method text the view already had.
                if (TextUtils.equals(item.paymentFunction, "1")) {
                    activity.payTypeText.setText("退款至资金账户");
                }

                // Refund statuses "1" and "3" both read as pending with the orange badge, so
                // refunds never use the gray badge.
                if (TextUtils.equals(item.paymentStatus, "1")
                        || TextUtils.equals(item.paymentStatus, "3")) {
                    activity.payStatusText.setText("待退费");
                    activity.payStatusText.setBackgroundResource(R.drawable.ic_status_orange);
                } else if (TextUtils.equals(item.paymentStatus, "2")) {
                    activity.payStatusText.setText("已退费");
                    activity.payStatusText.setBackgroundResource(R.drawable.ic_status_green);
                }
            }

            // The shared paymentItems list is cleared before it is refilled, so repeated replies
            // do not stack items.
            if (!ListUtils.isEmpty(item.paymentItem)) {
                activity.serviceFeeListView.setVisibility(View.VISIBLE);
                activity.paymentItems.clear();
                activity.paymentItems.addAll(item.paymentItem);
                activity.adapter.refresh(activity.paymentItems);
            } else {
                activity.serviceFeeListView.setVisibility(View.GONE);
            }
        }
    }
}
