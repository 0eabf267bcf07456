/*
 * Wraps the server's order, contribution-base and cost-plan actions for social insurance (Si),
 * housing fund (Af) and It orders, building each request as an ordered list of MKeyValue pairs and
 * passing it to the inherited sendRequest with a named action. Callers reach it through the shared
 * instance from getTimestamp and receive results only through the HttpRequestCallback they pass
 * in. Most order methods first run checkLogin on BaseActivity.context and send nothing when it
 * fails. Token choice depends on the ConstantTokenType argument in the order methods, while the
 * email and protocol methods fix the token type themselves. The base-number and cost-plan queries
 * skip the login check and send no token.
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
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoAgencyOrderList;
import com.talnetro.hrs100.dto.DtoCalcPayLine;
import com.talnetro.hrs100.dto.DtoQueryBaseNumber;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityAgencyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */

public class OrderApi extends ApiClient {

    /**
     * Holds the one shared OrderApi; it stays null until the first getTimestamp call creates it.
     */
    private static OrderApi instance;

    /**
     * Private so that getTimestamp is the only way to obtain an instance.
     */
    private OrderApi() {

    }


    /**
     * Lazily creates and returns the shared instance; synchronized so that two threads making the
     * first call at the same moment cannot each build their own object.
     */
    public synchronized static OrderApi getTimestamp() {
        if (instance == null) {
            instance = new OrderApi();
        }
        return instance;
    }


