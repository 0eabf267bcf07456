/*
 * Handles a withdrawal request for the amount passed in "canWithdraw". On start it loads the
 * service fee and the withdrawal account info. The user picks a bank card through
 * SetBankInfoActivity, whose result fills bankNo, bankName and bankId. The apply button sends a
 * verification code to the account's mobile. showVerificationDialog builds or reuses a dialog with
 * a code field and a 60-second resend countdown, and a completed code calls submitWithdraw.
 * Sending and submitting both read accountInfo, so they need it to be loaded first.
 */
package com.talnetro.hrs100.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoWithdrawAccountInfo;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.network.PromotionNetwork;
import com.talnetro.hrs100.view.VerificationCodeView;

import org.xutils.view.annotation.ViewInject;

/**
 * 描述: 申请提现
 */
public class ApplicationWithdrawDepositActivity extends BaseActivity
{
    @ViewInject(R.id.textWithdrawDeposit)
    TextView withdrawText;

    @ViewInject(R.id.textServiceFee)
    TextView serviceFeeText;

    @ViewInject(R.id.textRealMoney)
    TextView realMoneyText;

    @ViewInject(R.id.textBankNo)
    TextView bankNoText;

    /**
     * Amount that can be withdrawn, taken from the intent, with 0 if the extra is absent.
     */
    double canWithdraw;

    String bankNo;
    String bankId;
    String bankName;

    /**
     * Being final with a constant value makes it a compile-time constant, which lets
     * onActivityResult use it as a switch case.
     */
    final public int bankRequestCode = 33;

