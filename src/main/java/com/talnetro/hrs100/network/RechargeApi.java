/*
 * Builds the server requests that start an account top-up through Alipay or WeChat Pay and that
 * fetch the top-up configuration. The shared instance comes from getTimestamp. Both recharge
 * methods first pass the checkLogin gate. They then validate the typed amount, convert it and the
 * fee from yuan to whole fen, and send them under the chosen token. Results come back only through
 * the supplied HttpRequestCallback.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;
import android.text.TextUtils;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoPaymentFeeConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值管理
 */

public class RechargeApi extends ApiClient {

    /**
     * Shared instance, created on the first getTimestamp call.
     */
    private static RechargeApi instance13;
    /**
     * Public and non-final, so any class can read or replace it.
     */
    public static String tag = RechargeApi.class.getSimpleName();

    private RechargeApi() {

    }

    /**
     * Synchronized lazy creation, so concurrent first calls still produce a single instance.
     */
    public synchronized static RechargeApi getTimestamp() {
        if (instance13 == null) {
            instance13 = new RechargeApi();
        }
        return instance13;
    }

    /**
     * 支付宝签名方式：RSA
     */
    public static String getSignType() {
        // Returns a fixed key="value" fragment naming RSA as the signature type, with the quotes
        // escaped into the string.
        return "sign_type=\"RSA\"";
    }

    /**
     * 充值(使用支付宝)
     *
     * @param inputMoney 前台输入的充值金额
     */
    public void rechargeByAlipay(ConstantTokenType tokenType, String inputMoney, double fee, HttpRequestCallback<DtoGeneral> callback) {
        // Nothing is validated or sent unless checkLogin returns true.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            // Null or empty input is rejected with a toast before parsing is tried.
            if (TextUtils.isEmpty(inputMoney)) {
                DialogUtils2.showShortToast(BaseApplication.instance, "请输入要充值的金额");
                return;
            }
            double inputMoneyValue;
            try {
                // Input that Double.parseDouble cannot read, such as "12a", shows a toast and
                // returns instead of throwing.
                inputMoneyValue = Double.parseDouble(inputMoney);
            } catch (NumberFormatException e) {
                DialogUtils2.showShortToast(BaseApplication.instance, "请输入正确的金额");
                return;
            }
            // A parsed zero, from input such as "0" or "0.00", is treated like an empty amount and
            // nothing is sent.
            if (inputMoneyValue == 0) {
                DialogUtils2.showShortToast(BaseApplication.instance, "请输入要充值的金额");
                return;
            }

            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // The "0" pattern formats with no decimals, rounding to the nearest whole number
            // (HALF_EVEN by default); for example "12.34" becomes 1234.0 and is sent as "1234".
            DecimalFormat df = new DecimalFormat("0");
            String totalFee = String.valueOf(df.format(inputMoneyValue * 100));// 使用df.format因为要转换成整型（不带小数点）
            values.add(new MKeyValue("total_fee", totalFee));
            // The fee goes through the same conversion: 0.6 becomes "60".
            values.add(new MKeyValue("poundage_fee", String.valueOf(df.format(fee * 100))));
            this.sendRequest(ConstantsApiType.DOT_NET_API, "pay_aliRecharge", values, callback, DtoGeneral.class, tokenType);
        }
    }

    /**
     * 充值(使用微信)
     *
     * @param inputMoney 前台输入的充值金额
     */
    public void rechargeByWxPay(ConstantTokenType tokenType, String inputMoney, double fee, HttpRequestCallback<DtoGeneral> callback) {
        // Same validation and fen conversion as rechargeByAlipay; only the action name differs.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            if (TextUtils.isEmpty(inputMoney)) {
                DialogUtils2.showShortToast(BaseApplication.instance, "请输入要充值的金额");
                return;
            }
            double inputMoneyValue;
            try {
                inputMoneyValue = Double.parseDouble(inputMoney);
            } catch (NumberFormatException e) {
                DialogUtils2.showShortToast(BaseApplication.instance, "请输入正确的金额");
                return;
            }
            if (inputMoneyValue == 0) {
                DialogUtils2.showShortToast(BaseApplication.instance, "请输入要充值的金额");
                return;
            }

            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            DecimalFormat df = new DecimalFormat("0");
            String totalFee = String.valueOf(df.format(inputMoneyValue * 100));// 使用df.format因为要转换成整型（不带小数点）
            values.add(new MKeyValue("total_fee", totalFee));
            values.add(new MKeyValue("poundage_fee", String.valueOf(df.format(fee * 100))));
            // Sends the same total_fee and poundage_fee pair under the WeChat recharge action.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "pay_wxRecharge", values, callback, DtoGeneral.class, tokenType);
        }
    }

    /**
     * 获取充值配置
     */
    public void getRechargeConfig(ConstantTokenType tokenType, HttpRequestCallback<DtoPaymentFeeConfig> callback) {
        // Only the token is sent; the choice of token follows the same rule as the recharge
        // methods.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // The response is parsed into DtoPaymentFeeConfig for the callback.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "pay_GetRechargeConfig", values, callback, DtoPaymentFeeConfig.class, tokenType);
        }
    }
}
