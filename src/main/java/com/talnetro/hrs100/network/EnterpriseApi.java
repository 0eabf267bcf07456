/*
 * Calls the enterprise endpoints of DOT_NET_API: enterprises the user manages or has joined, the
 * detail and cancellation of a pending application, registration, announcements, the modules staff
 * may see, and the caller's employee record. Calls made as the person first pass checkLogin
 * against BaseActivity.context, and send nothing when it fails. Calls made as the enterprise send
 * the access token; when that token is empty they show a toast instead. Only the announcement list
 * lets the caller choose which token is sent.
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
import com.talnetro.hrs100.dto.DtoAddEnterpriseList;
import com.talnetro.hrs100.dto.DtoEmployeeInfoCanBusiness;
import com.talnetro.hrs100.dto.DtoEnterpriseAnnouncement;
import com.talnetro.hrs100.dto.DtoEnterpriseAnnouncementDetail;
import com.talnetro.hrs100.dto.DtoEnterpriseShowItem;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoMyManageEnterprise;
import com.talnetro.hrs100.dto.DtoMyManageEnterpriseDetail;
import com.talnetro.hrs100.entity.EntityUpdateManageEnterprise;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业接口: 我管理/加入的企业, 创建企业, 企业公告, 员工可见项
 */
public class EnterpriseApi extends ApiClient {
    private static EnterpriseApi instance;

    private EnterpriseApi() {
    }

    public synchronized static EnterpriseApi getTimestamp() {
        if (instance == null)
            instance = new EnterpriseApi();
        return instance;
    }

    /**
     * 获取我管理的企业列表
     */
    public void loadManagedEnterprises(HttpRequestCallback<DtoMyManageEnterprise> callback) {
        // When checkLogin returns false, nothing is sent and this method never invokes the
        // callback. A caller waiting on a loading state gets no answer in that case.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            // Passes true as the extra sendRequest argument. The detail, cancel, register and
            // show-item calls do the same, while the joined-list and employee-info calls leave it
            // out.
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_MyManageOrgList", keyValues, callback, DtoMyManageEnterprise.class, true);
        }
    }

    /**
     * 获取我加入的企业列表
     */
    public void loadJoinedEnterpriseList(HttpRequestCallback<DtoAddEnterpriseList> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_MyJoinOrgList", keyValues, callback, DtoAddEnterpriseList.class);
        }
    }

    /**
     * 获取申请中企业的详情
     */
    public void loadEnterpriseDetail(int orgId, HttpRequestCallback<DtoMyManageEnterpriseDetail> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            keyValues.add(new MKeyValue("orgId", String.valueOf(orgId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_ManageOrgDetails", keyValues, callback, DtoMyManageEnterpriseDetail.class, true);
        }
    }

    /**
     * 删除企业的申请
     */
    public void cancelSocialPlanApply(int orgId, HttpRequestCallback callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            keyValues.add(new MKeyValue("orgId", String.valueOf(orgId)));
            // The result class is null, which matches the untyped callback parameter.
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_CancelOrgApply", keyValues, callback, null, true);
        }
    }

    /**
     * 创建企业
     */
    public void registerEnterprise(EntityUpdateManageEnterprise enterprise, HttpRequestCallback<DtoGeneral> callback) {
        // enterprise must not be null, because each of its fields is read directly. The region ids
        // pass through String.valueOf, and the text fields go out as stored.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            keyValues.add(new MKeyValue("orgFullName", enterprise.orgFullName));
            keyValues.add(new MKeyValue("orgShortName", enterprise.orgShortName));
            keyValues.add(new MKeyValue("provinceId", String.valueOf(enterprise.provinceID)));
            keyValues.add(new MKeyValue("cityId", String.valueOf(enterprise.cityID)));
            keyValues.add(new MKeyValue("countyId", String.valueOf(enterprise.countyID)));
            keyValues.add(new MKeyValue("contactPerson", enterprise.contactPerson));
            keyValues.add(new MKeyValue("contactTel", enterprise.contactTel));
            keyValues.add(new MKeyValue("email", enterprise.email));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_RegisterOrg", keyValues, callback, DtoGeneral.class, true);
        }
    }

    /**
     * 获取企业公告列表，每页10条
     */
    public void loadEnterpriseAnnouncements(ConstantTokenType tokenType, int orgId, int pageIndex, HttpRequestCallback<DtoEnterpriseAnnouncement> callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        // ENTERPRISE_TOKEN sends the access token, and any other value, including null, sends the
        // personal token. No login or empty-token check is made here, and tokenType also goes on
        // to sendRequest.
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
        } else {
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
        }
        keyValues.add(new MKeyValue("orgID", String.valueOf(orgId)));
        // pageIndex is sent unchanged under the key begin, beside a fixed limit of 10. For
        // example, pageIndex 3 sends begin=3 and limit=10.
        keyValues.add(new MKeyValue("begin", String.valueOf(pageIndex)));
        keyValues.add(new MKeyValue("limit", String.valueOf(10)));
        sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_OrgProclamationList", keyValues, callback, DtoEnterpriseAnnouncement.class, tokenType);
    }

    /**
     * 获取企业公告详情
     */
    public void loadAnnouncementDetail(int proclamationId, HttpRequestCallback<DtoEnterpriseAnnouncementDetail> callback) {
        // TextUtils.isEmpty catches both a null and an empty access token. In that case only a
        // toast is shown and the callback is never called.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            // The announcement id goes out under the upper-case key ID.
            keyValues.add(new MKeyValue("ID", String.valueOf(proclamationId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_ProclamationDetail", keyValues, callback, DtoEnterpriseAnnouncementDetail.class);
        }
    }

    /**
     * 获取员工可见的企业模块设置
     */
    public void loadEnterpriseShowItem(int orgId, HttpRequestCallback<DtoEnterpriseShowItem> callback) {
        // Uses the same empty-token guard as loadAnnouncementDetail, and sends orgId with the
        // access token rather than the personal one.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            keyValues.add(new MKeyValue("orgId", String.valueOf(orgId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_GetEnterpriseShowConfiguration", keyValues, callback, DtoEnterpriseShowItem.class, true);
        }
    }

    /**
     * 获取我在企业中可办理业务的员工信息(企业认证方式)
     */
    public void loadEmployeeInfoCanBusiness(int orgId, HttpRequestCallback<DtoEmployeeInfoCanBusiness> callback) {
        // Uses the personal token after checkLogin and names the enterprise by orgId. It passes no
        // extra sendRequest argument.
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> keyValues = new ArrayList<>();
            keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            keyValues.add(new MKeyValue("orgId", String.valueOf(orgId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_GetEmployeeInfoCanBusiness", keyValues, callback, DtoEmployeeInfoCanBusiness.class);
        }
    }
}
