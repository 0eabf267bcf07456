/*
 * Builds request parameters for the app's enterprise-side server calls and hands each request to
 * sendRequest or sendUpload, which it inherits from ApiClient. Each call passes an API type
 * constant, an endpoint name, the parameter list, the caller's callback and the class the reply is
 * parsed into. Callers use one lazily created shared instance. Most methods first read the
 * enterprise access token from BaseApplication, and when it is missing they show a toast and
 * return without sending, so the callback never runs. Other methods gate on checkLogin, choose
 * between the personal and the access token, or attach local files and switch to a multipart
 * upload.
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
import com.talnetro.hrs100.dto.DtoAdminJurisdiction;
import com.talnetro.hrs100.dto.DtoApplicationList;
import com.talnetro.hrs100.dto.DtoBankList;
import com.talnetro.hrs100.dto.DtoCompanyAccount;
import com.talnetro.hrs100.dto.DtoCompanyAuthInfo;
import com.talnetro.hrs100.dto.DtoEmployeeInvitationInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseLogo;
import com.talnetro.hrs100.dto.DtoEnterpriseManageInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseShowItem;
import com.talnetro.hrs100.dto.DtoEnterpriseToken;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoGeneralBusinessList;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.dto.DtoInsured;
import com.talnetro.hrs100.dto.DtoInsuredUpdateResult;
import com.talnetro.hrs100.dto.DtoMessage;
import com.talnetro.hrs100.dto.DtoMoneyAccountRedPackage;
import com.talnetro.hrs100.dto.DtoVipServicePeriodList;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityNewUpdateEnterpriseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state apart from the singleton. Each method reads the token from
 * BaseApplication at call time, so a token stored after this object was created is still picked
 * up.
 */
public class EnterpriseNetwork extends ApiClient {

    public static String networkName = "NetworkEnterprise";
    /**
     * The single shared instance. It stays null until the first getInstance call creates it.
     */
    private static EnterpriseNetwork instance8;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private EnterpriseNetwork() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and create
     * two objects. Every later call returns the object made by the first call.
     */
    public static synchronized EnterpriseNetwork getInstance() {
        if (instance8 == null) {
            instance8 = new EnterpriseNetwork();
        }
        return instance8;
    }

    /**
     * Returns the same shared instance as getInstance. It neither builds nor reads any timestamp.
     */
    public static EnterpriseNetwork getTimestamp() {
        return getInstance();
    }

