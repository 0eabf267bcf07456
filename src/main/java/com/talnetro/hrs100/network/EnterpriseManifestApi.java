/*
 * Builds and sends the enterprise-side queries for payment manifests, with one group of methods
 * for items still awaiting payment and a parallel group for past months. Callers get the one
 * shared instance through getTimestamp and call one load method per list they need. Each method
 * first checks that BaseApplication holds an access token, then fills a fresh key/value list with
 * the token, the date and any filters that were given, and passes it to the inherited sendRequest.
 * The request names a remote method such as Com_UnpaidList and gives the DTO class the callback is
 * typed for. No method returns data; results can only come back through the callback argument.
 */
package com.talnetro.hrs100.network;

import android.text.TextUtils;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoBusinessPersonList;
import com.talnetro.hrs100.dto.DtoBusinessSAIManifestList;
import com.talnetro.hrs100.dto.DtoEnterpriseBusinessManifestList;
import com.talnetro.hrs100.dto.DtoOtherFeeList;
import com.talnetro.hrs100.dto.DtoServiceFeeManifestItemList;
import com.talnetro.hrs100.dto.DtoServiceFeeManifestList;
import com.talnetro.hrs100.dto.DtoSpecialServiceOrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of ApiClient whose only behaviour is calling the inherited sendRequest. Every
 * sendRequest call here passes JAVA_ENTERPRISE_MANIFEST_API as the service and ENTERPRISE_TOKEN as
 * the token type, so only the remote method name, the parameter list and the response class differ
 * between methods.
 */
public class EnterpriseManifestApi extends ApiClient {
    /**
     * Created on first use by getTimestamp and kept in a static field after that, so every caller
     * shares this one object.
     */
    private static EnterpriseManifestApi instance;

    /**
     * Private, so getTimestamp is the only way to obtain an instance.
     */
    private EnterpriseManifestApi() {
    }

    /**
     * Being synchronized on the class makes the null check and the assignment happen together, so
     * two threads calling this at first use cannot each see null and each build an instance.
     */
    public synchronized static EnterpriseManifestApi getTimestamp() {
        if (instance == null) {
            instance = new EnterpriseManifestApi();
        }
        return instance;
    }