    /**
     * 根据订单查询模式获取订单列表-社保
     */
    public void getSiOrderList(ConstantTokenType tokenType, int orderQueryMode, int begin, HttpRequestCallback<DtoAgencyOrderList> callback) {
        // The request is built and sent only when checkLogin returns true; otherwise the method
        // returns and the callback is never invoked from here.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> values = new ArrayList<>();
            // ENTERPRISE_TOKEN sends the access token, and any other token type falls back to the
            // personal token, so a new enum value would be treated as personal.
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderQueryMode", String.valueOf(orderQueryMode)));
            values.add(new MKeyValue("begin", String.valueOf(begin)));
            // Page size is fixed at 10, and the caller's begin value is sent unchanged, so a
            // caller that pages through results has to advance begin itself.
            values.add(new MKeyValue("limit", String.valueOf(10)));
            // These filter keys are always added with null values; none of this method's arguments
            // reaches them, so only orderQueryMode and paging vary between calls.
            values.add(new MKeyValue("status", null));
            values.add(new MKeyValue("personalIdCardNo", null));
            values.add(new MKeyValue("personalIdCardNo", null));
            values.add(new MKeyValue("personalMobile", null));
            values.add(new MKeyValue("beginTime", null));
            values.add(new MKeyValue("endTime", null));
            values.add(new MKeyValue("beginBizTime", null));
            values.add(new MKeyValue("endBizTime", null));
            values.add(new MKeyValue("excuteYear", null));
            values.add(new MKeyValue("excuteMonth", null));
            // Passes tokenType on to sendRequest along with DtoAgencyOrderList.class, the type the
            // response is parsed into for the callback.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "SiOrder_GetList", values, callback, DtoAgencyOrderList.class, tokenType);
        }
    }

    /**
     * 根据订单查询模式获取订单列表-公积金
     */
    public void getAfOrderList(ConstantTokenType tokenType, int orderQueryMode, int begin, HttpRequestCallback<DtoAgencyOrderList> callback) {
        // Same request shape as getSiOrderList; only the action name differs.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderQueryMode", String.valueOf(orderQueryMode)));
            values.add(new MKeyValue("begin", String.valueOf(begin)));
            values.add(new MKeyValue("limit", String.valueOf(10)));
            values.add(new MKeyValue("status", null));
            values.add(new MKeyValue("personalIdCardNo", null));
            values.add(new MKeyValue("personalIdCardNo", null));
            values.add(new MKeyValue("personalMobile", null));
            values.add(new MKeyValue("beginTime", null));
            values.add(new MKeyValue("endTime", null));
            values.add(new MKeyValue("beginBizTime", null));
            values.add(new MKeyValue("endBizTime", null));
            values.add(new MKeyValue("excuteYear", null));
            values.add(new MKeyValue("excuteMonth", null));
            // Housing-fund list action; the parameter set is identical to the social-insurance
            // list.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "AfOrder_GetList", values, callback, DtoAgencyOrderList.class, tokenType);
        }
    }

    /**
     * 根据订单查询模式获取订单列表
     */
    public void getItOrderList(ConstantTokenType tokenType, int orderQueryMode, int begin, HttpRequestCallback<DtoAgencyOrderList> callback) {
        // Same request shape as the other two list methods, sent under the It order action.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderQueryMode", String.valueOf(orderQueryMode)));
            values.add(new MKeyValue("begin", String.valueOf(begin)));
            values.add(new MKeyValue("limit", String.valueOf(10)));
            values.add(new MKeyValue("status", null));
            values.add(new MKeyValue("personalIdCardNo", null));
            values.add(new MKeyValue("personalIdCardNo", null));
            values.add(new MKeyValue("personalMobile", null));
            values.add(new MKeyValue("beginTime", null));
            values.add(new MKeyValue("endTime", null));
            values.add(new MKeyValue("beginBizTime", null));
            values.add(new MKeyValue("endBizTime", null));
            values.add(new MKeyValue("excuteYear", null));
            values.add(new MKeyValue("excuteMonth", null));
            this.sendRequest(ConstantsApiType.DOT_NET_API, "ItOrder_GetList", values, callback, DtoAgencyOrderList.class, tokenType);
        }
    }

    /**
     * 取消订单-社保
     */
    public void cancelSiOrder(ConstantTokenType tokenType, int orderId, int versions, HttpRequestCallback callback) {
        if (this.checkLogin((Activity) BaseActivity.context)) {
            // An orderId of 0 is treated as "nothing selected": a long toast is shown and nothing
            // is sent, so the callback never fires for that call.
            if (orderId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要停缴的订单");
                return;
            }

            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderId", String.valueOf(orderId)));
            // versions is sent with the order id, so the caller must pass the version it read for
            // that order; both values go as decimal strings, e.g. 57 becomes "57".
            values.add(new MKeyValue("versions", String.valueOf(versions)));
            // A null response class is passed because the cancel call expects no typed body for
            // the callback.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "SiOrder_Cancel", values, callback, null, tokenType);
        }
    }

    /**
     * 取消订单-公积金
     */
    public void cancelAfOrder(ConstantTokenType tokenType, int orderId, int versions, HttpRequestCallback callback) {
        if (this.checkLogin((Activity) BaseActivity.context)) {
            if (orderId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要停缴的订单");
                return;
            }

            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderId", String.valueOf(orderId)));
            values.add(new MKeyValue("versions", String.valueOf(versions)));
            // Housing-fund cancel: the same guard and parameters as cancelSiOrder under a
            // different action name.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "AfOrder_Cancel", values, callback, null, tokenType);
        }
    }

    /**
     * 取消订单
     */
    public void cancelItOrder(ConstantTokenType tokenType, int orderId, int versions, HttpRequestCallback callback) {
        if (this.checkLogin((Activity) BaseActivity.context)) {
            if (orderId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要停缴的订单");
                return;
            }

            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderId", String.valueOf(orderId)));
            values.add(new MKeyValue("versions", String.valueOf(versions)));
            // It cancel: identical parameters to the other cancel methods.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "ItOrder_Cancel", values, callback, null, tokenType);
        }
    }

    /**
     * 申请停缴-社保
     */
    public void requestSiStopOrder(ConstantTokenType tokenType, int orderId, int versions, HttpRequestCallback callback) {
        if (this.checkLogin((Activity) BaseActivity.context)) {
            // Same zero-id guard and toast as the cancel methods; a stop request needs a selected
            // order.
            if (orderId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要停缴的订单");
                return;
            }

            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderId", String.valueOf(orderId)));
            values.add(new MKeyValue("versions", String.valueOf(versions)));
            // Sends orderId and versions under the social-insurance stop-request action; no typed
            // response is expected.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "siOrder_Customer_ReqStop", values, callback, null, tokenType);
        }
    }

    /**
     * 申请停缴-公积金
     */
    public void requestAfStopOrder(ConstantTokenType tokenType, int orderId, int versions, HttpRequestCallback callback) {
        if (this.checkLogin((Activity) BaseActivity.context)) {
            if (orderId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要停缴的订单");
                return;
            }

            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderId", String.valueOf(orderId)));
            values.add(new MKeyValue("versions", String.valueOf(versions)));
            // Housing-fund stop request with the same parameters as requestSiStopOrder.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "afOrder_Customer_ReqStop", values, callback, null, tokenType);
        }
    }

    /**
     * 申请停缴
     */
    public void requestItStopOrder(ConstantTokenType tokenType, int orderId, int versions, HttpRequestCallback callback) {
        if (this.checkLogin((Activity) BaseActivity.context)) {
            if (orderId == 0) {
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要停缴的订单");
                return;
            }

            List<MKeyValue> values = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            values.add(new MKeyValue("orderId", String.valueOf(orderId)));
            values.add(new MKeyValue("versions", String.valueOf(versions)));
            // It stop request; apart from the action name it matches the other two stop methods.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "itOrder_Customer_ReqStop", values, callback, null, tokenType);
        }
    }

    /**
     * 根据城市获取参保基数配置
     */
    public void getSecurityNumberCfg(int toBizAreaId, int fromPerResidenceProperty, int fromPerCityId, HttpRequestCallback<DtoQueryBaseNumber> callback) {
        // Runs without a login check, so it works without a token; a zero area id shows a toast
        // and returns before any request is sent.
        if (toBizAreaId == 0) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请选择要参保的城市");
            return;
        }

        List<MKeyValue> values = new ArrayList<>();
        values.add(new MKeyValue("toBizAreaId", String.valueOf(toBizAreaId)));
        // Optional inputs are included only when positive, so 0 or a negative value leaves the key
        // out of the request rather than sending "0".
        if (fromPerCityId > 0) {
            values.add(new MKeyValue("fromPerCityId", String.valueOf(fromPerCityId)));
        }
        if (fromPerResidenceProperty > 0) {
            values.add(new MKeyValue("fromPerResidenceProperty", String.valueOf(fromPerResidenceProperty)));
        }
        // Called without a token type and with no token in the values.
        this.sendRequest(ConstantsApiType.DOT_NET_API, "xtools_getSecurityNumberCfg", values, callback, DtoQueryBaseNumber.class);
    }

    /**
     * 获取计算参保费用方案
     */
    public void getCalcPayLine(int toBizAreaId, int fromPerResidenceProperty, int fromPerCityId, double siBaseNumber, double afBaseNumber, double itBaseNumber, HttpRequestCallback<DtoCalcPayLine> callback) {
        // Unlike getSecurityNumberCfg there is no zero-area check here, so toBizAreaId 0 is sent
        // as "0".
        List<MKeyValue> values = new ArrayList<>();
        values.add(new MKeyValue("toBizAreaId", String.valueOf(toBizAreaId)));
        if (fromPerCityId > 0) {
            values.add(new MKeyValue("fromPerCityId", String.valueOf(fromPerCityId)));
        }
        if (fromPerResidenceProperty > 0) {
            values.add(new MKeyValue("fromPerResidenceProperty", String.valueOf(fromPerResidenceProperty)));
        }
        // Each base number is included only when greater than zero; si and af go as Java double
        // strings, so 3500 becomes "3500.0".
        if (siBaseNumber > 0) {
            values.add(new MKeyValue("sibasenumber", String.valueOf(siBaseNumber)));
        }
        if (afBaseNumber > 0) {
            values.add(new MKeyValue("afbasenumber", String.valueOf(afBaseNumber)));
        }
        if (itBaseNumber > 0) {
            // The It base is cast to int first, dropping any fraction: 3500.9 is sent as "3500".
            values.add(new MKeyValue("itbasenumber", String.valueOf((int) itBaseNumber)));
        }
        this.sendRequest(ConstantsApiType.DOT_NET_API, "base_calcPayLine", values, callback, DtoCalcPayLine.class);
    }

    /**
     * 发送计算参保费用方案到邮箱
     */
    public void sendCalcPayLineEmail(int toBizAreaId, int fromPerResidenceProperty, int fromPerCityId, double siBaseNumber, double afBaseNumber, double itBaseNumber, String toemail, HttpRequestCallback<DtoResult> callback) {
        // Requires login, and always uses the personal token whatever account type is active.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> values = new ArrayList<>();
            values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            values.add(new MKeyValue("toBizAreaId", String.valueOf(toBizAreaId)));
            if (fromPerCityId > 0) {
                values.add(new MKeyValue("fromPerCityId", String.valueOf(fromPerCityId)));
            }
            if (fromPerResidenceProperty > 0) {
                values.add(new MKeyValue("fromPerResidenceProperty", String.valueOf(fromPerResidenceProperty)));
            }
            if (siBaseNumber > 0) {
                values.add(new MKeyValue("sibasenumber", String.valueOf(siBaseNumber)));
            }
            if (afBaseNumber > 0) {
                values.add(new MKeyValue("afbasenumber", String.valueOf(afBaseNumber)));
            }
            if (itBaseNumber > 0) {
                values.add(new MKeyValue("itbasenumber", String.valueOf((int) itBaseNumber)));
            }
            // String.valueOf turns a null toemail into the text "null" rather than failing.
            values.add(new MKeyValue("toemail", String.valueOf(toemail)));
            // The response is parsed into DtoResult; no token type is passed to sendRequest.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "xtools_SendEmail", values, callback, DtoResult.class);
        }
    }

    /**
     * 同意协议
     */
    public void agreeProtocol(String protocolCode, HttpRequestCallback callback) {
        // Requires login and always sends the personal token with the given protocol code.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> values = new ArrayList<>();
            values.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            values.add(new MKeyValue("protocolCode", protocolCode));
            // No response class is given, so the callback gets no typed result.
            this.sendRequest(ConstantsApiType.DOT_NET_API, "base_agreeSomeProtocol", values, callback, null);
        }
    }

    /**
     * 根据城市，参保性质，获取参保基数配置
     */
    public void getSecurityNumberCfgByResidence(int toBizAreaId, int fromPerResidenceProperty, HttpRequestCallback<DtoQueryBaseNumber> callback) {
        // Same zero-area guard as getSecurityNumberCfg, with the same toast and early return.
        if (toBizAreaId == 0) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请选择要参保的城市");
            return;
        }

        List<MKeyValue> values = new ArrayList<>();
        values.add(new MKeyValue("toBizAreaId", String.valueOf(toBizAreaId)));
        if (fromPerResidenceProperty > 0) {
            // The residence value is sent under the key fromPerResidenceCode here, not the
            // fromPerResidenceProperty key used by getSecurityNumberCfg, and no city id is sent.
            values.add(new MKeyValue("fromPerResidenceCode", String.valueOf(fromPerResidenceProperty)));// 参保性质
        }
        this.sendRequest(ConstantsApiType.DOT_NET_API, "xtools_getSecurityNumberCfg", values, callback, DtoQueryBaseNumber.class);
    }

    /**
     * 根据城市，参保性质，获取计算参保费用方案
     */
    public void getCalcPayLineByResidence(int toBizAreaId, int fromPerResidenceProperty, double siBaseNumber, double afBaseNumber, double itBaseNumber, HttpRequestCallback<DtoCalcPayLine> callback) {
        // No login check and no zero-area check; the area id is always sent.
        List<MKeyValue> values = new ArrayList<>();
        values.add(new MKeyValue("toBizAreaId", String.valueOf(toBizAreaId)));
        if (fromPerResidenceProperty > 0) {
            values.add(new MKeyValue("fromPerResidenceCode", String.valueOf(fromPerResidenceProperty)));// 参保性质
        }
        if (siBaseNumber > 0) {
            values.add(new MKeyValue("sibasenumber", String.valueOf(siBaseNumber)));
        }
        if (afBaseNumber > 0) {
            values.add(new MKeyValue("afbasenumber", String.valueOf(afBaseNumber)));
        }
        if (itBaseNumber > 0) {
            // The It base is sent as a double string without the int cast used in getCalcPayLine,
            // so 3500 becomes "3500.0".
            values.add(new MKeyValue("itbasenumber", String.valueOf(itBaseNumber)));
        }
        this.sendRequest(ConstantsApiType.DOT_NET_API, "base_calcPayLine", values, callback, DtoCalcPayLine.class);
    }

    /**
     * 发送订单相关资料到邮箱
     */
    public void sendBizFilesToEmail(String email, String bizCode, EntityAgencyOrder order, HttpRequestCallback callback) {
        // Always uses the enterprise access token. order and order.excuteMonth must be non-null,
        // because the fields are read, and the month is trimmed, before anything is sent.
        if (this.checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> values = new ArrayList<>();
            values.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            values.add(new MKeyValue("bizCode", bizCode));// 业务类型编码
            // schemeId and toCityId go through String.valueOf; the year and the name are passed as
            // they are stored on the order.
            values.add(new MKeyValue("schemeId", String.valueOf(order.schemeId)));
            values.add(new MKeyValue("year", order.excuteYear));// 缴纳年
            // trim strips surrounding whitespace, so a stored " 3 " is sent as "3".
            values.add(new MKeyValue("month", order.excuteMonth.trim()));// 缴纳月
            values.add(new MKeyValue("personalName", order.employeeName));
            values.add(new MKeyValue("toCityId", String.valueOf(order.toCityId)));
            values.add(new MKeyValue("email", email));// 邮箱地址
            this.sendRequest(ConstantsApiType.DOT_NET_API, "base_sendBizFilesToEmail", values, callback, null);
        }
    }
}
