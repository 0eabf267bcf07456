/*
 * Builds and sends the app's requests for the si, af and it business lines. These cover scheme
 * lists per city, scheme configurations, fee and base-number calculations, order creation, order
 * details, deposit orders, service descriptions and refund queries. Callers share one instance
 * from getInstance. Each request method first asks the inherited checkLogin about the current
 * Activity, then fills an ordered list of MKeyValue pairs and hands it to the inherited
 * sendRequest with an endpoint name, the caller's callback and the DTO class for the response.
 * Most methods pick the enterprise or personal token from a ConstantTokenType argument, some use a
 * fixed token or none, and no method returns a value or keeps response state here.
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
import com.talnetro.hrs100.dto.DtoAgencyNewOrderDetails;
import com.talnetro.hrs100.dto.DtoBaseNumAndDescribe;
import com.talnetro.hrs100.dto.DtoBaseNumberPaymentDetail;
import com.talnetro.hrs100.dto.DtoDepositOrderList;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoOrderDescription;
import com.talnetro.hrs100.dto.DtoOrderRefundDetail;
import com.talnetro.hrs100.dto.DtoOrderRefundList;
import com.talnetro.hrs100.dto.DtoSchemeList;
import com.talnetro.hrs100.dto.DtoServiceConfiguration;
import com.talnetro.hrs100.entity.EntityAgencyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案和订单接口
 */

public class SchemeOrderApi extends ApiClient {

    /**
     * Lazily created shared instance; the class declares no other fields, so the requests built
     * here share nothing but this reference.
     */
    private static SchemeOrderApi instance;

    /**
     * Private so that outside code can obtain the object only through getInstance or getTimestamp.
     */
    private SchemeOrderApi() {}

    /**
     * Synchronized so that two threads arriving together on first use cannot each create an
     * instance; after the first call the same object comes back every time.
     */
    public static synchronized SchemeOrderApi getInstance() {
        if (instance == null) {
            instance = new SchemeOrderApi();
        }
        return instance;
    }

    /**
     * Returns the same singleton as getInstance; it creates nothing of its own and reads no clock.
     */
    public static SchemeOrderApi getTimestamp() {
        return getInstance();
    }


    /**
     * 获取社保-城市所有方案列表
     */
    public void loadSiSchemes(ConstantTokenType tokenType, int cityId,
                              HttpRequestCallback<DtoSchemeList> callback) {
        // checkLogin receives the current Activity taken from the static BaseActivity.context;
        // when it returns false the method ends here, no parameters are built and the callback is
        // never handed to sendRequest. The cast throws ClassCastException if that context is not
        // an Activity.
        if (checkLogin((Activity) BaseActivity.context)) {
            //参数
            List<MKeyValue> params = new ArrayList<>();
            // Only ENTERPRISE_TOKEN selects the access token; any other value, null included
            // because the test uses ==, falls through to the personal token. The same tokenType is
            // forwarded to sendRequest, so the token value and the declared token kind stay
            // paired.
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // The int city id goes out as its decimal text under the key toBizAreaId, e.g. 42
            // becomes "42"; zero or negative ids are not rejected here.
            params.add(new MKeyValue("toBizAreaId", String.valueOf(cityId)));
            // The endpoint name alone selects the social-insurance list; the response is parsed
            // into DtoSchemeList.
            sendRequest(ConstantsApiType.DOT_NET_API, "si_getSchemeByCityId", params,
                    callback, DtoSchemeList.class, tokenType);
        }
    }

    /**
     * 获取公积金-城市所有方案列表
     */
    public void loadAfSchemes(ConstantTokenType tokenType, int cityId,
                              HttpRequestCallback<DtoSchemeList> callback) {
        // Same login gate, token choice and parameters as loadSiSchemes; only the endpoint
        // differs.
        if (checkLogin((Activity) BaseActivity.context)) {
            //参数
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            params.add(new MKeyValue("toBizAreaId", String.valueOf(cityId)));
            // Same parameter list as the si request; af_getSchemeByCityId is the only difference.
            sendRequest(ConstantsApiType.DOT_NET_API, "af_getSchemeByCityId", params,
                    callback, DtoSchemeList.class, tokenType);
        }
    }