    /**
     * 待缴纳企业查询 Com_UnpaidList
     * String    token    企业身份令牌
     * String    date    日期
     */
    public void loadUnpaidEnterprises(String date, HttpRequestCallback<DtoEnterpriseBusinessManifestList> callback) {
        // TextUtils.isEmpty is true for a null token and for an empty one. Either case shows a
        // short toast and returns before sendRequest, so the callback is never invoked. A caller
        // that waits on the callback, for example to hide a progress view, gets no signal from
        // this path.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
            return;
        }
        // A new list is built on every call, so parameters from one request never carry over into
        // the next.
        List<MKeyValue> params = new ArrayList<>();
        // The token is read again here, not kept from the check above. It goes both into the body
        // as "token" and, as a token type, into sendRequest.
        params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
        // The date is sent exactly as the caller passes it. It is not checked or formatted here,
        // so its format must already match what the remote method expects.
        params.add(new MKeyValue("date", date));
        // The response class given here must agree with the callback's type parameter. Here both
        // are DtoEnterpriseBusinessManifestList, and the same pairing must hold for every other
        // method.
        sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnpaidList", params, callback, DtoEnterpriseBusinessManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 待缴纳个人查询 Com_UnPaidPersons
     * String    token    企业身份令牌
     * String    date    日期
     * String    keyword    关键字
     */
    public void loadUnpaidPersons(String date, String keyword, int begin, HttpRequestCallback<DtoBusinessPersonList> callback) {
        // Same token guard as loadUnpaidEnterprises, with the same early return and no callback.
        // This list is paged, unlike the enterprise list.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
            return;
        }
        List<MKeyValue> params = new ArrayList<>();
        params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
        params.add(new MKeyValue("date", date));
        // The keyword is left out when it is null or "", so the server applies no keyword filter.
        // A whitespace-only keyword such as " " is not empty by this test and is sent unchanged.
        if (!TextUtils.isEmpty(keyword)) {
            params.add(new MKeyValue("keyword", keyword));
        }
        // The begin value is turned into a decimal string with no range check. For example, 0
        // becomes "0", and a negative number is passed through as written.
        params.add(new MKeyValue("begin", String.valueOf(begin)));
        // The page size is fixed at 10 here and in every other method that sends begin. Changing
        // the page size means editing each of those methods, and callers moving through results
        // must allow for 10 rows per request.
        params.add(new MKeyValue("limit", String.valueOf(10)));
        sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnPaidPersons", params, callback, DtoBusinessPersonList.class, ConstantTokenType.ENTERPRISE_TOKEN);
    }

    /**
     * 待缴纳社保代理查询 Com_UnPaidSiAgentList
     * String    token    企业身份令牌
     * String    date    日期
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadUnpaidSiAgents(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // Uses an if/else where the two methods above use an early return. The effect is the same:
        // with no token, only the toast runs and sendRequest is never reached.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            // The keyword rule matches loadUnpaidPersons: it is omitted only when null or "".
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            // A cityId of 0 means no city filter. Any other value, including a negative one, is
            // sent. For example, -1 becomes "cityId"="-1", whereas the service-fee methods below
            // would drop -1.
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            // DtoBusinessSAIManifestList is the response class for the social-security,
            // housing-fund and IT agent and hosting lists, both unpaid and history. One adapter
            // type can therefore show any of them.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnPaidSiAgentList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 待缴纳社保托管查询 Com_TG_UnPaidSiHostingList
     * String    token    企业身份令牌
     * String    date    日期
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadUnpaidSiHosting(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // Same parameters and filter rules as loadUnpaidSiAgents. Only the remote method name
        // differs.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            // This remote method name has the Com_TG_ form, as do the other hosting queries. The
            // agent queries use plain Com_ names.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_TG_UnPaidSiHostingList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 待缴纳公积金代理查询 Com_UnPaidAfAgentList
     * String    token    企业身份令牌
     * String    date    日期
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadUnpaidAfAgents(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // Built the same way as the social-security agent query. Only the remote method name
        // changes, as it does for the hosting and IT variants that follow.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            // Same city rule as the other list queries: 0 leaves the filter out and any other
            // value is sent.
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            // The response class and paging fields match the other agent queries, so a single
            // paging routine on the caller's side can serve all of them.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnPaidAfAgentList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 待缴纳公积金托管查询 Com_TG_UnPaidAfHostingList
     * String    token    企业身份令牌
     * String    date    日期
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadUnpaidAfHosting(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // Parameters match loadUnpaidAfAgents. The hosting form differs only in the Com_TG_ method
        // name.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            // With cityId 0 the request carries only token, date, the optional keyword, begin and
            // limit.
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_TG_UnPaidAfHostingList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 待缴纳IT代理 Com_UnPaidItAgentList
     * String    token    企业身份令牌
     * String    date    日期
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadUnpaidItAgents(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // Same shape as the other agent queries: an optional keyword, a nonzero city and
        // fixed-size paging.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            // Limit is fixed at 10 here as well, so a keyword search that matches 25 rows needs
            // three requests with different begin values.
            params.add(new MKeyValue("limit",String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnPaidItAgentList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 待缴纳服务费查询 Com_UnPaidServiceList
     * String    token    企业身份令牌
     * String    date    日期
     * int    cityId    城市ID
     * int    bizCodeType    业务类型
     */
    public void loadUnpaidServiceFees(String date, int cityId, int bizCodeType, HttpRequestCallback<DtoServiceFeeManifestList> callback) {
        // Not paged: no begin or limit is sent, so the server decides how many rows come back.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            // This uses > 0 where the list queries use != 0. So cityId -1 is left out here, giving
            // an unfiltered request, but is sent as "-1" by the list queries.
            if (cityId > 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            // bizCodeType follows the same rule: 0 or any negative value sends no business-type
            // filter. For example, cityId 12 with bizCodeType 0 sends token, date and cityId only.
            if (bizCodeType > 0) {
                params.add(new MKeyValue("bizCodeType", String.valueOf(bizCodeType)));
            }
            // Returns the summary list. The item-level breakdown comes from
            // loadUnpaidServiceFeeItems with the same arguments.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnPaidServiceList", params, callback, DtoServiceFeeManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 待缴纳服务费明细查询 Com_UnPaidServiceItemList
     * String    token    企业身份令牌
     * String    date    日期
     * int    cityId    城市ID
     * int    bizCodeType    业务类型
     */
    public void loadUnpaidServiceFeeItems(String date, int cityId, int bizCodeType, HttpRequestCallback<DtoServiceFeeManifestItemList> callback) {
        // Takes the same filters as loadUnpaidServiceFees, so a screen can pass identical date,
        // city and business-type values to get the items behind each summary row.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (cityId > 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            // A non-positive bizCodeType is left out, as in the summary query.
            if (bizCodeType > 0) {
                params.add(new MKeyValue("bizCodeType", String.valueOf(bizCodeType)));
            }
            // DtoServiceFeeManifestItemList is the response class here, not the summary class. The
            // two callbacks are therefore not interchangeable.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnPaidServiceItemList", params, callback, DtoServiceFeeManifestItemList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 待缴纳订单查询 Com_UnPaidGeneralOrderList
     * String    token    企业身份令牌
     * String    date    日期
     */
    public void loadUnpaidGeneralOrders(String date, int begin, HttpRequestCallback<DtoSpecialServiceOrderList> callback) {
        // Only date and paging go into this query. There is no keyword or city filter, so every
        // order for the date is paged through in steps of 10.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            // begin is passed through unchecked, as in the other paged queries.
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnPaidGeneralOrderList", params, callback, DtoSpecialServiceOrderList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 待缴纳扣款查询 Com_UnPaidDeductionList
     * String    token    企业身份令牌
     * String    date    日期
     * int    dealType    扣款项目类型，仅在bizCode为空时发送
     * String    bizCode    扣款所属的业务类型
     */
    public void loadUnpaidDeductions(String date, int begin, int dealType, String bizCode, HttpRequestCallback<DtoOtherFeeList> callback) {
        // Deductions are filtered either by business code or by deal type, never by both.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            // When bizCode is null or "", dealType is sent instead, even when it is 0. For
            // example, bizCode null with dealType 3 sends "dealType"="3". bizCode "X" with
            // dealType 3 sends "bizCode"="X", and the dealType value is dropped.
            if (TextUtils.isEmpty(bizCode)) {
                params.add(new MKeyValue("dealType", String.valueOf(dealType)));
            } else {
                params.add(new MKeyValue("bizCode", bizCode));
            }
            // Paging is added after the chosen filter, with the page size again fixed at 10.
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            // The response is read into DtoOtherFeeList, which the history deduction query also
            // uses.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_UnPaidDeductionList", params, callback, DtoOtherFeeList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史企业查询 Com_HistoryList
     * String    token    企业身份令牌
     * String    date    历史月份
     */
    public void loadEnterpriseHistory(String date, HttpRequestCallback<DtoEnterpriseBusinessManifestList> callback) {
        // History counterpart of loadUnpaidEnterprises, with the same parameters and response
        // class. Only the remote method name and the meaning of date differ.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            // Because the response class is the same as for the unpaid query, a screen can switch
            // between the current and history lists by changing only which method it calls.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistoryList", params, callback, DtoEnterpriseBusinessManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史个人查询 Com_HistoryPersons
     * String    token    企业身份令牌
     * String    date    历史月份
     * String    keyword    关键字
     */
    public void loadHistoryPersons(String date, String keyword, int begin, HttpRequestCallback<DtoBusinessPersonList> callback) {
        // Mirrors loadUnpaidPersons: token guard, date, optional keyword, then paging.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            // An empty or null keyword lists every person for the month. Any other string,
            // including whitespace, is sent as the filter.
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            // The fixed page size of 10 matches the unpaid person query, so paging logic written
            // for one works for the other.
            params.add(new MKeyValue("limit",String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistoryPersons", params, callback, DtoBusinessPersonList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史社保代理查询 Com_HistorySiAgentList
     * String    token    企业身份令牌
     * String    date    历史月份
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadHistorySiAgents(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // History form of loadUnpaidSiAgents, with the same filters and the same
        // DtoBusinessSAIManifestList response.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            // As in the unpaid queries, a negative cityId is sent rather than left out. Only 0
            // means no city filter.
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistorySiAgentList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史社保托管查询 Com_TG_HistorySiHostingList
     * String    token    企业身份令牌
     * String    date    历史月份
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadHistorySiHosting(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // History form of the social-security hosting query, with the Com_TG_ method name like its
        // unpaid counterpart.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            // The city filter rule is the same as the other history list queries.
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_TG_HistorySiHostingList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史公积金代理查询 Com_HistoryAfAgentList
     * String    token    企业身份令牌
     * String    date    历史月份
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadHistoryAfAgents(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // Matches loadUnpaidAfAgents apart from the remote method name.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            // cityId 0 sends no city. For example, cityId 5 with keyword "" sends token, date,
            // cityId, begin and limit.
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistoryAfAgentList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史公积金托管查询 Com_TG_HistoryAfHostingList
     * String    token    企业身份令牌
     * String    date    历史月份
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadHistoryAfHosting(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // History hosting query for the housing fund, built the same way as the social-security
        // hosting query.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            // A hosting result uses the same response class as an agent result, so the callback
            // type alone does not show which query produced it.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_TG_HistoryAfHostingList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史IT代理 Com_HistoryItAgentList
     * String    token    企业身份令牌
     * String    date    历史月份
     * String    keyword    关键字
     * int    cityId    城市ID
     */
    public void loadHistoryItAgents(String date, String keyword, int cityId, int begin, HttpRequestCallback<DtoBusinessSAIManifestList> callback) {
        // History counterpart of loadUnpaidItAgents, with the same filter and paging rules.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (!TextUtils.isEmpty(keyword)) {
                params.add(new MKeyValue("keyword", keyword));
            }
            if (cityId != 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            // Fixed page size of 10, the same as every other paged query here.
            params.add(new MKeyValue("limit",String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistoryItAgentList", params, callback, DtoBusinessSAIManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史服务费查询 Com_HistoryServiceList
     * String    token    企业身份令牌
     * String    date    历史月份
     * int    cityId    城市ID
     * int    bizCodeType    业务类型
     */
    public void loadHistoryServiceFees(String date, int cityId, int bizCodeType, HttpRequestCallback<DtoServiceFeeManifestList> callback) {
        // Not paged, like loadUnpaidServiceFees, and it uses the same > 0 tests for city and
        // business type.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            // A non-positive cityId is left out. This differs from the history list queries above,
            // which send any nonzero city.
            if (cityId > 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            if (bizCodeType > 0) {
                params.add(new MKeyValue("bizCodeType", String.valueOf(bizCodeType)));
            }
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistoryServiceList", params, callback, DtoServiceFeeManifestList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史服务费明细查询 Com_HistoryServiceItemList
     * String    token    企业身份令牌
     * String    date    历史月份
     * int    cityId    城市ID
     * int    bizCodeType    业务类型
     */
    public void loadHistoryServiceFeeItems(String date, int cityId, int bizCodeType, HttpRequestCallback<DtoServiceFeeManifestItemList> callback) {
        // Takes the same filters as loadHistoryServiceFees, giving the item-level rows behind the
        // history summary.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            if (cityId > 0) {
                params.add(new MKeyValue("cityId", String.valueOf(cityId)));
            }
            // bizCodeType 0 or below sends no business-type filter.
            if (bizCodeType > 0) {
                params.add(new MKeyValue("bizCodeType", String.valueOf(bizCodeType)));
            }
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistoryServiceItemList", params, callback, DtoServiceFeeManifestItemList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史订单查询 Com_HistoryGeneralOrderList
     * String    token    企业身份令牌
     * String    date    历史月份
     */
    public void loadHistoryGeneralOrders(String date, int begin, HttpRequestCallback<DtoSpecialServiceOrderList> callback) {
        // Date and paging only, like loadUnpaidGeneralOrders, with the response read into
        // DtoSpecialServiceOrderList.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            // The callback must be typed for DtoSpecialServiceOrderList to match the class passed
            // here.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistoryGeneralOrderList", params, callback, DtoSpecialServiceOrderList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * 历史扣款查询 Com_HistoryDeductionList
     * String    token    企业身份令牌
     * String    date    扣款日期
     * int    dealType    扣款项目类型，仅在bizCode为空时发送
     * String    bizCode    扣款所属的业务类型
     */
    public void loadHistoryDeductions(String date, int begin, int dealType, String bizCode, HttpRequestCallback<DtoOtherFeeList> callback) {
        // Same token guard as every other method. A missing token shows the toast, and the
        // callback is never called.
        if(TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("date", date));
            // Either bizCode or dealType is sent, never both. An empty bizCode falls back to
            // dealType, even when dealType is 0.
            if (TextUtils.isEmpty(bizCode)) {
                params.add(new MKeyValue("dealType", String.valueOf(dealType)));
            } else {
                params.add(new MKeyValue("bizCode", bizCode));
            }
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit",String.valueOf(10)));
            // Same response class and paging as loadUnpaidDeductions. Only the remote method name
            // differs.
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_HistoryDeductionList", params, callback, DtoOtherFeeList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }
}
