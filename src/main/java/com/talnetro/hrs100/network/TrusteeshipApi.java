/*
 * Trusteeship requests are built and sent through one shared client, with a single instance
 * reached via getInstance. Each public method first calls checkLogin with BaseActivity.context and
 * stops quietly if it fails. Otherwise it gathers its arguments as key/value pairs, folds them
 * into one "params" entry holding a JSON string via toJsonParams, and passes that entry to the
 * inherited sendRequest. Each call also names the trusteeship API type, a server action, the DTO
 * class to parse into and the enterprise token. Results reach the caller only through the supplied
 * HttpRequestCallback; no request state is kept between calls.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;
import android.text.TextUtils;

import com.dxl.utils.utils.MKeyValue;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoHistoryPaymentRecordList;
import com.talnetro.hrs100.dto.DtoOldAccount;
import com.talnetro.hrs100.dto.DtoRegisterPersonDetail;
import com.talnetro.hrs100.dto.DtoRegisterPersonList;
import com.talnetro.hrs100.dto.DtoTrusteeshipAccountDetailDetail;
import com.talnetro.hrs100.dto.DtoTrusteeshipAccountList;
import com.talnetro.hrs100.dto.DtoTrusteeshipOrderList;
import com.talnetro.hrs100.dto.DtoTrusteeshipPaymentDetail;
import com.talnetro.hrs100.dto.DtoTrusteeshipPaymentPlan;
import com.talnetro.hrs100.dto.DtoTrusteeshipPaymentSchemeList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Tips：代发API
 */

public class TrusteeshipApi extends ApiClient {
    /**
     * The lazily created single instance; only getInstance assigns it, and the private constructor
     * keeps other code from making more.
     */
    private static TrusteeshipApi instance = null;

    /**
     * Synchronized so two threads racing on the first call still end up with one instance; every
     * later call also takes the class lock.
     */
    public static synchronized TrusteeshipApi getInstance() {
        if (instance == null) {
            instance = new TrusteeshipApi();
        }
        return instance;
    }

    /**
     * Returns the same singleton as getInstance; despite its name it neither reads nor returns any
     * time value.
     */
    public static TrusteeshipApi getTimestamp() {
        return getInstance();
    }

