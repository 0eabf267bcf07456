/*
 * Takes a top-up amount for one channel, shows the channel's fee and the total to pay, and starts
 * the payment. initData reads the channel type, fee config and still-needed amount from the
 * intent, sets the fee views' visibility and the channel name, and requests a promotion link.
 * calcFee recomputes payMoney, fee and totalMoney from the typed amount, and submitPayment sends
 * them to the JD screen or to the Alipay or WeChat recharge request. The Alipay result is read in
 * handleMessage and other channel results in onActivityResult; success in either path leads to
 * onPaySuccess, which may then open the promotion link.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.MKeyValue;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.network.PromotionNetwork;
import com.talnetro.hrs100.network.RechargeApi;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.entity.EntityAliPayResult;
import com.talnetro.hrs100.entity.EntityPaymentFeeConfig;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;
import com.talnetro.hrs100.ui.other.DefaultCityResolver;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 账户充值
 */
public class AccountTopUpActivity extends BaseActivity implements Handler.Callback {

    @ViewInject(R.id.textStillNeedMoney)
    TextView stillNeedMoneyText;//还需充值的金额

    @ViewInject(R.id.editTopUpMoney)
    EditText topUpMoneyEdit;//充值金额

    @ViewInject(R.id.textFee)
    TextView feeText;//手续费用

    @ViewInject(R.id.textTotalMoney)
    TextView totalMoneyText;//应支付总额

    @ViewInject(R.id.relativeFee)
    RelativeLayout feeLayout;//服务费用整体布局
    @ViewInject(R.id.textTips)
    TextView tipsText;//提示文字
    @ViewInject(R.id.imageTips)
    ImageView tipsImage;//问号图标
    @ViewInject(R.id.relativeLayout_predict_info)
    RelativeLayout predictInfoLayout;//应缴入信息的整体布局