    /**
     * Sends the access token and the organisation id, as orgID, to Personnel_SendInvite and parses
     * the reply as DtoEmployeeInvitationInfo.
     */
    public void sendEmployeeInvite(int userOrgId, HttpRequestCallback<DtoEmployeeInvitationInfo> callback) {
        // TextUtils.isEmpty treats null and "" alike, so either state blocks the request. The
        // toast is the only result, and callback is never invoked. Most methods below use this
        // same guard.
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgID", String.valueOf(userOrgId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_SendInvite", params, callback, DtoEmployeeInvitationInfo.class);
        }
    }

    /**
     * Requests one page of system messages, ten per page, with msgType fixed at 4. The reply is
     * parsed as DtoMessage.
     */
    public void getSystemMessages(int startIndex, HttpRequestCallback<DtoMessage> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            // Maps a start index of 0 to 1 so that both request the first page. startIndex 0 sends
            // begin=1 and startIndex 3 sends begin=3. Negative values pass through unchanged.
            int begin = startIndex == 0 ? 1 : startIndex;
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("msgType", String.valueOf(4)));
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit", String.valueOf(10)));
            sendRequest(ConstantsApiType.DOT_NET_API, "msg_UserSystemMsgList", params, callback, DtoMessage.class);
        }
    }

    /**
     * Sends only the token to msg_ReadAllSystemMsg and passes null in place of a reply class.
     */
    public void readAllSystemMessages(HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            sendRequest(ConstantsApiType.DOT_NET_API, "msg_ReadAllSystemMsg", params, callback, null);
        }
    }

    public void readSystemMessage(int msgId, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            // A message id of 0 is dropped silently: there is no request and no toast, so the
            // callback never fires.
            if (msgId != 0) {
                List<MKeyValue> params = new ArrayList<>();
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
                params.add(new MKeyValue("id", String.valueOf(msgId)));
                sendRequest(ConstantsApiType.DOT_NET_API, "msg_ReadASystemMsg", params, callback, null);
            }
        }
    }

    /**
     * Pages through fm_UserRedPacketsList ten at a time, with the same 0-to-1 begin adjustment as
     * getSystemMessages. The reply is parsed as DtoMoneyAccountRedPackage.
     */
    public void getRedPackets(int startIndex, HttpRequestCallback<DtoMoneyAccountRedPackage> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            int begin = startIndex == 0 ? 1 : startIndex;
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("limit", String.valueOf(10)));
            sendRequest(ConstantsApiType.DOT_NET_API, "fm_UserRedPacketsList", params, callback, DtoMoneyAccountRedPackage.class);
        }
    }

    /**
     * Fetches up to 50 colleagues per page for an organisation, filtered by group and name
     * keyword. nextPageIndex goes out as begin without the 0-to-1 adjustment that other list
     * methods apply.
     */
    public void getColleagueList(int userOrgId, int nextPageIndex, int groupId, String employeeName, HttpRequestCallback<DtoEnterpriseEmployeeList> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgID", String.valueOf(userOrgId)));
            // A groupId of -1 leaves groupID out entirely. Otherwise a non-empty name overrides
            // the group. For example, groupId 5 with an empty name sends groupID=5, while groupId
            // 5 with the name "Li" sends groupID=-1 instead.
            if (groupId != -1) {
                if (!TextUtils.isEmpty(employeeName)) {
                    params.add(new MKeyValue("groupID", String.valueOf(-1)));
                } else {
                    params.add(new MKeyValue("groupID", String.valueOf(groupId)));
                }
            }
            // keyword is added even when employeeName is null or empty. accountGrade is always the
            // fixed text 3.
            params.add(new MKeyValue("keyword", employeeName));
            params.add(new MKeyValue("accountGrade", "3"));
            params.add(new MKeyValue("begin", String.valueOf(nextPageIndex)));
            params.add(new MKeyValue("limit", String.valueOf(50)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_GetOrgColleagueList", params, callback, DtoEnterpriseEmployeeList.class);
        }
    }

    /**
     * Lists applications for organisation userOrgId through Personnel_applicationList, 20 per
     * page. currentStates is fixed at 0, and nextPageIndex is sent as begin exactly as given.
     */
    public void getApplicationList(int userOrgId, int nextPageIndex, HttpRequestCallback<DtoApplicationList> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgID", String.valueOf(userOrgId)));
            params.add(new MKeyValue("currentStates", String.valueOf(0)));
            params.add(new MKeyValue("begin", String.valueOf(nextPageIndex)));
            params.add(new MKeyValue("limit", String.valueOf(20)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_applicationList", params, callback, DtoApplicationList.class);
        }
    }

    /**
     * Sends an examine result to Personnel_ExamineAdd, with examineState going out as consequence.
     * The parameter keys use mixed casing (UsermemberID, EmployeeId, Orgid), and these exact
     * spellings are what the request carries.
     */
    public void addExamineRecord(int userMemberId, int employeeId, int orgId, int examineState, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("UsermemberID", String.valueOf(userMemberId)));
            params.add(new MKeyValue("EmployeeId", String.valueOf(employeeId)));
            params.add(new MKeyValue("Orgid", String.valueOf(orgId)));
            params.add(new MKeyValue("consequence", String.valueOf(examineState)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_ExamineAdd", params, callback, null);
        }
    }

    /**
     * Searches insured employees by name, ten per page, with the 0-to-1 begin adjustment. The name
     * is sent even when it is empty. The reply is parsed as DtoInsured.
     */
    public void getEmployeeList(String employeeName, int nextPageIndex, HttpRequestCallback<DtoInsured> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            int begin = nextPageIndex == 0 ? 1 : nextPageIndex;
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("begin", String.valueOf(begin)));
            params.add(new MKeyValue("name", employeeName));
            params.add(new MKeyValue("limit", String.valueOf(10)));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_getEmployeeList", params, callback, DtoInsured.class);
        }
    }

    /**
     * Creates a group named groupName under parentId in organisation orgId. No reply class is
     * given.
     */
    public void addEmployeeGroup(int orgId, String groupName, int parentId, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("name", groupName));
            params.add(new MKeyValue("OrgId", String.valueOf(orgId)));
            params.add(new MKeyValue("ParentId", String.valueOf(parentId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_addEmpGroup", params, callback, null);
        }
    }

    /**
     * Renames the group whose id is groupId, which is sent under the key id.
     */
    public void editEmployeeGroup(int groupId, String groupName, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("name", groupName));
            params.add(new MKeyValue("id", String.valueOf(groupId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_editEmpGroup", params, callback, null);
        }
    }

    /**
     * Deletes a group. Unlike editEmployeeGroup, the id goes under the key groupId.
     */
    public void deleteEmployeeGroup(int groupId, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("groupId", String.valueOf(groupId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_delEmpGroup", params, callback, null);
        }
    }

    /**
     * Fetches the latest order for one employee. An employeeId of 0 means nothing is selected: a
     * long toast asks the user to choose an insured person and no request is made.
     */
    public void getLastOrderByEmployee(long employeeId, HttpRequestCallback<DtoInsured> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (employeeId == 0) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请选择您要查询的参保人");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "base_GetLastOrderByEmployeeId", params, callback, DtoInsured.class);
        }
    }

    /**
     * Calls pub_offSiteEmployee for one employee, using the same token check and non-zero id check
     * as getLastOrderByEmployee. No reply class is given.
     */
    public void markOffSite(long employeeId, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (employeeId == 0) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请选择您要查询的参保人");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_offSiteEmployee", params, callback, null);
        }
    }

    /**
     * Calls pub_onSiteEmployee with the same checks as markOffSite. The two differ only in the
     * endpoint name.
     */
    public void markOnSite(long employeeId, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (employeeId == 0) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请选择您要查询的参保人");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "pub_onSiteEmployee", params, callback, null);
        }
    }

    /**
     * Sends organisation and employee ids to Personnel_LeaveOrg. Unlike the single-employee calls
     * above, an employeeId of 0 is not rejected here.
     */
    public void leaveOrg(int myOrgId, int employeeId, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(myOrgId)));
            params.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_LeaveOrg", params, callback, null);
        }
    }

    /**
     * Posts an announcement with a title and content for the organisation. The start and end dates
     * are fixed strings rather than arguments, so every announcement carries the same date range.
     */
    public void addProclamation(int userOrgId, String proclamationTitle, String proclamationContent, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgID", String.valueOf(userOrgId)));
            params.add(new MKeyValue("title", proclamationTitle));
            params.add(new MKeyValue("content", proclamationContent));
            params.add(new MKeyValue("startDate", "2017-05-07"));
            params.add(new MKeyValue("endDate", "2099-12-31"));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_AddOrgProclamation", params, callback, null);
        }
    }

    /**
     * Edits the announcement with id proclamationId, sent under the key ID. It sends the same
     * fixed dates as addProclamation, so an edit always carries those values too.
     */
    public void editProclamation(int proclamationId, String proclamationTitle, String proclamationContent, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("ID", String.valueOf(proclamationId)));
            params.add(new MKeyValue("title", proclamationTitle));
            params.add(new MKeyValue("content", proclamationContent));
            params.add(new MKeyValue("startDate", "2017-05-07"));
            params.add(new MKeyValue("endDate", "2099-12-31"));
            sendRequest(ConstantsApiType.DOT_NET_API, "Personnel_EditProclamation", params, callback, null);
        }
    }

    /**
     * Adds an employee. Only an empty name is rejected before sending. Mobile, identity card,
     * position and groupIds (sent as departmentList) go out as given, even if empty. From here
     * through changeShowConfiguration, every call passes a trailing true to sendRequest or
     * sendUpload.
     */
    public void addEmployee(String employeeName, String mobile, String identityCard, String postioin, String groupIds, HttpRequestCallback<DtoGeneral> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (TextUtils.isEmpty(employeeName)) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请填写参保人的姓名");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("name", employeeName));
            params.add(new MKeyValue("mobile", mobile));
            params.add(new MKeyValue("identityCard", identityCard));
            params.add(new MKeyValue("position", postioin));
            params.add(new MKeyValue("departmentList", groupIds));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_addEmployee", params, callback, DtoGeneral.class, true);
        }
    }

    /**
     * Updates an employee from an EntityInsured. No empty-token check is made. The method rejects
     * a null insured, a myOrgId of 0 or an empty name. myOrgId is checked but never sent.
     */
    public void editEmployee(int myOrgId, int userOrgId, EntityInsured insured, String selectedIds, HttpRequestCallback<DtoInsuredUpdateResult> callback) {
        if (insured == null || myOrgId == 0) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请选择要修改的参保人");
        } else if (TextUtils.isEmpty(insured.name)) {
            DialogUtils2.showShortToast(BaseApplication.instance, "参保人姓名不能为空");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            // A positive userOrgId switches to the personal token and adds orgId. Otherwise the
            // access token is sent with no orgId. For userOrgId 12 the request carries the
            // personal token and orgId=12. For 0 it carries only the access token.
            if (userOrgId > 0) {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
                // orgId is passed as an int here rather than through String.valueOf, which uses an
                // MKeyValue constructor that accepts a number.
                params.add(new MKeyValue("orgId", userOrgId));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            }
            params.add(new MKeyValue("employeeId", String.valueOf(insured.employeeId)));
            params.add(new MKeyValue("name", insured.name));
            // Identity card, mobile, position and the department list are each added only when
            // non-empty, so blank fields are left out of the request rather than sent empty.
            if (!TextUtils.isEmpty(insured.identityCard)) {
                params.add(new MKeyValue("identityCard", insured.identityCard));
            }
            if (!TextUtils.isEmpty(insured.mobile)) {
                params.add(new MKeyValue("mobile", insured.mobile));
            }
            if (!TextUtils.isEmpty(insured.postioin)) {
                params.add(new MKeyValue("position", insured.postioin));
            }
            if (!TextUtils.isEmpty(selectedIds)) {
                params.add(new MKeyValue("departmentList", selectedIds));
            }
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_editEmployee", params, callback, DtoInsuredUpdateResult.class, true);
        }
    }

    /**
     * Loads one employee's details. Only an employeeId of 0 is rejected, and no empty-token check
     * is made. The token and orgId follow the same userOrgId rule as editEmployee.
     */
    public void getEmployeeDetail(long employeeId, int userOrgId, HttpRequestCallback<DtoInsured> callback) {
        if (employeeId == 0) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请选择您要查询的参保人");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            if (userOrgId > 0) {
                params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
                params.add(new MKeyValue("orgId", userOrgId));
            } else {
                params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            }
            params.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_getEmployeeDetail", params, callback, DtoInsured.class, true);
        }
    }

    /**
     * Calls Com_deleteEmployee after the usual token check and non-zero id check. The reply is
     * parsed as DtoInsured.
     */
    public void deleteEmployee(long employeeId, HttpRequestCallback<DtoInsured> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (employeeId == 0) {
            DialogUtils2.showLongToast(BaseApplication.instance, "请选择您要查询的参保人");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("employeeId", String.valueOf(employeeId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_deleteEmployee", params, callback, DtoInsured.class, true);
        }
    }

    /**
     * Sends the personal token, not the access token, together with orgId to Com_Login, and parses
     * the reply as DtoEnterpriseToken. It runs only when checkLogin returns true for
     * BaseActivity.context. Because of the cast, a context that is not an Activity throws
     * ClassCastException.
     */
    public void login(int userOrgId, HttpRequestCallback<DtoEnterpriseToken> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_Login", params, callback, DtoEnterpriseToken.class, true);
        }
    }

    /**
     * Sends the organisation and member ids to Com_getFirstPageInfo. The reply is parsed as
     * DtoEnterpriseHomeInfo.
     */
    public void getHomeInfo(long userMemberId, int userOrgId, HttpRequestCallback<DtoEnterpriseHomeInfo> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            params.add(new MKeyValue("usermemberId", String.valueOf(userMemberId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_getFirstPageInfo", params, callback, DtoEnterpriseHomeInfo.class, true);
        }
    }

    /**
     * Sends the organisation id to Com_CompanyAndLinkerDetails. The reply is parsed as
     * DtoEnterpriseManageInfo.
     */
    public void getManageInfo(int userOrgId, HttpRequestCallback<DtoEnterpriseManageInfo> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_CompanyAndLinkerDetails", params, callback, DtoEnterpriseManageInfo.class, true);
        }
    }

    /**
     * Sends one group of enterprise profile fields per call. whichUpdate selects which fields of
     * orgInfo are added after the token and orgId.
     */
    public void editEnterpriseInfo(int whichUpdate, int userOrgId, EntityNewUpdateEnterpriseInfo orgInfo, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            //根据whichUpdate只提交对应的字段
            switch (whichUpdate) {
                case 1:
                    params.add(new MKeyValue("orgFullName", orgInfo.orgFullName));
                    break;
                case 2:
                    params.add(new MKeyValue("orgShortName", orgInfo.orgShortName));
                    break;
                // Case 3 sends city and address together. cityId is turned into text, while the
                // other fields are sent as they are.
                case 3:
                    params.add(new MKeyValue("cityId", String.valueOf(orgInfo.cityId)));
                    params.add(new MKeyValue("companyAddress", orgInfo.companyAddress));
                    break;
                case 4:
                    params.add(new MKeyValue("contactPerson", orgInfo.contactPerson));
                    break;
                // Cases 5 and 6 share one branch, so either value sends both contactMobile and
                // contactTel.
                case 5:
                case 6:
                    params.add(new MKeyValue("contactMobile", orgInfo.contactMobile));
                    params.add(new MKeyValue("contactTel", orgInfo.contactTel));
                    break;
                case 7:
                    params.add(new MKeyValue("email", orgInfo.email));
                    break;
                case 8:
                    params.add(new MKeyValue("legalPersonName", orgInfo.legalPersonName));
                    break;
                case 9:
                    params.add(new MKeyValue("legalPersonID", orgInfo.legalPersonID));
                    break;
                case 10:
                    params.add(new MKeyValue("creditNumber", orgInfo.creditNumber));
                    break;
            }
            // A whichUpdate outside 1 to 10 matches no case, so only the token and orgId are sent
            // and orgInfo is never read.
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_EditManageOrgDetails", params, callback, null, true);
        }
    }

    /**
     * Sends an employee's fromCityId and registeredResidenceId for organisation userOrgId. A null
     * insured only shows a toast. The name always goes as employeeName, and the identity card is
     * added only when non-empty.
     */
    public void changeHouseholdRegistration(int userOrgId, EntityInsured insured, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (insured == null) {
            DialogUtils2.showShortToast(BaseApplication.instance, "请填写需要修改的信息");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            params.add(new MKeyValue("employeeId", String.valueOf(insured.employeeId)));
            params.add(new MKeyValue("fromCityId", String.valueOf(insured.fromCityId)));
            params.add(new MKeyValue("registeredResidenceId", String.valueOf(insured.registeredResidenceId)));
            params.add(new MKeyValue("employeeName", insured.name));
            if (!TextUtils.isEmpty(insured.identityCard)) {
                params.add(new MKeyValue("identityCard", insured.identityCard));
            }
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_ChangeEmployeeHouseholdRegistration", params, callback, null, true);
        }
    }

    /**
     * Searches banks by keyword. There is no token parameter and no guard, so the request is
     * always sent, and a null bankTitle is passed through as the keyword.
     */
    public void getBankList(String bankTitle, HttpRequestCallback<DtoBankList> callback) {
        List<MKeyValue> params = new ArrayList<>();
        params.add(new MKeyValue("keyword", bankTitle));
        sendRequest(ConstantsApiType.DOT_NET_API, "Com_BankList", params, callback, DtoBankList.class, true);
    }

    /**
     * Sends card number, bankCode as bankId, and account name, all added even when empty. The
     * identity card is added only when present. The reply is parsed as DtoInsuredUpdateResult.
     */
    public void changeBankCardInfo(int userOrgId, EntityInsured insured, HttpRequestCallback<DtoInsuredUpdateResult> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (insured == null) {
            DialogUtils2.showShortToast(BaseApplication.instance, "请填写需要修改的信息");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            params.add(new MKeyValue("employeeId", String.valueOf(insured.employeeId)));
            params.add(new MKeyValue("cardNumber", insured.bankCardNo));
            params.add(new MKeyValue("bankId", insured.bankCode));
            params.add(new MKeyValue("accountName", insured.bankAccountName));
            params.add(new MKeyValue("employeeName", insured.name));
            if (!TextUtils.isEmpty(insured.identityCard)) {
                params.add(new MKeyValue("identityCard", insured.identityCard));
            }
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_ChangeEmployeeBankCardInfo", params, callback, DtoInsuredUpdateResult.class, true);
        }
    }

    /**
     * Sends an employee's email, qq, weChat, address and tel even when they are empty. Only
     * identity card is left out when blank.
     */
    public void changeLinkWay(int userOrgId, EntityInsured insured, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (insured == null) {
            DialogUtils2.showShortToast(BaseApplication.instance, "请填写需要修改的信息");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            params.add(new MKeyValue("employeeId", String.valueOf(insured.employeeId)));
            params.add(new MKeyValue("email", insured.email));
            params.add(new MKeyValue("qq", insured.qqNo));
            params.add(new MKeyValue("weChat", insured.wechatNo));
            params.add(new MKeyValue("address", insured.address));
            params.add(new MKeyValue("tel", insured.telephoneNo));
            params.add(new MKeyValue("employeeName", insured.name));
            if (!TextUtils.isEmpty(insured.identityCard)) {
                params.add(new MKeyValue("identityCard", insured.identityCard));
            }
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_ChangeEmployeeLinkWay", params, callback, null, true);
        }
    }

    /**
     * Uploads one image as the multipart field logo, with the token and orgId as plain parameters.
     * The reply is parsed as DtoEnterpriseLogo.
     */
    public void uploadCompanyLogo(int userOrgId, String imagePath, HttpRequestCallback<DtoEnterpriseLogo> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            Map<String, File> fileMap = new HashMap<>();
            // imagePath must not be null, because the File constructor throws NullPointerException
            // for a null path. A path to a file that does not exist still builds a File object
            // here.
            fileMap.put("logo", new File(imagePath));
            sendUpload(ConstantsApiType.DOT_NET_API, "Com_uploadCompanyLogo", params, fileMap, callback, DtoEnterpriseLogo.class, true);
        }
    }

    /**
     * Loads authentication data into DtoCompanyAuthInfo, the same type that submitCompanyAuthInfo
     * reads its fields from.
     */
    public void getCompanyAuthInfo(int userOrgId, HttpRequestCallback<DtoCompanyAuthInfo> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_getCompanyAuthInfo", params, callback, DtoCompanyAuthInfo.class, true);
        }
    }

    /**
     * Sends orgId and proclamationId to Com_DeleteProclamation.
     */
    public void deleteProclamation(int userOrgId, int proclamationId, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            params.add(new MKeyValue("proclamationId", String.valueOf(proclamationId)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_DeleteProclamation", params, callback, null, true);
        }
    }

    /**
     * Sends all eleven visibility settings from showItem in one request, each converted with
     * String.valueOf. Every call therefore writes the whole configuration, not just one flag.
     */
    public void changeShowConfiguration(int userOrgId, DtoEnterpriseShowItem showItem, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (showItem == null) {
            DialogUtils2.showShortToast(BaseApplication.instance, "请选择要修改的内容");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            params.add(new MKeyValue("seeAddressBook", String.valueOf(showItem.seeAddressBook)));
            params.add(new MKeyValue("seePersonnelRecord", String.valueOf(showItem.seePersonnelRecord)));
            params.add(new MKeyValue("seeAnnouncement", String.valueOf(showItem.seeAnnouncement)));
            params.add(new MKeyValue("seeABook_mobile", String.valueOf(showItem.seeABook_mobile)));
            params.add(new MKeyValue("seeABook_job", String.valueOf(showItem.seeABook_job)));
            params.add(new MKeyValue("seeABook_department", String.valueOf(showItem.seeABook_department)));
            params.add(new MKeyValue("seeABook_qq", String.valueOf(showItem.seeABook_qq)));
            params.add(new MKeyValue("seeABook_wechat", String.valueOf(showItem.seeABook_wechat)));
            params.add(new MKeyValue("seeABook_email", String.valueOf(showItem.seeABook_email)));
            params.add(new MKeyValue("seeABook_address", String.valueOf(showItem.seeABook_address)));
            params.add(new MKeyValue("seeABook_tel", String.valueOf(showItem.seeABook_tel)));
            sendRequest(ConstantsApiType.DOT_NET_API, "Com_ChangeEnterpriseShowConfiguration", params, callback, null, true);
        }
    }

    /**
     * Uses JAVA_ENTERPRISE_MANIFEST_API and passes ConstantTokenType.ENTERPRISE_TOKEN to
     * sendRequest instead of the boolean flag. The access token is still added as a parameter as
     * well.
     */
    public void getMoneyAccountInfo( HttpRequestCallback<DtoCompanyAccount> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Com_MoneyAccountInfo", params, callback, DtoCompanyAccount.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * Works like getMoneyAccountInfo but targets JAVA_ENTERPRISE_API. The reply is parsed as
     * DtoVipServicePeriodList.
     */
    public void getVipServicePeriodList( HttpRequestCallback<DtoVipServicePeriodList> callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_API, "Com_VipServicePeriodList", params, callback, DtoVipServicePeriodList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * Submits authentication details to JAVA_ADMIN_API. Text fields are sent as parameters:
     * taxRegistNumber only when non-empty, and all the others even when empty. The four image
     * fields are local file paths.
     */
    public void submitCompanyAuthInfo(DtoCompanyAuthInfo authInfo, HttpRequestCallback callback) {
        if (TextUtils.isEmpty(BaseApplication.getAccessToken())) {
            DialogUtils2.showShortToast(BaseApplication.instance, "企业信息加载有误,请退出App重试!");
        } else if (authInfo == null) {
            DialogUtils2.showShortToast(BaseApplication.instance, "请填写认证信息");
        } else {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("token", BaseApplication.getAccessToken()));
            params.add(new MKeyValue("orgFullName", authInfo.orgFullName));
            params.add(new MKeyValue("orgShortName", authInfo.orgShortName));
            params.add(new MKeyValue("companyAddress", authInfo.companyAddress));
            params.add(new MKeyValue("companyCityId", String.valueOf(authInfo.companyCityId)));
            params.add(new MKeyValue("legalPersonName", authInfo.legalPersonName));
            if (!TextUtils.isEmpty(authInfo.taxRegistNumber)) {
                params.add(new MKeyValue("taxRegistNumber", authInfo.taxRegistNumber));
            }
            params.add(new MKeyValue("organizationCode", authInfo.organizationCode));
            params.add(new MKeyValue("creditNumber", authInfo.creditNumber));
            params.add(new MKeyValue("legalPersonID", authInfo.legalPersonID));
            params.add(new MKeyValue("contactPerson", authInfo.contactPerson));
            params.add(new MKeyValue("contactMobile", authInfo.contactMobile));
            params.add(new MKeyValue("verificationCode", authInfo.verificationCode));
            params.add(new MKeyValue("isChangeStatus", String.valueOf(authInfo.isChangeStatus)));
            // When all four paths are empty, a plain request is sent. If any one is set, the call
            // becomes an upload. For example, with only businessLicenseImg set, the file map holds
            // that single entry and the other three keys are left out.
            if (TextUtils.isEmpty(authInfo.businessLicenseImg) && TextUtils.isEmpty(authInfo.legalPersonIDImg01) &&
                    TextUtils.isEmpty(authInfo.legalPersonIDImg02) && TextUtils.isEmpty(authInfo.attorneyPowerUrl_file)) {
                sendRequest(ConstantsApiType.JAVA_ADMIN_API, "Com_submitCompanyAuthInfo", params, callback, null, ConstantTokenType.ENTERPRISE_TOKEN);
            } else {
                Map<String, File> imageMap = new HashMap<>();
                if (!TextUtils.isEmpty(authInfo.businessLicenseImg)) {
                    imageMap.put("businessLicenseImg", new File(authInfo.businessLicenseImg));
                }
                if (!TextUtils.isEmpty(authInfo.legalPersonIDImg01)) {
                    imageMap.put("legalPersonIDImg01", new File(authInfo.legalPersonIDImg01));
                }
                if (!TextUtils.isEmpty(authInfo.legalPersonIDImg02)) {
                    imageMap.put("legalPersonIDImg02", new File(authInfo.legalPersonIDImg02));
                }
                if (!TextUtils.isEmpty(authInfo.attorneyPowerUrl_file)) {
                    imageMap.put("attorneyPowerUrl_file", new File(authInfo.attorneyPowerUrl_file));
                }
                // Uploads the non-empty files together with the same parameters and token type. As
                // in the plain branch, no reply class is given.
                sendUpload(ConstantsApiType.JAVA_ADMIN_API, "Com_submitCompanyAuthInfo", params, imageMap, callback, null, ConstantTokenType.ENTERPRISE_TOKEN);
            }
        }
    }

    /**
     * Lists general services for one dealType. It is gated by checkLogin instead of the token
     * check and adds no token parameter, passing ConstantTokenType.ENTERPRISE_TOKEN instead.
     */
    public void getGeneralServicesByDealType(int dealType, HttpRequestCallback<DtoGeneralBusinessList> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("dealType", String.valueOf(dealType)));
            sendRequest(ConstantsApiType.JAVA_ENTERPRISE_API, "Com_getGeneralServicesByDealType", params, callback, DtoGeneralBusinessList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * Fetches Com_AdminJurisdictionMenu for userOrgId. It is the only method here that passes both
     * a token type and a trailing true to sendRequest.
     */
    public void getAdminJurisdictionMenu(int userOrgId, HttpRequestCallback<DtoAdminJurisdiction> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("orgId", String.valueOf(userOrgId)));
            sendRequest(ConstantsApiType.JAVA_ADMIN_API, "Com_AdminJurisdictionMenu", params, callback, DtoAdminJurisdiction.class, ConstantTokenType.ENTERPRISE_TOKEN, true);
        }
    }

    /**
     * Pages through orderListForApp ten at a time. A parentTypeId of 0 and an empty createdDateEnd
     * are both left out, so getOrderList(0, null, 1, cb) sends only pageIndex=1 and pageCount=10.
     */
    public void getOrderList(int parentTypeId, String createdDateEnd, int pageIndex, HttpRequestCallback<DtoGeneralOrderList> callback) {
        if(checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            if (parentTypeId != 0) {
                params.add(new MKeyValue("parentTypeId", String.valueOf(parentTypeId)));
            }
            if (!TextUtils.isEmpty(createdDateEnd)) {
                params.add(new MKeyValue("createdDateEnd", createdDateEnd));
            }
            // pageIndex is sent as given, with no 0-to-1 adjustment.
            params.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
            params.add(new MKeyValue("pageCount", String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_API, "orderListForApp", params, callback, DtoGeneralOrderList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }

    /**
     * Calls the same orderListForApp endpoint as getOrderList, filtered by accountId as
     * attrObjectId and the fixed attrObjectCode hosting_account. productId is always added, even
     * if null, while createdDateEnd is added only when non-empty.
     */
    public void getHostingOrderList(int accountId, String productId, String createdDateEnd, int pageIndex, HttpRequestCallback<DtoGeneralOrderList> callback) {
        if (checkLogin((Activity) BaseActivity.context)) {
            List<MKeyValue> params = new ArrayList<>();
            params.add(new MKeyValue("attrObjectId", String.valueOf(accountId)));
            params.add(new MKeyValue("attrObjectCode", "hosting_account"));
            params.add(new MKeyValue("productId", productId));
            if (!TextUtils.isEmpty(createdDateEnd)) {
                params.add(new MKeyValue("createdDateEnd", createdDateEnd));
            }
            params.add(new MKeyValue("pageIndex", String.valueOf(pageIndex)));
            params.add(new MKeyValue("pageCount", String.valueOf(10)));
            sendRequest(ConstantsApiType.JAVA_API, "orderListForApp", params, callback, DtoGeneralOrderList.class, ConstantTokenType.ENTERPRISE_TOKEN);
        }
    }
}