    DtoWithdrawAccountInfo accountInfo;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_withdraw_deposit);
		subTag = "申请提现页面";
		
		init();
    }
	
	@Override
	protected void initData() {
        canWithdraw = getIntent().getDoubleExtra("canWithdraw", 0);

        withdrawText.setText(NumberUtils.formatFloatNumber(canWithdraw));

        loadAccountInfo();
        loadFeeConfig();
	}
	
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {

		case R.id.textBankNo:
            // The tap is ignored until account info has loaded, since its realName is passed to
            // the bank page as the card owner.
            if(accountInfo != null) {
                startActivityForResult(new Intent(context, SetBankInfoActivity.class)
                        .putExtra("cardOwner", accountInfo.realName), bankRequestCode);
            }
			break;

        case R.id.btnApplicationWithdraw:
            // Needs both loaded account info and a bank chosen in SetBankInfoActivity, which sets
            // bankId.
            if(accountInfo == null || TextUtils.isEmpty(bankId)) {
                DialogUtils2.showShortToast(context, "请设置银行卡信息");
            } else {

                // Drops any earlier dialog and stops its countdown, so the next
                // showVerificationDialog builds a fresh one.
                if (verificationDialog != null) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    verificationDialog = null;
                }

                sendVerificationCode();
            }
            break;

		case R.id.buttonReturn:
			finish();
			break;
        }
    }

    private void loadAccountInfo() {
        // Requests the withdrawal service fee, handled by WithdrawFeeCallback.
        PromotionNetwork.getTimestamp().getWithdrawServiceFee(new WithdrawFeeCallback(this, context));
    }

    private void loadFeeConfig() {
        // Requests the withdrawal account info, handled by ApplicationAccountInfoCallback.
        PromotionNetwork.getTimestamp().getWithdrawAccountInfo(new ApplicationAccountInfoCallback(this, context));
    }
	
	final void submitWithdraw(final String verificationCode) {
        // Sends the account's real name, mobile and card owner together with the chosen bank name,
        // number and id, plus the entered code.
        PromotionNetwork.getTimestamp().applyForWithdraw(accountInfo.realName, accountInfo.mobile,
                verificationCode, accountInfo.cardOwner, bankName, bankNo, bankId,
                new ApplicationWithdrawDepositSuccessCallback(this, context));
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		
		case bankRequestCode:
            if(resultCode == RESULT_OK && data != null) {
                bankNo = data.getStringExtra("bankNo");
                bankName = data.getStringExtra("bankName");
                bankId = data.getStringExtra("bankId");

                // Shows the bank name with the last four digits, so "12345678" gives "Name(5678)";
                // bankNo must be non-null and at least four characters long.
                bankNoText.setText(bankName + "(" + bankNo.substring(bankNo.length() - 4, bankNo.length()) + ")");
            }
			break;
		}
	}

    final void sendVerificationCode() {

        // Requests a code of type TYPE_12 for the account's mobile, which needs accountInfo to be
        // set.
        NetworkUserAccount.getTimestamp().sendVerifyCode(NetworkUserAccount.TYPE_12, accountInfo.mobile, new ApplicationWithdrawDepositFailureCallback(this, context));
    }

    private CountDownTimer countDownTimer;
    TextView countText;
    Dialog verificationDialog;

    /**
     * Returns the content TextView, or null when context is null, content is empty, building
     * throws, or an existing dialog is reused.
     */
    public TextView showVerificationDialog(Context context, String title, CharSequence content, boolean isCountDown) {
        TextView resultView = null;
        if (context == null) {
            return resultView;
        }

        if (verificationDialog == null) {
            try {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                verificationDialog = new Dialog(context, R.style.full_screem_dialog3);
                View view = layoutInflater.inflate(R.layout.dialog_message_bonus_identity_verification,
                        null);

                if (!TextUtils.isEmpty(title)) {
                    TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
                    textTitle.setVisibility(View.VISIBLE);
                    textTitle.setText(title);
                }

                if (!TextUtils.isEmpty(content)) {
                    TextView textContent = (TextView) view.findViewById(R.id.textContent);
                    textContent.setVisibility(View.VISIBLE);
                    textContent.setText(content);
                    resultView = textContent;
                }

                VerificationCodeView codeView = (VerificationCodeView) view.findViewById(R.id.verificationCodeView);
                countText = (TextView) view.findViewById(R.id.textCount);

                codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                    @Override
                    public void onTextChange(View view, String content) {

                    }

                    @Override
                    public void onComplete(String content) {
                        submitWithdraw(content);
                    }
                });

                ((Button) view.findViewById(R.id.buttonNegative)).setOnClickListener(new CancelClickListener());

                // Counts down 60 s in 1 s ticks, so 45000 ms left shows "45秒后重新发送"; when it
                // finishes, the resend text is enabled again.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long lefttime) {
                        countText.setText(lefttime / 1000 + "秒后重新发送");
                    }

                    @Override
                    public void onFinish() {
                        countText.setEnabled(true);
                        countText.setText("重新发送");
                    }
                };

                // When no countdown is asked for, resend is available at once.
                if (isCountDown) {
                    countText.setEnabled(false);
                    countDownTimer.start();
                } else {
                    countText.setEnabled(true);
                    countText.setText("重新发送");
                }

                countText.setOnClickListener(new ResendClickListener());

                verificationDialog.setTitle(null);
                verificationDialog.setContentView(view);
                // Back can cancel the dialog but taps outside cannot. Cancelling this way leaves
                // verificationDialog set, so the next call reuses it.
                verificationDialog.setCanceledOnTouchOutside(false);
                verificationDialog.setCancelable(true);

                verificationDialog.show();
            } catch (Exception e) {
                MLog.e("DialogUtils", "showMessageDialog" + e.toString());
            }
        } else {
            // On reuse the countdown restarts from 60 seconds and resend is disabled until it
            // ends.
            if(countDownTimer != null) {
                countDownTimer.cancel();
                countText.setEnabled(false);

                countDownTimer.start();
            }

            verificationDialog.show();
        }

        return resultView;
    }

    private class ResendClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {

            // Sends a fresh code.
            sendVerificationCode();
        }
    }

    private class CancelClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            if (verificationDialog != null) {
                verificationDialog.dismiss();
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Clearing the reference makes the next showVerificationDialog build a new dialog.
            verificationDialog = null;
        }
    }

}
