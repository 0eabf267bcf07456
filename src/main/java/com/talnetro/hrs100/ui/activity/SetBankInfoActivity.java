/*
 * Collects the bank and card number for the cardholder named in the "cardOwner" extra, and closes
 * with a toast if that extra is missing or empty. The bank list is loaded through
 * BankListCallback. Tapping the bank field opens a picker over bankNames once it is non-empty, and
 * the choice goes to BankSelectItemClickListener. Saving needs a chosen bank code and a card
 * number, then sends both with the displayed bank name to the server. BankInfoSubmitCallback
 * receives the number and bank name.
 */
package com.talnetro.hrs100.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.PromotionNetwork;

import org.xutils.view.annotation.ViewInject;

// 设置银行卡信息
public class SetBankInfoActivity extends BaseActivity {

    @ViewInject(R.id.textCardholder)
    TextView cardholderText;

    @ViewInject(R.id.textBank)
    TextView bankText;

    @ViewInject(R.id.editBankNo)
    EditText bankNoEdit;

    String[] bankNames;
    String[] bankIds;
    /**
     * Empty until a bank is picked, and saveBankInfo refuses to submit while it stays empty.
     */
    String bankCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bank_info);
        subTag = "设置银行卡信息页面";

        init();
    }

    @Override
    protected void initData() {
        final String cardOwner = getIntent().getStringExtra("cardOwner");

        if(TextUtils.isEmpty(cardOwner)) {
            showShortToast("信息有误，请稍后重试");
            finish();
        } else {
            cardholderText.setText(cardOwner);

            loadBankList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textBank:
                if(!ListUtils.isEmpty(bankNames)) {
                    DialogUtils2.showLongItemDialog(context, "请选择银行", bankNames,
                            new BankSelectItemClickListener(this));
                }
                break;

            case R.id.btnSave:
                saveBankInfo();
                break;

            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    private void loadBankList() {
        PromotionNetwork.getTimestamp().getBankList(new BankListCallback(this, context));
    }

    private void saveBankInfo() {
        // The bank name is taken from the displayed text rather than from bankNames.
        final String bank = bankText.getText().toString().trim();

        if(TextUtils.isEmpty(bankCode)) {
            showShortToast("请选择开户行");
        } else {
            // Trimmed first, so a number of only spaces counts as empty.
            final String bankNo = bankNoEdit.getText().toString().trim();

            if(TextUtils.isEmpty(bankNo)) {
                showShortToast("请填写银行卡号");
            } else {
                PromotionNetwork.getTimestamp().saveWithdrawBankCard(bank, bankCode, bankNo,
                        new BankInfoSubmitCallback(this, context, bankNo, bank));
            }
        }
    }

}
