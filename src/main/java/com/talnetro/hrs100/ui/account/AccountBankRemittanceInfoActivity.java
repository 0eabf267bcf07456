/*
 * Collects the details of a bank transfer (amount, payer card name, date and remark) and submits
 * them as a remittance recharge for a personal or enterprise account. Previously used card names
 * come from the AccountNumManager singleton: loadAccounts prefills the first one, and a bottom
 * dialog built by showAccountDialog lists them through one reused AccountNumAdapter whose item and
 * delete listeners hold this activity. Submitting saves the card name to that store first, then
 * hands the form to MoneyAccountApi with a callback holding this activity.
 */
package com.talnetro.hrs100.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.AccountNumAdapter;
import com.talnetro.hrs100.adapter.TagClickListener;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityAccountNum;
import com.talnetro.hrs100.network.MoneyAccountApi;
import com.talnetro.hrs100.view.TimeSelector;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 提交汇款资料
 */
public class AccountBankRemittanceInfoActivity extends BaseActivity {
    /**
     * Normalized in onCreate: anything but ENTERPRISE_TOKEN becomes PERSONAL_TOKEN.
     */
    private ConstantTokenType tokenType;
    @ViewInject(R.id.editRemitMoney)
    EditText remitMoneyEdit;
    @ViewInject(R.id.editBankCardName)
    EditText bankCardNameEdit;
    @ViewInject(R.id.textRemitTime)
    TextView remitTimeText;
    @ViewInject(R.id.editRemitRemark)
    EditText remitRemarkEdit;
    @ViewInject(R.id.imageAccount)
    ImageView accountImage;

    private TimeSelector timeSelector;
    /**
     * Last date shown or picked, in yyyy-MM-dd; empty until a date exists, and used to open the
     * picker at that date.
     */
    private String remitTime="";

    /**
     * Replaced wholesale by loadAccounts; the adapter gets the new list only if it already exists.
     */
    List<EntityAccountNum> accountList = new ArrayList<>();
    /**
     * Recreated on every showAccountDialog call; the field tracks the latest one so the account
     * image can toggle it.
     */
    Dialog accountDialog;
    private ListView accountListView;
    AccountNumAdapter accountAdapter;
    private AdapterView.OnItemClickListener itemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_account_bank_remittance_info_enterprise);
        } else {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_account_bank_remittance_info);
        }
        subTag = "汇款资料提交页面";
        init();
    }

    @Override
    protected void initData() {
        loadAccounts();
    }


    /**
     * Built at field initialization with this activity and passed to the adapter when that is
     * first created.
     */
    private TagClickListener adapterSelectListener = new AccountNumDeleteClickListener(this);

    final void loadAccounts() {
        // Re-queries the whole store, so calling this again after the store changes refreshes the
        // list.
        accountList = AccountNumManager.getInstance().queryAllAccountNums();
        if (!ListUtils.isEmpty(accountList)) {
            accountImage.setVisibility(View.VISIBLE);
            // Null before the account dialog is first shown; in that case showAccountDialog
            // attaches the list instead.
            if (accountAdapter != null) {
                accountAdapter.setAccountNums(accountList);
                accountAdapter.notifyDataSetChanged();
            }
            // Prefills the card name with the first stored account, overwriting any text already
            // typed.
            bankCardNameEdit.setText(accountList.get(0).accountNum);
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout.
            accountImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // timeSelector and itemClickListener are assigned only here.
        timeSelector = new TimeSelector(this, new TimeSelectCallback(this));
        remitMoneyEdit.addTextChangedListener(new RemitMoneyTextWatcher(this));
        itemClickListener = new AccountNumItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
            case R.id.imageAccount://选择账号
                if (accountDialog != null && accountDialog.isShowing()) {
                    accountDialog.cancel();
                } else {
                    showAccountDialog(context);
                }
                break;
            case R.id.textRemitTime://选择汇款时间
            // A date already shown in the text view wins over the field, so the picker reopens on
            // the visible date; an empty view keeps the previous remitTime.
            String nowRemitTime=remitTimeText.getText().toString().trim();
            if(!TextUtils.isEmpty(nowRemitTime)){
                remitTime=nowRemitTime;
            }
                timeSelector.setTime(remitTime, "", "yyyy-MM-dd");
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.btnSubmit://提交
                submitRemittance();
                break;
            default:
                break;
        }
    }

    private void submitRemittance() {
        String remitMoney = remitMoneyEdit.getText().toString().trim();
        String bankCardName = bankCardNameEdit.getText().toString().trim();

        // Amount is checked before card name, and only the first missing field is reported.
        if (TextUtils.isEmpty(remitMoney)) {
            showShortToast("");
        } else if (TextUtils.isEmpty(bankCardName)) {
            showShortToast("");
        } else  {
            // Saved before the remark check below, so the card name is stored even when the remark
            // is rejected and nothing is sent.
            AccountNumManager.getInstance().saveAccountNum(new EntityAccountNum(bankCardName));

            // This local shadows the remitTime field and comes from the text view, so it may be
            // empty.
            String remitTime = remitTimeText.getText().toString().trim();
            String remitRemark = remitRemarkEdit.getText().toString().trim();
            // Net effect: a non-empty remark longer than 50 characters blocks submission, e.g. 51
            // characters shows the toast, while 50 or fewer, or an empty remark, goes through.
            if((!TextUtils.isEmpty(remitTime)||!TextUtils.isEmpty(remitRemark))&&!TextUtils.isEmpty(remitRemark)&&remitRemark.length()>50){
                showShortToast("备注信息字数不能大于50");
            }else{
                // The amount is sent as trimmed text, not parsed, with the normalized token type
                // and the 银行卡转账 type id.
                MoneyAccountApi.getTimestamp().submitRemittanceRecharge(tokenType, ConstantsState.RemittanceType.银行卡转账.id, remitMoney, bankCardName, remitRemark, remitTime, new BankRemittanceSubmitCallback(this, this));
            }
        }
    }

    public void showAccountDialog(Context context) {
        try {
            // A new Dialog is built on each call, but the adapter below is reused across dialogs.
            accountDialog = new Dialog(context, R.style.full_screem_dialog3);
            LayoutInflater inflater = LayoutInflater.from(context);
            View mBaseDialogView = inflater.inflate(R.layout.dialog_item_layout_account, null);
            accountListView = (ListView) mBaseDialogView.findViewById(R.id.listView_dialog_content);
            if (accountAdapter == null) {
                accountAdapter = new AccountNumAdapter(LayoutInflater.from(this), adapterSelectListener);
            }
            // Rebinds the current list each time, since loadAccounts may have replaced it.
            accountAdapter.setAccountNums(accountList);
            accountListView.setAdapter(accountAdapter);
            accountListView.setOnItemClickListener(itemClickListener);
            Button button_dialog_p = (Button) mBaseDialogView.findViewById(R.id.button_dialog_p);
            button_dialog_p.setOnClickListener(new CancelClickListener(this));

            accountDialog.setTitle(null);
            accountDialog.setContentView(mBaseDialogView);
            accountDialog.setCanceledOnTouchOutside(false);
            // The window is stretched to full width, wrapped in height and pinned to the bottom.
            Window dialogWindow = accountDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            accountDialog.onWindowAttributesChanged(lp);

            accountDialog.show();
        } catch (Exception e) {
            // Errors are logged and reported to Umeng; accountDialog may then hold a dialog that
            // was never shown.
            MLog.e("汇款资料提交页面", "showItemDialogFromBottom" + e.toString());
            MobclickAgent.reportError(context, "TAG=汇款资料提交页面 showItemDialogFromBottom " + e);
        }
    }
}
