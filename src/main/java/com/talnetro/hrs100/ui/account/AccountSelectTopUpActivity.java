/*
 * Lets the user pick a top-up channel, showing each channel's fee and forwarding the choice to the
 * amount screen or the remittance screen. onCreate reads the token type from the intent, picks the
 * enterprise or the general layout and sets topUpLevel. initData reads the fee config list from
 * the "entity1" extra, stores one config per feeCode, writes its fee text, and starts the
 * promotion loader with topUpLevel. onClick then passes the matching stored config, the
 * still-needed amount and the token type to AccountTopUpActivity, or only the token type to the
 * remittance screen.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoPaymentFeeConfig;
import com.talnetro.hrs100.entity.EntityPaymentFeeConfig;
import com.talnetro.hrs100.ui.business.util.GeneralizeLoader;
import com.talnetro.hrs100.view.BaseWebView;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择充值方式页面
 */
public class AccountSelectTopUpActivity extends BaseActivity {
    @ViewInject(R.id.textJdFee)
    private TextView jdFeeText;//手续费信息

    @ViewInject(R.id.textWeiXinFee)
    private TextView weixinFeeText;//手续费信息

    @ViewInject(R.id.textUnionpayFee)
    private TextView unionpayFeeText;//手续费信息

    @ViewInject(R.id.textAlipayFee)
    private TextView alipayFeeText;//手续费信息

    @ViewInject(R.id.webView)
    private BaseWebView webView;

    private Intent intent;
    /**
     * Amount still to be topped up, read from the "shouldTopUp" extra and passed unchanged to
     * AccountTopUpActivity.
     */
    private double shouldTopUp;

    //各个支付方式的手续费等信息
    private EntityPaymentFeeConfig alipayFeeConfig;
    /**
     * Each config stays null when the list has no entry with its fee code. A null config sent on
     * to AccountTopUpActivity makes that screen hide the fee block and compute a fee of 0.
     */
    private EntityPaymentFeeConfig unionpayFeeConfig;
    private EntityPaymentFeeConfig weixinFeeConfig;
    private EntityPaymentFeeConfig jdFeeConfig;

    private ConstantTokenType tokenType;

    /**
     * Only the promotion loader receives this value, and unlike tokenType it keeps employees apart
     * from personal users.
     */
    private int topUpLevel;//充值的用户级别 1：个人，2：员工，3：企业

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        if (tokenType != null && tokenType==ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_account_select_top_up_way_enterprise);
            topUpLevel = 3;
        } else {
            if (tokenType != null && tokenType==ConstantTokenType.EMPLOYEE_TOKEN) {
                topUpLevel = 2;
            } else {
                topUpLevel = 1;
            }
            // Every non-enterprise token, including an employee token or no token at all, is
            // rewritten to PERSONAL_TOKEN here. The screens opened from onClick therefore never
            // see EMPLOYEE_TOKEN; only topUpLevel records the employee case.
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_account_select_top_up_way);
        }

        subTag = "选择充值方式页面";
        init();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        DtoPaymentFeeConfig dto = (DtoPaymentFeeConfig) intent.getSerializableExtra("entity1");
        // Defaults to 0 when the caller sends no amount.
        shouldTopUp = intent.getDoubleExtra("shouldTopUp",0);
        if (dto != null) {
            List<EntityPaymentFeeConfig> feeConfigs = dto.itemList;
            if (feeConfigs != null) {
                MLog.i("AccountSelectTopUpActivity", "initDatafeeConfigs = "+feeConfigs);
                showFeeConfigs(feeConfigs);
            }
        }


        // 推广链接
        GeneralizeLoader.getInstance().loadGeneralize(context, "SelectRechargeWay", topUpLevel,webView);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn://点击返回按钮
                finish();
                break;
            // TOP_UP_TYPE values 3, 4 and 1 must match the cases in AccountTopUpActivity, which
            // choose the channel name and the payment request from them.
            case R.id.btnAlipay://点击支付宝
                //支付类型
                startActivity(new Intent(context, AccountTopUpActivity.class)
                    .putExtra("TOP_UP_TYPE", 3)
                    .putExtra("SERVICE_FEE", alipayFeeConfig)
                    .putExtra("shouldTopUp", shouldTopUp)
                    .putExtra("tokenType",tokenType));
                break;
            case R.id.btnWeixin://点击微信
                startActivity(new Intent(context, AccountTopUpActivity.class)
                    .putExtra("TOP_UP_TYPE", 4)
                    .putExtra("SERVICE_FEE", weixinFeeConfig)
                    .putExtra("shouldTopUp", shouldTopUp)
                    .putExtra("tokenType",tokenType));
                break;
            case R.id.btnJd:
                startActivity(new Intent(context, AccountTopUpActivity.class)
                    .putExtra("TOP_UP_TYPE", 1)
                    .putExtra("SERVICE_FEE", jdFeeConfig)
                    .putExtra("shouldTopUp", shouldTopUp)
                    .putExtra("tokenType",tokenType));
                break;
            case R.id.btnRemittance://点击银行汇款
                // Remittance needs no fee config or amount, so only the token type is sent.
                startActivity(new Intent(context, AccountBankRemittanceActivity.class).putExtra("tokenType", tokenType));
                break;
            default:
                break;
        }
    }

    //显示所有缴费方式的费用信息
    private void showFeeConfigs(List<EntityPaymentFeeConfig> feeConfigs) {
        // Matching is on feeCode. Codes other than the four listed are ignored, and if a code
        // appears twice the later entry overwrites both the stored config and the text.
        for (EntityPaymentFeeConfig feeConfig : feeConfigs) {
            if (feeConfig.feeCode.equals("PAY0001")) {//支付宝
                alipayFeeConfig = feeConfig;
                showFeeText(feeConfig, alipayFeeText);
            } else if (feeConfig.feeCode.equals("PAY0002")) {//微信
                weixinFeeConfig = feeConfig;
                showFeeText(feeConfig, weixinFeeText);
            } else if (feeConfig.feeCode.equals("PAY0003")) {//银联
                unionpayFeeConfig = feeConfig;
                showFeeText(feeConfig, unionpayFeeText);
            } else if (feeConfig.feeCode.equals("PAY0004")){//京东
                jdFeeConfig = feeConfig;
                showFeeText(feeConfig, jdFeeText);
            }
        }
    }

    //显示缴费方式的费用信息
    private void showFeeText(EntityPaymentFeeConfig feeInfo, TextView textView) {
        if (feeInfo.feeVariable == 0 && feeInfo.feeRatio == 0) {//免手续费
            String text = "暂免手续费";
            textView.setText(text);
        } else {//需支付手续费
            //手续费
            String fee = "";

            // The text is built from up to two parts: the ratio as a percentage, then the fixed
            // amount, joined by "+" only when both are non-zero. For example, feeRatio 0.006 gives
            // 0.6 (after omit2DotAfterNumber) followed by "%", and a non-zero feeVariable then
            // adds "+" and its value.
            if (feeInfo.feeRatio != 0) {//比率公式不为0
                fee += (NumberUtils.omit2DotAfterNumber(feeInfo.feeRatio * 100) + "%");
            }

            if (feeInfo.feeVariable != 0) {//可变公式不为0
                // fee can only be empty here when feeRatio was 0, so this check decides whether a
                // "+" separator is needed.
                if (TextUtils.isEmpty(fee)) {
                    fee += feeInfo.feeVariable + "";
                } else {
                    fee += "+" + feeInfo.feeVariable;
                }
            }
            String text = "需加收" + fee + "的手续费";
            textView.setText(text);
        }
    }
}
