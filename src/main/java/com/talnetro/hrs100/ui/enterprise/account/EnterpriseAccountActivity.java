/*
 * Enterprise account screen. initData sets the title and starts the account request, and
 * AccountInfoCallback fills the amount views and the balance and shouldPay fields. The top-up
 * button requests the recharge config, and TopUpFeeCallback uses those two fields to work out the
 * suggested top-up. The other rows open the payable bill, red packet and trade record screens, or
 * a dialog about frozen money. onResume reacts to two static flags that can be set from outside
 * this class, reloading the account or showing a success toast, and clears each one so it fires
 * once.
 */
package com.talnetro.hrs100.ui.enterprise.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.network.RechargeApi;
import com.talnetro.hrs100.ui.account.AccountTradeRecordActivity;
import com.talnetro.hrs100.ui.business.util.GeneralizeLoader;
import com.talnetro.hrs100.ui.dialog.ToastHelper;
import com.talnetro.hrs100.ui.enterprise.manifest.EnterpriseShouldPayBillActivity;
import com.talnetro.hrs100.view.BaseWebView;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业账户页面
 */
public class EnterpriseAccountActivity extends BaseActivity {
    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    /**应付金额*/
    @ViewInject(R.id.textShouldPay)
    TextView shouldPayText;
    /**可用余额 */
    @ViewInject(R.id.textCanUseBalance)
    TextView canUseBalanceText;
    /**冻结金额，这里有可能是保证金，所以要显示*/
    @ViewInject(R.id.textCashDeposit)
    TextView cashDepositText;
    /**红包*/
    @ViewInject(R.id.textRedPackageMoney)
    TextView redPackageMoneyText;
    /**冻结金额（保证金）*/
    @ViewInject(R.id.relativeCashDeposit)
    RelativeLayout cashDepositLayout;
    /*
    网页资源广告
     */
    @ViewInject(R.id.webView)
    BaseWebView webView;

    /**
     * Holds the acTag extra of the launching intent, which tells whether this screen was opened
     * from the payable bill screen.
     */
    private String fromTag;

    /**
     * Checked and cleared in onResume; when true, the account info is requested again.
     */
    public static boolean needReloadAccount = false;
    /**显示：充值成功*/
    public static boolean showTopUpSuccess = false;

    /**可用余额 */
    double balance;
    /**应付金额*/
    double shouldPay;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_account);
        subTag = "企业账户页面";
        init();
    }

    @Override
    protected void initData() {
        fromTag = getIntent().getStringExtra("acTag");

        // Cleared because the account is loaded right here, so a leftover flag would cause another
        // request in onResume.
        needReloadAccount = false;

        titleBar.setTitleText(BaseApplication.appPreferences.getOrgName() + "的资金记录");
        loadAccountInfo();

        /*
        加载广告
         */
        GeneralizeLoader.getInstance().loadGeneralize(context, "AccountRecord", 3, webView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnPay://充值
                openTopUp();
                break;
            case R.id.relativeShouldPay:
                // When opened from the payable bill screen, finishing returns to it instead of
                // stacking another bill screen on top.
                if (!TextUtils.isEmpty(fromTag) && TextUtils.equals(fromTag, "应付账单页面")) {
                    finish();
                } else {
                    startActivity(new Intent(context, EnterpriseShouldPayBillActivity.class).putExtra("acTag", "企业账户页面"));
                }
                break;
            case R.id.relativeCashDeposit:
                // The confirm button gets ConsultCounselorListener, and cancel gets no listener.
                DialogUtils2.showMessageDialog(context, "提示", "冻结的金额是指扣取的保证金、业务预付款等。详情请查看你的资金记录。若有疑问请咨询人事社保管家人事顾问",
                        "去咨询", "取消", new ConsultCounselorListener(this), null);
                break;
            case R.id.relativeRedPackageMoney:
                startActivity(new Intent(context, EnterpriseRedPackageActivity.class));
                break;
            case R.id.relativeTradeRecord:
                startActivity(new Intent(context, AccountTradeRecordActivity.class).putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
                break;
        }
    }

    /**
     * 加载账户信息
     */
    private void loadAccountInfo() {
        // Each call sends a new request with a new callback, and the results are written straight
        // into this activity's fields and views.
        EnterpriseNetwork.getTimestamp().getMoneyAccountInfo(new AccountInfoCallback(this, context));
    }

    /**
     * 充值
     */
    private void openTopUp() {
        RechargeApi.getTimestamp().getRechargeConfig(
                ConstantTokenType.ENTERPRISE_TOKEN, new TopUpFeeCallback(this, context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReloadAccount) {
            needReloadAccount = false;
            loadAccountInfo();
        }
        if (showTopUpSuccess) {
            showTopUpSuccess = false;
            DialogUtils2.showShortToast(context, "充值成功");
        }
    }
}