    /**
     * 校验老帐号
     *
     * @param enterpriseMemberId 企业会员id
     * @param mResponseListener  响应的请求
     */
    public void checkAccount(int enterpriseMemberId, HttpRequestCallback<DtoOldAccount> mResponseListener) {
        // The static BaseActivity.context is cast to Activity, so it must hold an Activity here or
        // the cast throws. When checkLogin returns false the method returns before sendRequest,
        // and the callback is never invoked.
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        // The server key is "usermemberId" even though the argument is the enterprise member id;
        // the int is sent as its decimal string.
        mListParams.add(new MKeyValue("usermemberId", String.valueOf(enterpriseMemberId)));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "accountCheck", toJsonParams(mListParams),
                mResponseListener, DtoOldAccount.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载帐号列表
     *
     * @param pageIndex          页码
     * @param accountType        帐号类型
     * @param enterpriseMemberId 企业会员id
     * @param mResponseListener  响应的请求
     */
    public void loadAccountList(int pageIndex, final String accountType, int enterpriseMemberId,
                                HttpRequestCallback<DtoTrusteeshipAccountList> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        mListParams.add(new MKeyValue("usermemberId", String.valueOf(enterpriseMemberId)));
        mListParams.add(new MKeyValue("accountType", accountType));
        mListParams.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
        // Page size is fixed at 10 here; callers only choose pageIndex.
        mListParams.add(new MKeyValue("pageCount", String.valueOf(10)));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "accountListFront", toJsonParams(mListParams), mResponseListener,
                DtoTrusteeshipAccountList.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载帐号详情
     *
     * @param accountId         帐号id
     * @param month             月份
     * @param mResponseListener 响应的请求
     */
    public void loadAccountDetail(int accountId, String month,
                                  HttpRequestCallback<DtoTrusteeshipAccountDetailDetail> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        // The account is sent under the generic key "id", and the month string is passed through
        // as given, with no format check.
        mListParams.add(new MKeyValue("id", String.valueOf(accountId)));
        mListParams.add(new MKeyValue("belongMonth", month));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "accountViewApp", toJsonParams(mListParams),
                mResponseListener, DtoTrusteeshipAccountDetailDetail.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载代发方案
     *
     * @param accountId         帐号id
     * @param pageIndex         页码
     * @param mResponseListener 响应的请求
     */
    public void loadSchemeList(int accountId, int pageIndex,
                               HttpRequestCallback<DtoTrusteeshipPaymentSchemeList> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        mListParams.add(new MKeyValue("accountId", String.valueOf(accountId)));
        mListParams.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
        // This list asks for 20 items per page, unlike the other paged calls in this class, which
        // ask for 10.
        mListParams.add(new MKeyValue("pageCount", String.valueOf(20)));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "schemeList", toJsonParams(mListParams),
                mResponseListener, DtoTrusteeshipPaymentSchemeList.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载已注册员工
     *
     * @param accountId         帐号id
     * @param schemeId          方案id，0:全部
     * @param status            状态，0:全部
     * @param employeeName      员工名称
     * @param pageIndex         页码
     * @param mResponseListener 响应的请求
     */
    public void loadRegisteredEmployees(int accountId, int schemeId, int status, String employeeName, int pageIndex,
                                        HttpRequestCallback<DtoRegisterPersonList> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        mListParams.add(new MKeyValue("accountId", String.valueOf(accountId)));
        // A zero filter means "all" and is left out of the request rather than sent as 0. For
        // example, schemeId 0, status 3 and an empty name send only accountId, status, pageIndex
        // and pageCount.
        if (schemeId != 0) {
            mListParams.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            }
        if (status != 0) {
            mListParams.add(new MKeyValue("status", String.valueOf(status)));
            }
        // TextUtils.isEmpty treats null and "" the same, so either leaves out the name filter; a
        // non-empty name goes under the key "employeeInfo".
        if (!TextUtils.isEmpty(employeeName)) {
            mListParams.add(new MKeyValue("employeeInfo", employeeName));
            }
        mListParams.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
        mListParams.add(new MKeyValue("pageCount", String.valueOf(10)));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "registeredEmployeeList", toJsonParams(mListParams),
                mResponseListener, DtoRegisterPersonList.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载已注册员工详情
     *
     * @param personId          员工注册id
     * @param mResponseListener 响应的请求
     */
    public void loadRegisteredEmployee(int personId, HttpRequestCallback<DtoRegisterPersonDetail> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        mListParams.add(new MKeyValue("id", String.valueOf(personId)));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "registeredEmployeeView", toJsonParams(mListParams),
                mResponseListener, DtoRegisterPersonDetail.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载代发历史记录
     *
     * @param accountId         帐号id
     * @param employeeId        员工id
     * @param schemeId          代发方案id，0:全部
     * @param isRepay           是否代发，-1:全部
     * @param pageIndex         页码
     * @param mResponseListener 响应的请求
     */
    public void loadPaymentRecordHistory(int accountId, int employeeId, int schemeId, int isRepay, int pageIndex,
                                         HttpRequestCallback<DtoHistoryPaymentRecordList> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        mListParams.add(new MKeyValue("accountId", String.valueOf(accountId)));
        // employeeId is always sent, even when it is 0, unlike schemeId below.
        mListParams.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
        if (schemeId != 0) {
            mListParams.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            }
        // Here -1 is the "all" marker, so 0 is a real filter value and is sent; only -1 leaves out
        // the isRepay key.
        if (isRepay != -1) {
            mListParams.add(new MKeyValue("isRepay", String.valueOf(isRepay)));
            }
        mListParams.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
        mListParams.add(new MKeyValue("pageCount", String.valueOf(10)));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "paymentRecordHistoryList", toJsonParams(mListParams),
                mResponseListener, DtoHistoryPaymentRecordList.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载代发明细
     *
     * @param accountId         帐号id
     * @param month             月份
     * @param personName        员工姓名
     * @param pageIndex         页码
     * @param mResponseListener 响应的请求
     */
    public void loadPaymentRecords(int accountId, String month, final String personName, int pageIndex,
                                   HttpRequestCallback<DtoHistoryPaymentRecordList> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        mListParams.add(new MKeyValue("accountId", String.valueOf(accountId)));
        // The month goes under "executionMonth", not "belongMonth" as in loadAccountDetail.
        mListParams.add(new MKeyValue("executionMonth", month));
        if (!TextUtils.isEmpty(personName)) {
            mListParams.add(new MKeyValue("employeeInfo", personName));
            }
        mListParams.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
        mListParams.add(new MKeyValue("pageCount", String.valueOf(10)));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "paymentRecordList", toJsonParams(mListParams),
                mResponseListener, DtoHistoryPaymentRecordList.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载代发明细详情
     *
     * @param recordId          记录ID
     * @param mResponseListener 响应的请求
     */
    public void loadPaymentRecordDetail(int recordId, HttpRequestCallback<DtoTrusteeshipPaymentDetail> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        mListParams.add(new MKeyValue("recordId", String.valueOf(recordId)));

        // A single record id is sent to an action whose name refers to a detail list.
        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "paymentRecordDetailList", toJsonParams(mListParams),
                mResponseListener, DtoTrusteeshipPaymentDetail.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 加载订单
     *
     * @param month             月份（同时作为开始和结束月份）
     * @param accountId         帐号id
     * @param belongType        帐号类型
     * @param orderStatus       订单类型
     * @param pageIndex         页码
     * @param mResponseListener 响应的请求
     */
    public void loadOrders(String month, int accountId, final String belongType, int orderStatus, int pageIndex,
                           HttpRequestCallback<DtoTrusteeshipOrderList> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
            }

        List<MKeyValue> mListParams = new ArrayList<>();
        // The same month is sent as both start and end, which limits the order query to that one
        // month.
        mListParams.add(new MKeyValue("executionStartMonth", month));
        mListParams.add(new MKeyValue("executionEndMonth", month));
        mListParams.add(new MKeyValue("accountId", String.valueOf(accountId)));
        mListParams.add(new MKeyValue("accountType", belongType));
        // The orderStatus argument is sent under the key "orderType".
        mListParams.add(new MKeyValue("orderType", String.valueOf(orderStatus)));
        mListParams.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
        mListParams.add(new MKeyValue("pageCount", String.valueOf(10)));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "orderList", toJsonParams(mListParams),
                mResponseListener, DtoTrusteeshipOrderList.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 缴付统计
     *
     * @param accountId         帐号id
     * @param accountType       帐号类型
     * @param mResponseListener 响应的请求
     */
    public void loadPaymentPlan(int accountId, String accountType, HttpRequestCallback<DtoTrusteeshipPaymentPlan> mResponseListener) {
        if (!checkLogin((Activity) BaseActivity.context)) {
            return;
        }

        List<MKeyValue> mListParams = new ArrayList<>();
        mListParams.add(new MKeyValue("accountId", String.valueOf(accountId)));
        // accountType is passed as a raw string with no emptiness check, unlike the optional
        // filters elsewhere.
        mListParams.add(new MKeyValue("accountType", accountType));

        sendRequest(ConstantsApiType.JAVA_TRUSTEESHIP_API, "planStatistics", toJsonParams(mListParams),
                mResponseListener, DtoTrusteeshipPaymentPlan.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    private TrusteeshipApi() {
    }

    /**
     * 将参数列表合并为一个JSON字符串参数"params"，失败时为空字符串
     */
    private List<MKeyValue> toJsonParams(List<MKeyValue> listParams) {
        // Rewrites the caller's list in place and returns that same list, so callers must pass a
        // fresh list they do not reuse. Every caller here builds a new ArrayList for each request.
        String jsonStr;
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put replaces any earlier value for the same key, so with duplicate keys
            // the last pair wins. Values come from getValueStr, so numbers end up as JSON strings.
            for (int i = 0; i < listParams.size(); i++) {
                MKeyValue mKeyValue = listParams.get(i);
                jsonObject.put(mKeyValue.key, mKeyValue.getValueStr());
                }

            // For example, [accountId=5, pageIndex=1] becomes a JSON object with "accountId":"5"
            // and "pageIndex":"1", and that text is the only value sent.
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            // Any exception while building the JSON, such as a null key rejected by put, lands
            // here. The request still goes out, but with an empty params value instead of failing.
            MLog.i("NetworkTrusteeship", "paramsToJson e = " + e.toString());
            // Clearing first ensures the loose key/value pairs are never sent alongside the
            // fallback entry.
            listParams.clear();
            listParams.add(new MKeyValue("params", ""));
            return listParams;
            }

        // The list is cleared only after toString succeeds, so it ends with exactly one entry,
        // "params", holding the whole JSON text.
        listParams.clear();
        listParams.add(new MKeyValue("params", jsonStr));

        return listParams;
    }
}
