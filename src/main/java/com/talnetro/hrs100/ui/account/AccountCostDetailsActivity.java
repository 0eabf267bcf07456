/*
 * Shows one money-account record passed in as the serializable "entity1" extra: its type name,
 * absolute amount, change date and description. initData reads the entity from the intent stored
 * in onCreate, then a chain of accountCode checks sets the tag texts of the amount, time and
 * remark labels per record type. A missing entity only shows a toast.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityMoneyAccountItem;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * 成本详情页面
 */
public class AccountCostDetailsActivity extends BaseActivity {
    /**
     * Stored so initData can read the entity extra from the launch intent.
     */
    private Intent intent;

    @ViewInject(R.id.textMoney2Tag)
    TextView money2TagText;
    @ViewInject(R.id.textTimeTag)
    TextView timeTagText;
    @ViewInject(R.id.textRemarkTag)
    TextView remarkTagText;
    @ViewInject(R.id.textViewMoney1)
    TextView money1Text;
    @ViewInject(R.id.textViewMoney2)
    TextView money2Text;
    @ViewInject(R.id.textViewTime)
    TextView timeText;
    @ViewInject(R.id.textViewRemark)
    TextView remarkText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        ConstantTokenType tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        // One layout serves both token types; the tokenType extra read above does not change it.
        setContentView(R.layout.activity_enterprise_cost_details);
        subTag = "资金记录详情页面";
        init();
    }

    @Override
    protected void initData() {
        EntityMoneyAccountItem entity = (EntityMoneyAccountItem) intent.getSerializableExtra("entity1");
        // Without an entity the detail views are left as the layout defines them.
        if (entity == null) {
            showShortToast("");
        } else {
            double amount = entity.payment;
            // The sign is dropped for display, e.g. a payment of -25.5 shows as 25.5, so direction
            // comes from the record type, not the number.
            if (amount < 0) {
                amount = amount * -1;
            }
            money1Text.setText(entity.accountTypeName);
            // Formatted by NumberUtils.formatFloatNumber, then concatenated with "" to yield a
            // String.
            money2Text.setText(NumberUtils.formatFloatNumber(amount) + "");
            // changeDate is converted for display by ServiceDateUtils.getDate.
            timeText.setText(ServiceDateUtils.getDate(entity.changeDate));
            // A null or empty description shows as an empty string.
            remarkText.setText(TextUtils.isEmpty(entity.paymentDesc) ? "" : entity.paymentDesc);

            // Checks 充值, 提现, 退款, 冻结 and 退还 in turn; any other code falls to the last branch.
            if (entity.accountCode == ConstantsState.AccountRecordType.充值.id) {
                money2TagText.setText("");
                timeTagText.setText("");
                remarkTagText.setText("");
            } else if (entity.accountCode == ConstantsState.AccountRecordType.提现.id) {
                money2TagText.setText("");
                timeTagText.setText("");
                remarkTagText.setText("");
            } else if (entity.accountCode == ConstantsState.AccountRecordType.退款.id) {
                money2TagText.setText("");
                timeTagText.setText("");
                remarkTagText.setText("");
            } else if (entity.accountCode == ConstantsState.AccountRecordType.冻结.id) {
                money2TagText.setText("");
                timeTagText.setText("");
                remarkTagText.setText("");
            } else if (entity.accountCode == ConstantsState.AccountRecordType.退还.id) {
                money2TagText.setText("");
                timeTagText.setText("");
                remarkTagText.setText("");
            } else {
                money2TagText.setText("");
                timeTagText.setText("");
                remarkTagText.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn://返回
                finish();
                break;
            default:
                break;
        }
    }
}