    /**
     * 获取随工资-城市所有方案列表
     */
    public void loadItSchemes(ConstantTokenType tokenType, int cityId,
                              HttpRequestCallback<DtoSchemeList> callback) {
        // Third of the si/af/it trio; it follows the same login gate and token rule.
        if (checkLogin((Activity) BaseActivity.context)) {
            //参数
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            params.add(new MKeyValue("toBizAreaId", String.valueOf(cityId)));
            // Same parameters again; the endpoint is it_getSchemeByCityId and the result type is
            // DtoSchemeList as well.
            sendRequest(ConstantsApiType.DOT_NET_API, "it_getSchemeByCityId", params,
                    callback, DtoSchemeList.class, tokenType);
        }
    }

    /**
     * 获取社保-城市方案调配列表
     */
    public void loadSiServiceConfiguration(ConstantTokenType tokenType, int schemeId,
                                HttpRequestCallback<DtoServiceConfiguration> callback) {
        // The configuration lookups are keyed by a scheme id rather than a city id; otherwise the
        // login and token handling match the scheme list methods.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // The response is parsed into DtoServiceConfiguration; af and it use the same type
            // through their own endpoints.
            sendRequest(ConstantsApiType.DOT_NET_API, "si_getCityServiceConfiguration", params,
                    callback, DtoServiceConfiguration.class, tokenType);
        }
    }

    /**
     * 获取公积金-城市方案调配列表
     */
    public void loadAfServiceConfiguration(ConstantTokenType tokenType, int schemeId,
                                HttpRequestCallback<DtoServiceConfiguration> callback) {
        // Housing-fund variant of the configuration lookup with an identical parameter list.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // Only the af_ prefix of the endpoint separates this call from the si one.
            sendRequest(ConstantsApiType.DOT_NET_API, "af_getCityServiceConfiguration", params,
                    callback, DtoServiceConfiguration.class, tokenType);
        }
    }

    /**
     * 获取随工资-城市方案调配列表
     */
    public void loadItServiceConfiguration(ConstantTokenType tokenType, int schemeId,
                                HttpRequestCallback<DtoServiceConfiguration> callback) {
        // It variant of the configuration lookup; same token rule and the same single schemeId
        // parameter.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // The response type matches the si and af configuration lookups.
            sendRequest(ConstantsApiType.DOT_NET_API, "it_getCityServiceConfiguration", params,
                    callback, DtoServiceConfiguration.class, tokenType);
        }
    }

    /**
     * 计算社保费-根据方案调配信息
     */
    public void calcSiOrderBaseAndMore(ConstantTokenType tokenType, int fromPerCityLastSecondId,
                                       int fromPerCityLastId, int fromPerResidenceProperty,
                                       int toBizAreaId, int schemeId,
                                       String excuteYear, String excuteMonth,
                                       HttpRequestCallback<DtoBaseNumAndDescribe> callback) {
        // The social-insurance calculation carries the most inputs: the origin-city second and
        // last ids and residence property, the destination area, the scheme, and the start year
        // and month, each int converted with String.valueOf.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // fromPerCityLastSecondId 原城市的二次方案id
            params.add(new MKeyValue("fromPerCityLastSecondId", String.valueOf(fromPerCityLastSecondId)));
            // fromPerCityLastId 原方案id
            params.add(new MKeyValue("fromPerCityLastId", String.valueOf(fromPerCityLastId)));
            // fromPerResidenceProperty 原城户籍性质
            params.add(new MKeyValue("fromPerResidenceProperty", String.valueOf(fromPerResidenceProperty)));
            // toBizAreaId 新城市区域id
            params.add(new MKeyValue("toBizAreaId", String.valueOf(toBizAreaId)));
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // excuteDate 参保日期
            params.add(new MKeyValue("excuteYear", excuteYear)); // 参保日期年
            // Year and month are sent as the caller's strings, untrimmed and unchecked, so their
            // format is whatever the caller passes in.
            params.add(new MKeyValue("excuteMonth", excuteMonth)); // 参保日期月
            // The result is parsed as DtoBaseNumAndDescribe, the same type used by the af and it
            // calculations.
            sendRequest(ConstantsApiType.DOT_NET_API, "si_CalcOrderBaseAndMoreByInfo", params,
                    callback, DtoBaseNumAndDescribe.class, tokenType);
        }
    }

    /**
     * 计算公积金费--根据方案调配信息
     */
    public void calcAfOrderBaseAndMore(ConstantTokenType tokenType, int schemeId,
                                       String excuteYear, String excuteMonth,
                                       HttpRequestCallback<DtoBaseNumAndDescribe> callback) {
        // The housing-fund calculation needs only the scheme and the start date; none of the
        // origin-city fields of the si version are sent.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // excuteDate 参保日期
            params.add(new MKeyValue("excuteYear", excuteYear)); // 参保日期年
            params.add(new MKeyValue("excuteMonth", excuteMonth)); // 参保日期月
            // Endpoint af_CalcOrderBaseAndMoreByInfo; the parameters after the token are schemeId,
            // excuteYear and excuteMonth.
            sendRequest(ConstantsApiType.DOT_NET_API, "af_CalcOrderBaseAndMoreByInfo", params,
                    callback, DtoBaseNumAndDescribe.class, tokenType);
        }
    }

    /**
     * 计算随工资费--根据方案调配信息
     */
    public void calcItOrderBaseAndMore(ConstantTokenType tokenType, int schemeId,
                                       String excuteYear, String excuteMonth,
                                       HttpRequestCallback<DtoBaseNumAndDescribe> callback) {
        // Same inputs as the af calculation, routed to the it endpoint.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // excuteDate 参保日期
            params.add(new MKeyValue("excuteYear", excuteYear)); // 参保日期年
            params.add(new MKeyValue("excuteMonth", excuteMonth)); // 参保日期月
            // The response type is shared with the si and af calculations.
            sendRequest(ConstantsApiType.DOT_NET_API, "it_CalcOrderBaseAndMoreByInfo", params,
                    callback, DtoBaseNumAndDescribe.class, tokenType);
        }
    }

    /**
     * 获取社保缴纳基数及详情
     */
    public void getSiBaseNumberInfo(ConstantTokenType tokenType, int fromPerCityLastSecondId,
                                       int fromPerCityLastId, int fromPerResidenceProperty,
                                       int toBizAreaId, int schemeId, double baseNumber,
                                       String excuteYear, String excuteMonth,
                                       HttpRequestCallback<DtoBaseNumberPaymentDetail> callback) {
        // Sends the si calculation fields plus the user's base number. The double is formatted
        // with String.valueOf, so 5000 is sent as "5000.0" and 12345678 as "1.2345678E7", not as a
        // plain integer.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // fromPerCityLastSecondId 原城市的二次方案id
            params.add(new MKeyValue("fromPerCityLastSecondId",
                    String.valueOf(fromPerCityLastSecondId)));
            // fromPerCityLastId 原方案id
            params.add(new MKeyValue("fromPerCityLastId", String.valueOf(fromPerCityLastId)));
            // fromPerResidenceProperty 原城户籍性质
            params.add(new MKeyValue("fromPerResidenceProperty",
                    String.valueOf(fromPerResidenceProperty)));
            // toBizAreaId 新城市区域id
            params.add(new MKeyValue("toBizAreaId", String.valueOf(toBizAreaId)));
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // baseNumber 输入的缴纳基数
            params.add(new MKeyValue("baseNumber", String.valueOf(baseNumber)));
            // excuteDate 参保日期
            params.add(new MKeyValue("excuteYear", excuteYear)); // 参保日期年
            params.add(new MKeyValue("excuteMonth", excuteMonth)); // 参保日期月
            // The result is DtoBaseNumberPaymentDetail, shared with getAfBaseNumberInfo and
            // calcItOrderFee.
            sendRequest(ConstantsApiType.DOT_NET_API, "si_getBaseNumberInfo", params, callback,
                    DtoBaseNumberPaymentDetail.class, tokenType);
        }
    }
    /**
     * 获取公积金缴纳基数及详情
     */
    public void getAfBaseNumberInfo(ConstantTokenType tokenType, int schemeId,
                                    double baseNumber,
                                    double individualRadio, double companyRadio,
                                    String excuteYear, String excuteMonth,
                                    HttpRequestCallback<DtoBaseNumberPaymentDetail> callback) {
        // The housing-fund base query adds individual and company ratios under the keys
        // individualRadio and companyRadio. Like the base number, they are doubles turned into
        // text by String.valueOf, e.g. 0.12 becomes "0.12" and 12 becomes "12.0". The list order
        // differs from the parameter order; baseNumber is added after the ratios.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // individualRadio 输入的个人比例
            params.add(new MKeyValue("individualRadio", String.valueOf(individualRadio)));
            // companyRadio 输入的企业比例
            params.add(new MKeyValue("companyRadio", String.valueOf(companyRadio)));
            // baseNumber 输入的缴纳基数
            params.add(new MKeyValue("baseNumber", String.valueOf(baseNumber)));
            // excuteDate 参保日期
            params.add(new MKeyValue("excuteYear", excuteYear)); // 参保日期年
            params.add(new MKeyValue("excuteMonth", excuteMonth)); // 参保日期月
            // Endpoint af_getBaseNumberInfo; it takes no origin-city fields, unlike the si
            // version.
            sendRequest(ConstantsApiType.DOT_NET_API, "af_getBaseNumberInfo", params, callback,
                    DtoBaseNumberPaymentDetail.class, tokenType);
        }
    }
    /**
     * 计算随工资费用接口
     */
    public void calcItOrderFee(ConstantTokenType tokenType,
                                       int schemeId, double baseNumber,
                                       String excuteYear, String excuteMonth,
                                       HttpRequestCallback<DtoBaseNumberPaymentDetail> callback) {
        // The login check still runs even though no token pair is added, and tokenType is still
        // forwarded to sendRequest below.
        if (checkLogin((Activity) BaseActivity.context)) {
            // 此接口不传token
            List<MKeyValue> params = new ArrayList<>();
            // schemeId 方案id
            params.add(new MKeyValue("schemeId", String.valueOf(schemeId)));
            // baseNumber 输入的缴纳基数
            params.add(new MKeyValue("baseNumber", String.valueOf(baseNumber)));
            // excuteDate 参保日期
            params.add(new MKeyValue("excuteYear", excuteYear)); // 参保日期年
            params.add(new MKeyValue("excuteMonth", excuteMonth)); // 参保日期月
            // The response uses the same DtoBaseNumberPaymentDetail type as the base-number
            // queries.
            sendRequest(ConstantsApiType.DOT_NET_API, "it_CalcOrderFee", params, callback,
                    DtoBaseNumberPaymentDetail.class, tokenType);
        }
    }

    /**
     * 创建社保单接口
     */
    public void createSiOrder(ConstantTokenType tokenType,
                              EntityAgencyOrder order,
                              HttpRequestCallback<DtoGeneral> callback) {
        // Validation runs only after the login check passes, so a logged-out user sees no field
        // messages.
        if (checkLogin((Activity) BaseActivity.context)) {
            // Checks run in order and stop at the first failure: a missing order or employeeId 0,
            // then a socialSecurityNumber of 0, then a toCityId of 0. The null test comes first so
            // the later field reads cannot throw NullPointerException. A failure only shows a long
            // toast through the application instance; nothing is sent and the callback is not
            // passed on. Example: an order with employeeId 7, socialSecurityNumber 0 and toCityId
            // 0 shows only the base-number message.
            if (order == null || order.employeeId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择参保人");
            } else if (order.socialSecurityNumber == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请设置缴费基数");
            } else if (order.toCityId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择缴费城市");
            } else {
                // Reached only when all three checks pass; schemeId, isNew and the date strings
                // are sent without any checks.
                List<MKeyValue> params = new ArrayList<>();
                if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                    params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
                } else {
                    params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
                }
                // roleId 参保人id
                params.add(new MKeyValue("roleId", String.valueOf(order.employeeId)));
                // toBizAreaId 新城市区域id
                params.add(new MKeyValue("toBizAreaId", String.valueOf(order.toCityId)));
                // schemeId 方案id
                params.add(new MKeyValue("schemeId", String.valueOf(order.schemeId)));
                // isNew is turned into text by String.valueOf whatever its declared type;
                // createItOrder does not send this key.
                params.add(new MKeyValue("isNew", String.valueOf(order.isNew)));
                // excuteDate 参保日期
                params.add(new MKeyValue("excuteYear", order.excuteYear)); // 参保日期年
                // The year and month strings from the order are sent as stored, with no trim or
                // check.
                params.add(new MKeyValue("excuteMonth", order.excuteMonth)); // 参保日期月
                // socialSecurityNumber 输入的缴纳基数
                params.add(new MKeyValue("socialSecurityNumber", String.valueOf(order.socialSecurityNumber)));
                // description 非空时才传
                if (!TextUtils.isEmpty(order.description)) {
                    // TextUtils.isEmpty treats null and "" alike, so either drops the key; text
                    // made only of spaces is still sent.
                    params.add(new MKeyValue("description", order.description));
                }
                // isPaymentType 固定传0
                params.add(new MKeyValue("isPaymentType", String.valueOf(0)));
                // Parsed into DtoGeneral, the result type shared by all three create methods.
                sendRequest(ConstantsApiType.DOT_NET_API, "si_createOrder", params, callback,
                        DtoGeneral.class, tokenType);
            }
        }
    }

    /**
     * 创建公积金单接口
     */
    public void createAfOrder(ConstantTokenType tokenType, EntityAgencyOrder order,
                              HttpRequestCallback<DtoGeneral> callback) {
        // Same three checks and messages as createSiOrder, in the same order.
        if (checkLogin((Activity) BaseActivity.context)) {
            if (order == null || order.employeeId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择参保人");
            } else if (order.socialSecurityNumber == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请设置缴费基数");
            } else if (order.toCityId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择缴费城市");
            } else {
                List<MKeyValue> params = new ArrayList<>();
                if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                    params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
                } else {
                    params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
                }
                // roleId 参保人id
                params.add(new MKeyValue("roleId", String.valueOf(order.employeeId)));
                // toBizAreaId 新城市区域id
                params.add(new MKeyValue("toBizAreaId", String.valueOf(order.toCityId)));
                // schemeId 方案id
                params.add(new MKeyValue("schemeId", String.valueOf(order.schemeId)));
                // As in the si order, isNew is sent; the it order omits it.
                params.add(new MKeyValue("isNew", String.valueOf(order.isNew)));
                // excuteDate 参保日期
                params.add(new MKeyValue("excuteYear", order.excuteYear)); // 参保日期年
                // Year and month come from the order fields unchanged.
                params.add(new MKeyValue("excuteMonth", order.excuteMonth)); // 参保日期月
                // socialSecurityNumber 输入的缴纳基数
                params.add(new MKeyValue("socialSecurityNumber", String.valueOf(order.socialSecurityNumber)));
                // individualRatio 个人比例
                params.add(new MKeyValue("individualRatio", String.valueOf(order.individualRatio)));
                // companyRatio 企业比例
                params.add(new MKeyValue("companyRatio", String.valueOf(order.companyRatio)));
                // description 非空时才传
                if (!TextUtils.isEmpty(order.description)) {
                    // The description is omitted when null or empty, matching the si order.
                    params.add(new MKeyValue("description", order.description));
                }
                // isPaymentType 固定传0
                params.add(new MKeyValue("isPaymentType", String.valueOf(0)));
                // Besides the si fields, this request carries the order's individualRatio and
                // companyRatio, formatted by String.valueOf and not validated before sending.
                sendRequest(ConstantsApiType.DOT_NET_API, "af_createOrder", params, callback,
                        DtoGeneral.class, tokenType);
            }
        }
    }

    /**
     * 创建随工资接口
     */
    public void createItOrder(ConstantTokenType tokenType, EntityAgencyOrder order,
                              HttpRequestCallback<DtoGeneral> callback) {
        // Same validation chain as the other create methods, so the same order shows the same
        // first message.
        if (checkLogin((Activity) BaseActivity.context)) {
            if (order == null || order.employeeId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择参保人");
            } else if (order.socialSecurityNumber == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请设置缴费基数");
            } else if (order.toCityId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择缴费城市");
            } else {
                List<MKeyValue> params = new ArrayList<>();
                if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                    params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
                } else {
                    params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
                }
                // roleId 参保人id
                params.add(new MKeyValue("roleId", String.valueOf(order.employeeId)));
                // toBizAreaId 新城市区域id
                params.add(new MKeyValue("toBizAreaId", String.valueOf(order.toCityId)));
                // schemeId 方案id
                params.add(new MKeyValue("schemeId", String.valueOf(order.schemeId)));
                // excuteDate 参保日期
                params.add(new MKeyValue("excuteYear", order.excuteYear)); // 参保日期年
                // The it order sends neither isNew nor any ratios; the rest of the list matches
                // the si order.
                params.add(new MKeyValue("excuteMonth", order.excuteMonth)); // 参保日期月
                // socialSecurityNumber 输入的缴纳基数
                params.add(new MKeyValue("socialSecurityNumber", String.valueOf(order.socialSecurityNumber)));
                // description 非空时才传
                if (!TextUtils.isEmpty(order.description)) {
                    // The description follows the same null-or-empty rule as the other create
                    // methods.
                    params.add(new MKeyValue("description", order.description));
                }
                // isPaymentType 固定传0
                params.add(new MKeyValue("isPaymentType", String.valueOf(0)));
                // Endpoint it_createOrder; the response is parsed into DtoGeneral.
                sendRequest(ConstantsApiType.DOT_NET_API, "it_createOrder", params, callback,
                        DtoGeneral.class, tokenType);
            }
        }
    }

    /**
     * 社保订单详情
     */
    public void getSiOrderDetail(ConstantTokenType tokenType, int roleId,
                                 HttpRequestCallback<DtoAgencyNewOrderDetails> callback) {
        // The detail lookups send a single id besides the token.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // The value of the roleId argument is sent under the key orderId.
            params.add(new MKeyValue("orderId", String.valueOf(roleId)));
            // Parsed into DtoAgencyNewOrderDetails, the type shared by all three detail lookups.
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_si_orderDetail", params,
                    callback, DtoAgencyNewOrderDetails.class, tokenType);
        }
    }

    /**
     * 公积金缴纳详情
     */
    public void getAfOrderDetail(ConstantTokenType tokenType, int roleId,
                                 HttpRequestCallback<DtoAgencyNewOrderDetails> callback) {
        // Housing-fund detail; the parameters match getSiOrderDetail.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // Again the roleId argument travels under the key orderId.
            params.add(new MKeyValue("orderId", String.valueOf(roleId)));
            // Only the endpoint name differs from the si detail request.
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_af_orderDetail", params,
                    callback, DtoAgencyNewOrderDetails.class, tokenType);
        }
    }

    /**
     * 随工资缴纳详情
     */
    public void getItOrderDetail(ConstantTokenType tokenType, int roleId,
                                 HttpRequestCallback<DtoAgencyNewOrderDetails> callback) {
        // It detail with the same login gate and token rule.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // The roleId argument is sent as orderId, as in the si and af lookups.
            params.add(new MKeyValue("orderId", String.valueOf(roleId)));
            // Endpoint Com_it_orderDetail, same response type.
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_it_orderDetail", params,
                    callback, DtoAgencyNewOrderDetails.class, tokenType);
        }
    }


    /**
     * 分页获取 depositOrderList 订单列表，每页10条
     * @param begin 起始位置
     * @param callback 回调
     */
    public void loadDepositOrders(int begin, HttpRequestCallback<DtoDepositOrderList> callback) {
        // Takes no tokenType; the personal token is used unconditionally.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            // begin limit
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            // The page size is fixed at 10 and begin is sent as given, e.g. begin 20 asks for the
            // ten entries starting at position 20; negative values are not rejected here.
            params.add(new MKeyValue("limit", String.valueOf(10)));
            // Uses the sendRequest overload without a token type, unlike the methods that take a
            // ConstantTokenType.
            sendRequest(ConstantsApiType.DOT_NET_API, "depositOrderList", params,
                    callback, DtoDepositOrderList.class);
        }
    }
    /**
     * 根据业务编码和方案id获取服务说明
     */
    public void loadOrderDescription(ConstantTokenType tokenType, String schemeName, int cityId,
                                     String startDate, String endDate,
                                     HttpRequestCallback<DtoOrderDescription> callback) {
        // startDate and endDate must be non-null: trim() is called on both and would throw
        // NullPointerException after the login check but before any request. Surrounding spaces
        // are stripped, e.g. " 3 " becomes "3".
        if (checkLogin((Activity) BaseActivity.context)) {
            //参数
            List<MKeyValue> params = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            // schemeName
            params.add(new MKeyValue("bizCode", schemeName));
            // cityId
            params.add(new MKeyValue("schemeId", String.valueOf(cityId)));
            // startDate
            params.add(new MKeyValue("year", startDate.trim()));
            // endDate
            params.add(new MKeyValue("month", endDate.trim()));
            // Arguments go out under keys that differ from their names: schemeName as bizCode,
            // cityId as schemeId, startDate as year and endDate as month.
            sendRequest(ConstantsApiType.DOT_NET_API, "getServiceDescriptionBySchemeId", params,
                    callback, DtoOrderDescription.class, tokenType);
        }
    }


    /**
     * 查询订单退款列表
     */
    public void loadOrderRefunds(int orderType, int businessId, int status, String docNo,
                                 HttpRequestCallback<DtoOrderRefundList> callback) {
        // The refund queries take no tokenType; the enterprise access token is used
        // unconditionally.
        if (checkLogin((Activity) BaseActivity.context)) {
            //参数
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            // The order type is the only filter that is sent on every call.
            params.add(new MKeyValue("type", String.valueOf(orderType)));
            // paymentType 仅在大于0时传
            if (businessId > 0) {
                // The businessId argument is sent under the key paymentType, and only when it is
                // positive; 0 or a negative value leaves the key out.
                params.add(new MKeyValue("paymentType", String.valueOf(businessId)));
            }
            // status 退款状态，仅在大于0时传
            if (status > 0) {
                // Like paymentType, status is left out when it is 0 or negative.
                params.add(new MKeyValue("status", Integer.valueOf(status)));
            }
            // docNo 订单单号
            if (!TextUtils.isEmpty(docNo)) {
                // docNo is sent only when it is non-null and non-empty.
                params.add(new MKeyValue("docNo", docNo));
            }
            // Uses the sendRequest overload without a token type; the result is parsed into
            // DtoOrderRefundList.
            sendRequest(ConstantsApiType.DOT_NET_API, "orderRefundList", params,
                    callback, DtoOrderRefundList.class);
        }
    }

    /**
     * 查询订单退款详情
     */
    public void loadOrderRefundDetail(int type, String id,
                                      HttpRequestCallback<DtoOrderRefundDetail> callback) {
        // The refund detail uses the enterprise access token and needs no tokenType.
        if (checkLogin((Activity) BaseActivity.context)) {
            //参数
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            // type is sent as the decimal text of the int, as in the refund list.
            params.add(new MKeyValue("type", String.valueOf(type)));
            // id 退款id
            params.add(new MKeyValue("id", id));
            // The id string is sent as passed, with no empty check, and the result is parsed into
            // DtoOrderRefundDetail.
            sendRequest(ConstantsApiType.DOT_NET_API, "orderRefundDetails", params,
                    callback, DtoOrderRefundDetail.class);
        }
    }

}