    private int topUpType;//充值方式
    private EntityPaymentFeeConfig serviceFeeConfig;//服务费用
    /**
     * payMoney, fee and totalMoney are set only by calcFee and stay 0 until an amount is entered.
     * submitPayment sends whatever values they hold at the time of the tap.
     */
    private double payMoney;//充值金额
    private double totalMoney;//总金额
    private double fee;//手续费
    private String payWayName;//支付方式名称
    Handler handler;
    String extraUrl;
    String extraValue;
    String sign;//支付宝订单签名
    String source;//支付宝订单信息
    private Intent intent;
    private ConstantTokenType tokenType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_account_top_up_enterprise);
        } else {
            // Any token other than enterprise becomes PERSONAL_TOKEN, so later requests and
            // onPaySuccess only distinguish enterprise from personal.
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_account_top_up);
        }
        subTag = "输入充值金额页面";
        init();
    }
    /** 微信 */
    private com.tencent.b.b.h.a_2 wxApi = com.tencent.b.b.h.d.a(this, null);

    @Override
    protected void initData() {
        handler = new Handler(this);

        // Defaults to 4 when the extra is missing, so the screen then takes the WeChat name and
        // branch.
        topUpType = intent.getIntExtra("TOP_UP_TYPE", 4);
        serviceFeeConfig = (EntityPaymentFeeConfig)intent.getSerializableExtra("SERVICE_FEE");
        double shouldTopUp = intent.getDoubleExtra("shouldTopUp", 0);//还需充值的金额
        // The amount is shown as the raw double followed by 元; for example, 50 is shown as "50.0
        // 元".
        stillNeedMoneyText.setText(shouldTopUp +" 元");

        //应缴入信息的整体布局
        if (shouldTopUp == 0) {
            predictInfoLayout.setVisibility(View.GONE);
        }

        // The fee block is shown only when a config exists and has a ratio or a fixed part, which
        // matches calcFee, where a null config gives a fee of 0. The question-mark image is left
        // to calcFee, which shows it once the fee is non-zero.
        if (serviceFeeConfig != null && (serviceFeeConfig.feeRatio != 0 || serviceFeeConfig.feeVariable != 0)) {//服务费不为0
            feeLayout.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            feeLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
            tipsImage.setVisibility(View.GONE);
        }

        // payWayName is inserted into the fee tip by calcFee, and its length drives the span
        // offsets in showFeeTip.
        switch (topUpType) {
            case 1:
                payWayName = "京东";
                break;
            case 2:
                payWayName = "银联";
                break;
            case 3:
                payWayName = "支付宝";
                break;
            case 4:
                payWayName = "微信";
                wxApi.a("YOUR_WECHAT_APP_ID");
                break;
        }

        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        // The promotion link is requested only when a cached user exists. Otherwise redirectUrl
        // stays empty and openRedirectUrl opens nothing.
        if (userInfo != null) {
            requestRecharge("RechargeSuccess", UserAccountManager.getInstance().getLoginCode(userInfo.userMemberId));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.buttonTopUp:
                //开始在线充值
                submitPayment();
                break;
        }
    }

    @Override
    protected void initListener() {
        topUpMoneyEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    /***
     * 计算缴费总额
     * @param amount    用户输入的充值金额
     */
    final void calcFee(String amount) {
        if (TextUtils.isEmpty(amount)) {//输入为空
            payMoney = 0;
            totalMoney = 0;
            fee = 0;
        } else {//输入了充值金额
            try {
                // A non-numeric string makes parseDouble throw, which lands in the catch below.
                payMoney = Double.parseDouble(amount);
                payMoney = NumberUtils.omit2DotAfterNumber(payMoney);
                // The fee is charged on the total, not on the amount: solving fee = (payMoney +
                // fee) × feeRatio + feeVariable gives this formula. For example, payMoney 100,
                // feeRatio 0.006 and feeVariable 0 give 0.6 / 0.994 ≈ 0.6036 before
                // omit2DotAfterNumber. The total is then about 100.60, and 0.6% of that total is
                // again about 0.60.
                fee = serviceFeeConfig == null ? 0 : (payMoney * serviceFeeConfig.feeRatio + serviceFeeConfig.feeVariable) / (1 - serviceFeeConfig.feeRatio);
                //这里这样写主要是为了保证：充值金额 == 总金额 - 手续费。避免出现 充值金额 + 手续费 != 总额 的现象
                fee = NumberUtils.omit2DotAfterNumber(fee);
                totalMoney = payMoney + fee;
                totalMoney = NumberUtils.omit2DotAfterNumber(totalMoney);
            } catch (Exception e) {
                // Any parse error ends up here. All three amounts
                // reset to 0, so the tip and question mark are hidden below.
                payMoney = 0;
                totalMoney = 0;
                fee = 0;

                //友盟崩溃日志
                MobclickAgent.reportError(context, "TAG=输入充值金额页面" + " calcFee " + e);
            }
        }
        feeText.setText(NumberUtils.formatFloatNumber(fee));
        totalMoneyText.setText(NumberUtils.formatFloatNumber(totalMoney));


        //如果不需交服务费，则隐藏右侧问号
        if (fee == 0) {
            tipsText.setText("");
            tipsText.setText("");
            tipsImage.setVisibility(View.GONE);
        } else {
            tipsImage.setVisibility(View.VISIBLE);
            // showFeeTip colors the amounts at offsets counted on this exact wording, so any
            // change to this template must be matched by a change to those offsets.
            tipsText.setText(String.format("上述手续费由%s收取，您实际需支付%s元，示例平台到账金额为%s元，示例平台不额外收取支付费用，您也可以选择无需手续费的充值方式，请您悉知。", payWayName, NumberUtils.formatFloatNumber(totalMoney), NumberUtils.formatFloatNumber(payMoney)));
            showFeeTip();
        }
    }

    /**  将提示信息中的金额文字设置为金额颜色 */
    private void showFeeTip(){
        SpannableStringBuilder builder=new SpannableStringBuilder(tipsText.getText().toString().trim());
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan totalMoneyColor=new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_money));
        ForegroundColorSpan payMoneyColor=new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_money));

        // The offsets count characters of the tip: 6 for the text before payWayName, 9 for the
        // text between it and the total, and 1 for the 元 after each amount. The 10 is the text
        // between the first 元 and payMoney. For example, payWayName 微信 (2 characters) and a total
        // text of 100.60 (6 characters) color positions 17 to 24. A payMoney text of 6 characters
        // then colors positions 34 to 41.
        int totalMoneyIndex = 6 + payWayName.length() + 9 + NumberUtils.formatFloatNumber(totalMoney).length() + 1;
        int payMoneyIndex = totalMoneyIndex + 10 + NumberUtils.formatFloatNumber(payMoney).length() + 1;
        builder.setSpan(totalMoneyColor, 6 + payWayName.length() + 9, totalMoneyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(payMoneyColor, totalMoneyIndex+10, payMoneyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsText.setText(builder);
    }

    /** 开始在线充值 */
    private void submitPayment() {

        // Only types 1, 3 and 4 start anything here; any other value makes the tap do nothing.
        switch (topUpType) {
            case 1://点击京东

                // The JD screen receives only payMoney, without the fee, whereas the Alipay and
                // WeChat requests send totalMoney as a string plus the fee.
                startActivity(new Intent(context, AccountJDPaymentActivity.class)
                    .putExtra("payMoney",payMoney)
                    .putExtra("tokenType",tokenType));
                break;
            case 3: //点击支付宝
                RechargeApi.getTimestamp().rechargeByAlipay(tokenType, String.valueOf(totalMoney),fee,new TopUpSignCallback(this,context));
                break;
            case 4://点击微信
                RechargeApi.getTimestamp().rechargeByWxPay(tokenType, String.valueOf(totalMoney), fee, new TopUpOrderCallback(this,context));
                break;
        }
    }


    /** 根据后台返回，配置微信支付参数 */
    final void genWechatPayReq(DtoGeneral dtoGeneral) {
        // Copies the order fields from the JSON in textsource into req under the keys listed
        // below, and the signature from textsign. A missing key makes getString throw, which ends
        // in the toast and the error report.
        com.tencent.b.b.g.a_2 req = new com.tencent.b.b.g.a_2();
        try {
            JSONObject info=new JSONObject(dtoGeneral.textsource);
            req.c= info.getString("appid");
            req.d =  info.getString("partnerid");
            req.e =  info.getString("prepayid");
            req.h =  info.getString("package");
            req.f =  info.getString("noncestr");
            req.g =  String.valueOf(info.getString("timestamp"));

            req.i =  dtoGeneral.textsign;

            List<MKeyValue> signParams = new LinkedList<MKeyValue>();
            signParams.add(new MKeyValue("appid", req.c));
            signParams.add(new MKeyValue("noncestr", req.f));
            signParams.add(new MKeyValue("package", req.h));
            signParams.add(new MKeyValue("partnerid", req.d));
            signParams.add(new MKeyValue("prepayid", req.e));
            signParams.add(new MKeyValue("timestamp", req.g));

            Log.e("genPayReq", signParams.toString());

            wxApi.a(req.c);
            wxApi.a(req);
        } catch (Exception e) {
            Log.e("输入充值金额页面", e.getMessage());
            showShortToast("服务器繁忙，请稍候重试");

            //友盟崩溃日志
            MobclickAgent.reportError(context, "TAG=输入充值金额页面" + " genPayReq " + e);
        }
    }

    /** 开始支付宝支付 */
    final void startAliPay(final String orderInfo){
        // The payment runs on a new thread instead of the UI thread. handler was created in
        // initData with this activity as its callback, so it runs handleMessage on the UI thread
        // for any message posted to it.
        Runnable payRunnable=new AlipayPayRunnable(this,orderInfo);

        Thread payThread=new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        @SuppressWarnings({ "unchecked"})
        Map<String, String> result = (Map<String, String>) msg.obj;
        // A null obj ends with the failure toast, whatever msg.what holds.
        if(result == null){
            showShortToast("支付失败，请联系社保顾问");
            return false;
        }
        switch (msg.what){
            case 1:
                EntityAliPayResult payResult = new EntityAliPayResult(result);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000") && payResult.isSignOk){
                    onPaySuccess();
                }else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败

                    // “8000" 代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                    // 最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")){
                        showShortToast("支付结果确认中");
                    }else{
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        showShortToast("支付失败，请联系社保顾问");
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        // Only an enterprise token sets these static flags on EnterpriseAccountActivity; a
        // personal token sets nothing.
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            //需要重新加载账户余额信息，并显示充值成功
            EnterpriseAccountActivity.needReloadAccount = true;
            EnterpriseAccountActivity.showTopUpSuccess = true;
        }

        showShortToast("支付成功");

        // openRedirectUrl runs after finish(). The activity can still start the web screen because
        // finish only schedules the close.
        finish();

        //支付完后打开推广链接
        openRedirectUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts both result code 0 (RESULT_CANCELED) and RESULT_OK, and ignores request code 1.
        // The outcome is read from the "pay_result" extra and compared case-insensitively.
        if (0 == resultCode || RESULT_OK == resultCode) {
            if (data != null && requestCode!=1) {

                String str = data.getExtras().getString("pay_result");
                String msg = null;
                if (str.equalsIgnoreCase("success")) {
                    onPaySuccess();
                } else if (str.equalsIgnoreCase("fail")) {
                    msg = "支付失败，请联系社保顾问";
                } else if (str.equalsIgnoreCase("cancel")) {
                    msg = "支付已取消";
                }
                // A pay_result value other than success, fail or cancel leaves msg null, so no
                // toast is shown.
                if (!TextUtils.isEmpty(msg)) {
                    showShortToast(msg);
                }
            }
        }
    }

    // ==== 推广 START ====
    String redirectUrl = "";//支付完成，重定向URL

    /**
     * 请求获取推广链接
     */
    public void requestRecharge(String typeFlag,int payChannelId) {
        DefaultCityResolver defaultCity = new DefaultCityResolver(new CityDatabase(context));
        int defaultCityId = defaultCity.getDefaultCityId();//默认城市的ID

        // Sends the promotion request with the default city and the login code that initData
        // passed in; GeneralizeUrlCallback receives the answer.
        PromotionNetwork.getTimestamp().getPromotionLink(typeFlag,defaultCityId, payChannelId, new GeneralizeUrlCallback(this,context));
    }

    /**
     * 打开充值完成后重定向URL
     */
    private void openRedirectUrl() {
        // Does nothing when no promotion link has been stored.
        if (!TextUtils.isEmpty(redirectUrl)) {
            startActivity(new Intent(context, BaseWebViewActivity.class)
                .putExtra("title", "充值成功")
                .putExtra("url", redirectUrl));
        }
    }
    // ==== 推广 END ====
}
