/*
 * Builds and sends the money-account requests: income and expense records, the account total,
 * account types, red packets, the payment-account choice and remittance details. Each public
 * method first checks the login state through checkLogin on BaseActivity.context and does nothing
 * when that check fails. It then collects form pairs as MKeyValue objects and passes them, with an
 * endpoint name and a response class, to the inherited sendRequest. Several methods choose the
 * token from the ConstantTokenType argument: the enterprise value sends the access token and any
 * other value sends the personal token.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoMoneyAccount;
import com.talnetro.hrs100.dto.DtoMoneyAccountRedPackage;
import com.talnetro.hrs100.dto.DtoMoneyAccountType;

import java.util.ArrayList;
import java.util.List;

/**
 * The private constructor means the only way to get an instance is through the static accessor.
 */
public class MoneyAccountApi extends ApiClient {
    /**
     * Lazily created shared instance, written only inside the synchronized accessor.
     */
    private static MoneyAccountApi instance;
    private MoneyAccountApi(){
    }
    /**
     * The method is synchronized, so two threads calling it at the same time cannot each create an
     * instance. The first call creates the object and every later call returns the same one.
     */
    public synchronized static MoneyAccountApi getTimestamp(){
        if (instance == null)
            instance = new MoneyAccountApi();
        return instance;
    }

    /**
     * 获取当前用户的资金收入支出明细
     */
    public void getMoneyRecordList(ConstantTokenType tokenType, int start, final int businessType, final HttpRequestCallback<DtoMoneyAccount> callback) {
        // When checkLogin returns false, no parameters are built, no request is sent and the
        // callback is never invoked by this method.
        if (checkLogin((Activity) BaseActivity.context)) {
            // Treats 0 as the first page, so 0 becomes 1. Any other value, negative ones included,
            // is sent unchanged.
            start = start == 0 ? 1 : start;
            List<MKeyValue> keyValues = new ArrayList<>();
            // ENTERPRISE_TOKEN sends the access token. Every other token type, including null,
            // falls through to the personal token.
            if(tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
                keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            }else{
                keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            keyValues.add(new MKeyValue("begin", String.valueOf(start)));
            // The page size is fixed at 10, so a caller asking for start 3 gets the page beginning
            // at 3 with up to 10 records.
            keyValues.add(new MKeyValue("limit", String.valueOf(10)));
            keyValues.add(new MKeyValue("businessType", String.valueOf(businessType)));

            // Passes tokenType on to sendRequest as well, so the token kind travels with both the
            // form value and the request call.
            sendRequest(ConstantsApiType.DOT_NET_API, "fm_UserMoneyRecordSomeList", keyValues, callback, DtoMoneyAccount.class,tokenType);
        }
    }

    /**
     * 获取当前用户的资金账户详情
     */
    public void getMoneyTotal(HttpRequestCallback<DtoMoneyAccount> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            // Always uses the personal token, whatever kind of login the caller has.
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            // Uses the sendRequest overload without a token type, unlike the methods that take a
            // ConstantTokenType.
            sendRequest(ConstantsApiType.DOT_NET_API, "fm_UserMoneyTotal", keyValues, callback, DtoMoneyAccount.class);
        }
    }

    /**
     * 获取资金账户类型列表
     */
    public void getMoneyAccountTypes(ConstantTokenType tokenType,final HttpRequestCallback<DtoMoneyAccountType> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            if(tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
                keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            }else{
                keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            sendRequest(ConstantsApiType.DOT_NET_API, "fm_MoneyAccountTypeList", keyValues, callback, DtoMoneyAccountType.class,tokenType);
        }
    }

    /**
     * 获取用户的红包列表
     */
    public void getRedPacketList(int start,final HttpRequestCallback<DtoMoneyAccountRedPackage> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            // Uses the same 0-to-1 page mapping and fixed limit of 10 as the money record list.
            start = start == 0 ? 1 : start;
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            keyValues.add(new MKeyValue("begin", String.valueOf(start)));
            keyValues.add(new MKeyValue("limit", String.valueOf(10)));
            sendRequest(ConstantsApiType.DOT_NET_API, "fm_UserRedPacketsList", keyValues, callback, DtoMoneyAccountRedPackage.class);
        }
    }

    /**
     * 发送支付账户信息
     */
    public void sendPayAccount(ConstantTokenType tokenType,String order,String payType,final HttpRequestCallback callback){
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            if(tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
                keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            }else{
                keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            keyValues.add(new MKeyValue("payType", payType));
            // The order string is sent under the key send, not under a key named order.
            keyValues.add(new MKeyValue("send", order));
            // Passes null as the response class, so the caller's callback is raw rather than
            // typed.
            sendRequest(ConstantsApiType.DOT_NET_API, "pay_sendpayaccount", keyValues, callback, null,tokenType);
        }
    }
    /**
     * 选择支付方式
     * Token：用户登录后的token
     * payType：zhifubao 支付宝，yinlian 银行卡转账
     */
    public void submitPayAccount(ConstantTokenType type,int remitType,HttpRequestCallback<DtoGeneral> callback){
        if (checkLogin((Activity) BaseActivity.context)) {
            // The 支付宝 id maps to zhifubao and the 银行卡转账 id maps to yinlian. Any other remitType
            // sends nothing.
            String payType="";
            if(remitType== ConstantsState.RemittanceType.支付宝.id){
                payType="zhifubao";
            }else if (remitType== ConstantsState.RemittanceType.银行卡转账.id){
                payType="yinlian";
            }else{
                // Shows a toast asking the user to choose a method, then returns before any
                // request is built, so the callback is not invoked.
                DialogUtils2.showShortToast(BaseActivity.context,"请选择您要操作的方式");
                return;
            }
            List<MKeyValue> keyValues = new ArrayList<>();
            if(type == ConstantTokenType.ENTERPRISE_TOKEN){
                keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            }else{
                keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            keyValues.add(new MKeyValue("payType", payType));
            sendRequest(ConstantsApiType.DOT_NET_API, "pay_payaccount", keyValues, callback, DtoGeneral.class,type);
        }
    }
    /**
     * 提交汇款信息
     Token：用户登录后的token
     RemitType：汇款方式
     remitamount：汇款金额
     accountno：汇款账号
     description：汇款备注
     remitdate：汇款日期
     */
    public void submitRemittanceRecharge(ConstantTokenType type,int remitType,String remitAmount,String accountNo,String description,String remitDate,HttpRequestCallback callback){
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            if(type == ConstantTokenType.ENTERPRISE_TOKEN){
                keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            }else{
                keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // The remittance type is sent as a decimal string without the id check that
            // submitPayAccount performs. The amount, account, note and date strings are passed
            // through as given.
            keyValues.add(new MKeyValue("RemitType",String.valueOf(remitType)));
            keyValues.add(new MKeyValue("remitamount",remitAmount));
            keyValues.add(new MKeyValue("accountno",accountNo));
            keyValues.add(new MKeyValue("description",description));
            keyValues.add(new MKeyValue("remitdate",remitDate));
            // As with sendPayAccount, no response class is given, and the token type is forwarded
            // with the request.
            sendRequest(ConstantsApiType.DOT_NET_API, "pay_remittancerecharge", keyValues, callback, null,type);
        }
    }

}
