/*
 * Shows bank-transfer remittance tips for a personal or enterprise account, chosen from the
 * "tokenType" extra. onCreate picks the layout and normalizes the token type. initData, a
 * BaseActivity hook, then pops a timed tips dialog and asks MoneyAccountApi for the bank-card
 * transfer account details through a callback that holds this activity. Clicks forward the order
 * number and token type to the remittance info screen, or offer to send the details to the phone
 * number or email stored in BaseApplication.appPreferences.
 */
package com.talnetro.hrs100.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.MoneyAccountApi;
import com.talnetro.hrs100.ui.dialog.EmailDialogState;
import com.umeng.analytics.MobclickAgent;

import org.xutils.view.annotation.ViewInject;

/**
 * 银行汇款提示页面
 */
public class AccountBankRemittanceActivity extends BaseActivity {
    /**
     * Kept so initData can read the order number from the same launch intent.
     */
    private Intent intent;
    /**
     * Not null after onCreate: a missing or non-enterprise value is replaced with PERSONAL_TOKEN,
     * and that value goes to both the API call and the next screen.
     */
    ConstantTokenType tokenType;

    @ViewInject(R.id.textAccountNum)
    TextView accountNumText;
    @ViewInject(R.id.textBankNme)
    TextView bankNameText;
    @ViewInject(R.id.textAccount)
    TextView accountText;
    @ViewInject(R.id.textAccountInfoTips)
    TextView infoTipsText;

    /**
     * Read in initData and forwarded unchanged as "orderno" when the user confirms the transfer;
     * null if the extra was absent.
     */
    private String orderNo;
    String extraTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        // Only ENTERPRISE_TOKEN gets the enterprise layout; null or any other value falls through
        // to the personal layout.
        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_account_bank_remittance_enterprise);
        } else {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_account_bank_remittance);
        }
        subTag = "银行汇款提示页面";
        init();
    }

    @Override
    protected void initData() {
        // The tips dialog is shown before the account request is made, and its returned TextView
        // is ignored here.
        showMessageDialog(context, getResources().getString(R.string.text_remittance_tips));
        orderNo = intent.getStringExtra("orderno");

        // Requests the payee account for the 银行卡转账 remittance type under the normalized token
        // type; the callback receives this activity as both of its arguments.
        MoneyAccountApi.getTimestamp().submitPayAccount(tokenType, ConstantsState.RemittanceType.银行卡转账.id, new BankRemittanceInfoCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
            case R.id.btnAlreadyRemittance:// 已汇款
                // Passes the order number, a fixed acTag naming this page and the normalized token
                // type, so the info screen can pick the matching layout.
                startActivity(new Intent(context, AccountBankRemittanceInfoActivity.class).putExtra("orderno", orderNo).putExtra("acTag", "银行汇款提示页面")
                        .putExtra("tokenType", tokenType));
                break;
            case R.id.textSendMsgToPhone:// 发送到手机
                String phone = BaseApplication.appPreferences.getPhoneNumber();
                // Without a stored phone number the user gets a toast instead of a confirmation
                // dialog.
                if (TextUtils.isEmpty(phone)) {
                    showShortToast("请先绑定手机在进行该项操作,谢谢");
                } else {
                    String msgTitleStr = "是否将以上信息发送到" + phone + "";
                    // SendCodeClickListener is constructed with the same phone number that the
                    // prompt shows.
                    DialogUtils2.showMessageDialog(context, "", msgTitleStr, "", "",
                            new SendCodeClickListener(AccountBankRemittanceActivity.this,phone), null);
                }
                break;
            case R.id.textSendMsgToEmail:// 发送到邮箱
                String email = BaseApplication.appPreferences.getEmail();
                // With no stored email the dialog carries SetEmailClickListener; otherwise the
                // email dialog is prefilled with the stored address.
                if (TextUtils.isEmpty(email)) {
                    DialogUtils2.showMessageDialog(context, "",
                            "", "",
                            "", new SetEmailClickListener(AccountBankRemittanceActivity.this), null);
                } else {
                    BaseApplication.appPreferences.getEmail();
                    EmailDialogState.showEmailDialog(context, "", email, new BankRemittanceSendClickListener(AccountBankRemittanceActivity.this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 自定义提示框
     */
    public static TextView showMessageDialog(Context context, CharSequence content) {
        // Stays null, and is returned as null, when content is empty or an exception is thrown
        // before the content view is looked up.
        TextView textView = null;
        // A null context returns null before anything is inflated or shown.
        if (context == null) {
            return null;
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            Dialog dialog = new Dialog(context, R.style.full_screem_dialog3);
            View mBaseDialogView = inflater.inflate(R.layout.dialog_message_layout_new,
                    null);
            TextView tv_dialog_title = (TextView) mBaseDialogView
                    .findViewById(R.id.textTitle);
            View dividerTop = mBaseDialogView.findViewById(R.id.viewDividerTop);
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_title.setText("");
            // The content view is looked up and made visible only for non-empty content.
            if (!TextUtils.isEmpty(content)) {
                textView = (TextView) mBaseDialogView
                        .findViewById(R.id.textContent);
                textView.setVisibility(View.VISIBLE);
                textView.setText(content);
            }

            LinearLayout linearGroup = (LinearLayout) mBaseDialogView
                    .findViewById(R.id.linearBtnGroup);
            View devider = mBaseDialogView.findViewById(R.id.viewDividerBottom);
            View dividerV = mBaseDialogView.findViewById(R.id.viewDividerCenter);
            Button button_dialog_p = (Button) mBaseDialogView
                    .findViewById(R.id.buttonPositive);
            // 展示为一个按钮时
            button_dialog_p.setVisibility(View.VISIBLE);
            // The button starts with empty text, a hint colour and disabled; the countdown timer
            // below is handed this button.
            button_dialog_p.setText("");
            button_dialog_p.setTextColor(ContextCompat.getColor(context,
                    R.color.text_hint_color_deep));
            button_dialog_p.setEnabled(false);
            // 点击事件
            button_dialog_p
                    .setOnClickListener(new DialogCancelClickListener(dialog));
            // btnCount is fixed at 1, so the switch takes case 1: button group and bottom divider
            // visible, centre divider gone.
            int btnCount = 1;
            switch (btnCount) {
                case 0:
                    linearGroup.setVisibility(View.GONE);
                    devider.setVisibility(View.GONE);
                    dividerV.setVisibility(View.GONE);
                    break;
                case 1:
                    linearGroup.setVisibility(View.VISIBLE);
                    devider.setVisibility(View.VISIBLE);
                    dividerV.setVisibility(View.GONE);
                    break;
                case 2:
                    linearGroup.setVisibility(View.VISIBLE);
                    devider.setVisibility(View.VISIBLE);
                    dividerV.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // A 4000 ms countdown in 1000 ms steps, given the disabled button and the context.
            long c_time = 4000;
            CountDownTimer countDownTimer = new CodeCountDownTimer(c_time, 1000, button_dialog_p, context);
            countDownTimer.start();
            dialog.setTitle(null);
            dialog.setContentView(mBaseDialogView);
            // Outside touches and the back key are both disabled, so the positive button with its
            // DialogCancelClickListener is the shown way to close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            // Failures are logged and reported to Umeng analytics rather than thrown, so the
            // caller only sees the null or partial return.
            MLog.e("银行汇款提示页面", "showMessageDialog" + e.toString());
            MobclickAgent.reportError(context,"TAG=银行汇款提示页面 showMessageDialog " +e);
        }
        return textView;
    }
}
