/*
 * Sends employee-scoped insurance requests through the inherited ApiClient.sendRequest: paged
 * order lists for three business kinds, and the enable-business call. Every request method first
 * needs checkLogin on the current BaseActivity.context to pass and an employeeId other than 0. It
 * then builds a parameter list whose token is the enterprise access token or the personal token,
 * depending on tokenType. enableBusinessAndCreateOrder chains enableBusiness with an
 * AgencyOrderCallback, which then drives navigation from the server's answer.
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
import com.talnetro.hrs100.dto.DtoInsuredAgencyOrderList;

import java.util.ArrayList;
import java.util.List;

public class InsuredOrderNetwork extends ApiClient {

    /**
     * Shared with AgencyOrderCallback for error reports, and passed by EmployeeDetailClickListener
     * to EmployeeDetailInfoActivity.start.
     */
    public static String TAG = InsuredOrderNetwork.class.getSimpleName();
    private static InsuredOrderNetwork instance11;

    private InsuredOrderNetwork(){}

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot build two.
     */
    public static synchronized InsuredOrderNetwork getTimestamp() {
        if (instance11 == null) {
            instance11 = new InsuredOrderNetwork();
        }
        return instance11;
    }

    /**
     * 根据员工获取社保订单
     */
    public void getSiOrderList(ConstantTokenType tokenType, long employeeId, int begin, HttpRequestCallback<DtoInsuredAgencyOrderList> httpRequestCallback) {
        // The three order-list methods differ only in the endpoint name. Each asks for 10 records
        // starting at begin, which is sent unchanged, with no page-0 adjustment as in
        // MessageNetwork.
        if (checkLogin((Activity) BaseActivity.context)) {
            //获取订单时，必须选择要参保的员工
            if (employeeId == 0){
                // An employeeId of 0 means no insured person was chosen: the user gets a toast, no
                // request is sent, and the callback is never invoked.
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要查询的参保人");
                return;
            }
            List<MKeyValue> paramList = new ArrayList<>();
            // ENTERPRISE_TOKEN selects the enterprise access token; any other token type, null
            // included, falls back to the personal token.
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            paramList.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            paramList.add(new MKeyValue("begin", String.valueOf(begin)));
            paramList.add(new MKeyValue("limit", String.valueOf(10)));
            // The same tokenType that chose the token is also handed to sendRequest.
            sendRequest(ConstantsApiType.DOT_NET_API, "SiOrder_GetListByEmployee", paramList, httpRequestCallback, DtoInsuredAgencyOrderList.class, tokenType);
        }
    }

    /**
     * 根据员工获取公积金的代缴订单
     */
    public void getAfOrderList(ConstantTokenType tokenType, long employeeId, int begin, HttpRequestCallback<DtoInsuredAgencyOrderList> httpRequestCallback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            //获取订单时，必须选择要参保的员工
            if (employeeId == 0){
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要查询的参保人");
                return;
            }
            List<MKeyValue> paramList = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            paramList.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            paramList.add(new MKeyValue("begin", String.valueOf(begin)));
            paramList.add(new MKeyValue("limit", String.valueOf(10)));
            sendRequest(ConstantsApiType.DOT_NET_API, "AfOrder_GetListByEmployee", paramList, httpRequestCallback, DtoInsuredAgencyOrderList.class, tokenType);
        }
    }

    /**
     * 根据员工获取商业保险的代缴订单
     */
    public void getItOrderList(ConstantTokenType tokenType, long employeeId, int begin, HttpRequestCallback<DtoInsuredAgencyOrderList> httpRequestCallback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            //获取订单时，必须选择要参保的员工
            if (employeeId == 0){
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要查询的参保人");
                return;
            }
            List<MKeyValue> paramList = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            paramList.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            paramList.add(new MKeyValue("begin", String.valueOf(begin)));
            paramList.add(new MKeyValue("limit", String.valueOf(10)));
            sendRequest(ConstantsApiType.DOT_NET_API, "ItOrder_GetListByEmployee", paramList, httpRequestCallback, DtoInsuredAgencyOrderList.class, tokenType);
        }
    }

    /**
     * 参保
     * @param tokenType 操作者的类型
     * @param businessTypes 业务类型
     * @param employeeId 参保人id
     */
    public void enableBusiness(ConstantTokenType tokenType, int businessTypes, long employeeId, HttpRequestCallback httpRequestCallback) {
        // Enables businessTypes for one employee. Null is passed as the result class, and
        // AgencyOrderCallback, the callback its caller supplies, reads only errcode and errmsg
        // from the reply.
        if (checkLogin((Activity) BaseActivity.context)) {
            /*获取订单时，必须选择要参保的员工*/
            if (employeeId == 0){
                DialogUtils2.showLongToast(BaseApplication.instance, "请选择要查询的参保人");
                return;
            }
            List<MKeyValue> paramList = new ArrayList<>();
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            } else {
                paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            }
            paramList.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            paramList.add(new MKeyValue("businessType", String.valueOf(businessTypes)));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_EnableBusiness", paramList, httpRequestCallback, null, tokenType);
        }
    }

    /*参保*/
    public void enableBusinessAndCreateOrder(final Activity activity, final int employeeId, final int businessType) {
        // Always uses the enterprise token and passes the activity as both context and activity of
        // AgencyOrderCallback; the call goes through the singleton, which is this same object.
        InsuredOrderNetwork.getTimestamp().enableBusiness(ConstantTokenType.ENTERPRISE_TOKEN, businessType, employeeId, new AgencyOrderCallback(this,activity, activity, employeeId, businessType));
    }

}
