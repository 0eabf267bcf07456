/*
 * Routes a clicked custom menu entry to the screen or action it names and reports whether the
 * entry was handled. jump checks the entry with EntityMenu.checkValidity, then branches on pMode
 * and, for "native", on url, which selects a fixed activity or one of the private open helpers.
 * Those helpers parse menu.params JSON into EntityParams through parseParams and return false when
 * required fields are missing. A "share" entry is handed to the ShareCallback stored by
 * setShareCallback, and unknown native urls show an update prompt whose buttons are
 * UpdatePromptListener and DismissPromptListener.
 */
package com.talnetro.hrs100.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.google.gson.Gson;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.entity.custom_menu.EntityShareParams;
import com.talnetro.hrs100.ui.account.AccountRedPackageActivity;
import com.talnetro.hrs100.ui.activity.ShareWebViewActivity;
import com.talnetro.hrs100.ui.bind_third_platform.BindOfficialAccountActivity;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;
import com.talnetro.hrs100.ui.enterprise.EnterpriseCreateActivity;
import com.talnetro.hrs100.ui.enterprise.EnterpriseManageActivity;
import com.talnetro.hrs100.ui.enterprise.SeniorVipEnterpriseActivity;
import com.talnetro.hrs100.ui.enterprise.WorkOrderApplicationActivity;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.ui.enterprise.business.EnterpriseOrderListIntroduceActivity;
import com.talnetro.hrs100.ui.enterprise.counselor.EnterpriseCounselorActivity;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseApplicationListActivity;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseEmployeeManagementActivity;
import com.talnetro.hrs100.ui.enterprise.message.EnterpriseMessageActivity;
import com.talnetro.hrs100.ui.enterprise.trusteeship.TrusteeshipAccountActivity;
import com.talnetro.hrs100.ui.generalorder.DialogHelper;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceIntroduceActivity;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;
import com.talnetro.hrs100.ui.generalorder.PaymentRecordActivity;
import com.talnetro.hrs100.ui.menu.MenuActionHelper;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;
import com.talnetro.hrs100.ui.person.MessageListActivity;
import com.talnetro.hrs100.ui.person.PersonBindPhoneActivity;
import com.talnetro.hrs100.ui.person.PersonSetEmailActivity;
import com.talnetro.hrs100.ui.person.PersonSettingActivity;
import com.talnetro.hrs100.ui.person.TodoActivity;
import com.talnetro.hrs100.ui.tools.SalaryCalcActivity;
import com.talnetro.hrs100.ui.tools.WebsiteQueryGuideActivity;
import com.talnetro.hrs100.ui.tools.WebsiteQueryGuideITActivity;
import com.talnetro.hrs100.ui.tools.sicalculate.SICalcSplashActivity;

import static com.talnetro.hrs100.constants.ConstantTokenType.EMPLOYEE_TOKEN;
import static com.talnetro.hrs100.constants.ConstantTokenType.ENTERPRISE_TOKEN;
import static com.talnetro.hrs100.constants.ConstantTokenType.PERSONAL_TOKEN;

/**
 * 用于处理自定义菜单点击事件
 */
public class CustomMenuUtils {

    /**
     * Created lazily by getInstance; the private constructor makes that the only way to obtain an
     * instance.
     */
    private static CustomMenuUtils instance;
    /**
     * Static and set in getInstance, so it is non-null whenever an instance exists, which
     * parseParams, parseShareParams and toJson rely on.
     */
    private static Gson gson;
    /**
     * Holds a single callback, and a later setShareCallback replaces the earlier one; with one
     * shared instance, that means one listener for the whole process.
     */
    private ShareCallback listener;

    private CustomMenuUtils() {
    }

    /**
     * Also creates the shared Gson on first use, so this must run before any parse or toJson call,
     * which the private constructor already enforces.
     */
    public static CustomMenuUtils getInstance() {
        if (instance == null) {
            instance = new CustomMenuUtils();
        }
        if (gson == null) {
            gson = new Gson();
        }
        return instance;
    }

    /**
     * Returns null for null or empty text, and an empty EntityParams when Gson yields null (for
     * example for the JSON literal null); malformed JSON makes Gson throw, and the native helpers
     * that call this do not catch it.
     */
    public EntityParams parseParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        EntityParams result = gson.fromJson(params, EntityParams.class);
        return result == null ? new EntityParams() : result;
    }

    /**
     * Works like parseParams but for share fields; generalShare in jump catches the exceptions
     * this can lead to.
     */
    public EntityShareParams parseShareParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        EntityShareParams result = gson.fromJson(params, EntityShareParams.class);
        return result == null ? new EntityShareParams() : result;
    }


    public String toJson(EntityParams params) {
        return gson.toJson(params);
    }

    /**
     * Returns true when the entry was acted on or deliberately ignored, and false when the mode or
     * native url is unknown or the helper rejects its params. menu must be non-null, because
     * toString is called before the validity check.
     */
    public boolean jump(Context context, EntityMenu menu) {
        boolean accept;
        MLog.i("CustomMenuUtils", "detachJump menu = " + menu.toString());
        if (!EntityMenu.checkValidity(menu))
            return false;
        // pMode selects the kind of action: native screen, web page, share, download, general
        // share, order creation, or none.
        switch (menu.pMode) {
            case "native":
                // For native entries, url is a screen key, not an address; each case opens a fixed
                // screen.
                switch (menu.url) {
                    case "Main_General_Business_Intro": //通用业务介绍
                        accept = openGeneralIntro(context, menu);
                        break;
                    case "Main_General_Business_Create": //通用业务服务提交
                        accept = openWorkOrderApplication(context, menu);
                        break;
                    case "Main_General_Business_Details"://通用业务服务记录详情
                        accept = openGeneralOrderDetail(context, menu);
                        break;
                    case "ShareWeb_Details"://共享内容详情
                        // Accepted with no effect, because doNothing has an empty body.
                        doNothing(context, menu);
                        accept = true;
                        break;
                    case "WeiXinBind"://个人绑定微信
                        context.startActivity(new Intent(context, PersonSettingActivity.class));
                        accept = true;
                        break;
                    case "MobilePhoneBind"://个人绑定手机
                        context.startActivity(new Intent(context, PersonBindPhoneActivity.class));
                        accept = true;
                        break;
                    case "EmailBind"://个人邮箱
                        context.startActivity(new Intent(context, PersonSetEmailActivity.class));
                        accept = true;
                        break;
                    case "PaymentRecords"://支付记录
                        context.startActivity(new Intent(context, PaymentRecordActivity.class));
                        accept = true;
                        break;
                    case "MySysMsgList"://消息列表
                        context.startActivity(new Intent(context, MessageListActivity.class));
                        accept = true;
                        break;
                    case "MyToDoList"://待办任务
                        context.startActivity(new Intent(context, TodoActivity.class));
                        accept = true;
                        break;
                    case "ApplyCreateEnterprise"://创建企业
                        context.startActivity(new Intent(context, EnterpriseCreateActivity.class));
                        accept = true;
                        break;
                    case "OnlineCounselor"://在线顾问
                        // Starts the conversation from BaseFragment.mActivity, not from the
                        // context passed in.
                        EnterConversationHelper.getInstance().startConversation(BaseFragment.mActivity);
                        accept = true;
                        break;
                    case "Enterprise-SystemMsg":
                        context.startActivity(new Intent(context, EnterpriseManageActivity.class));
                        accept = true;
                        break;
                    case "Enterprise-ApplyVip": //高级会员 开通页面
                        context.startActivity(new Intent(context, SeniorVipEnterpriseActivity.class));
                        accept = true;
                        break;
                    case "Enterprise-EmployeeManager": //员工管理
                        context.startActivity(new Intent(context, EnterpriseEmployeeManagementActivity.class));
                        accept = true;
                        break;
                    case "Enterprise-MoneyAccount": //企业账户
                        context.startActivity(new Intent(context, EnterpriseAccountActivity.class));
                        accept = true;
                        break;
                    case "Enterprise-BusinessInventory": //业务中心-库
                        // The encoded enterprise token is appended directly to
                        // WebUrls.unpaidListUrl, so that constant must end where a token value can
                        // follow.
                        context.startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("url", WebUrls.unpaidListUrl + BaseApplication.getUrlEncodedToken(ENTERPRISE_TOKEN)));
                        accept = true;
                        break;
                    case "Enterprise-Counselor": //企业版-专属顾问
                        // The counselor screen opens only when the enterprise home info and its
                        // guwen field are loaded; otherwise nothing opens, but the entry still
                        // counts as accepted.
                        if (BaseApplication.enterpriseHomeInfo != null && BaseApplication.enterpriseHomeInfo.guwen != null) {
                            DtoEnterpriseHomeInfo homeInfo = BaseApplication.enterpriseHomeInfo;
                            context.startActivity(new Intent(context, EnterpriseCounselorActivity.class).putExtra("entityCounselorInfo", homeInfo.guwen));
                        }
                        accept = true;
                        break;
                    case "Enterprise-ApplicationsForJoin": //入职申请
                        context.startActivity(new Intent(context, EnterpriseApplicationListActivity.class));
                        accept = true;
                        break;
                    case "Enterprise-SI": //社保业务
                        // The same activity serves both businesses; businessTypeFlag 1 here and 2
                        // in the next case select which one.
                        context.startActivity(new Intent(context, EnterpriseOrderListIntroduceActivity.class).putExtra("businessTypeFlag", 1));
                        accept = true;
                        break;
                    case "Enterprise-AF": //公积金业务
                        context.startActivity(new Intent(context, EnterpriseOrderListIntroduceActivity.class).putExtra("businessTypeFlag", 2));
                        accept = true;
                        break;
                    case "Enterprise-MsgList": //企业消息列表
                        context.startActivity(new Intent(context, EnterpriseMessageActivity.class));
                        accept = true;
                        break;
                    case "Enterprise-SI-TG": //企业版-社保托管账户
                        // Here businessTypeFlag carries the enum constant's name as a String, not
                        // an int as in the Enterprise-SI case, so the receiving activity reads a
                        // String extra.
                        context.startActivity(new Intent(context, TrusteeshipAccountActivity.class).putExtra("businessTypeFlag", ConstantsState.EnterpriseBusinessRecordType.BZ0008.name()));
                        accept = true;
                        break;
                    case "Enterprise-AF-TG": //企业版-公积金托管账户
                        context.startActivity(new Intent(context, TrusteeshipAccountActivity.class).putExtra("businessTypeFlag", ConstantsState.EnterpriseBusinessRecordType.BZ0009.name()));
                        accept = true;
                        break;
                    case "RedPocketList": //打开红包列表
                        context.startActivity(new Intent(context, AccountRedPackageActivity.class));
                        accept = true;
                        break;
                    case "UTILS_SI": //SI计算器
                        // acTag 1, 2 and 3 in this case and the next two select the calculator
                        // variant on the same splash activity.
                        context.startActivity(new Intent(context, SICalcSplashActivity.class).putExtra("acTag", 1));
                        accept = true;
                        break;
                    case "UTILS_AF": //AF计算器
                        context.startActivity(new Intent(context, SICalcSplashActivity.class).putExtra("acTag", 2));
                        accept = true;
                        break;
                    case "UTILS_IT": //IT计算器
                        context.startActivity(new Intent(context, SICalcSplashActivity.class).putExtra("acTag", 3));
                        accept = true;
                        break;
                    case "UTILS_SALARY": //工资计算器
                        context.startActivity(new Intent(context, SalaryCalcActivity.class));
                        accept = true;
                        break;
                    case "Personal_CheckSI": //个人-查询SI缴纳信息
                        // The SI and AF lookups share WebsiteQueryGuideActivity, selected by flag
                        // 1 or 2, while IT uses its own activity with flag 3.
                        context.startActivity(new Intent(context, WebsiteQueryGuideActivity.class).putExtra("businessTypeFlag", 1));
                        accept = true;
                        break;
                    case "Personal_CheckAF": //个人-查询AF缴纳信息
                        context.startActivity(new Intent(context, WebsiteQueryGuideActivity.class).putExtra("businessTypeFlag", 2));
                        accept = true;
                        break;
                    case "Personal_CheckIT": //个人-查询IT缴纳信息
                        context.startActivity(new Intent(context, WebsiteQueryGuideITActivity.class).putExtra("businessTypeFlag", 3));
                        accept = true;
                        break;
                    case "ShareWeb_Activity": //分享内容
                        // The whole menu entry travels as the extra "entity1", so EntityMenu has
                        // to be Parcelable or Serializable for this putExtra call to compile.
                        context.startActivity(new Intent(context, ShareWebViewActivity.class).putExtra("entity1", menu));
                        accept = true;
                        break;
                    case "Enterprise-HistoryBusiness": //企业-历史记录
                        context.startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("url", WebUrls.historyListUrl + BaseApplication.getUrlEncodedToken(ENTERPRISE_TOKEN)));
                        accept = true;
                        break;
                    case "GetOneProcessingGeneralOrderDetails":  //个人中一单一处理业务详情
                        accept = true;
                        // Handling is delegated to MenuActionHelper, and accept is true whatever
                        // that call does.
                        MenuActionHelper.getInstance().openMenuItem(context, menu);
                        break;
                    case "Main_OneProcessingGeneralOrder":  //一单一处理业务
                        accept = openOrderWebPage(context, menu);
                        break;
                    case "Main_OneProcessingGeneralOrder_TS":   //一单一处理业务（带时间戳）
                        accept = openOrderWebPageWithTimestamp(context, menu);
                        break;
                    case "Main_CreateCompany":
                        context.startActivity(new Intent(context, EnterpriseCreateActivity.class));
                        accept = true;
                        break;
                    case "BindWeChatPublicNumber":
                        context.startActivity(new Intent(context, BindOfficialAccountActivity.class));
                        accept = true;
                        break;
                    default:
                        // Unknown native keys show an update prompt; the confirm listener opens
                        // the about screen and the cancel listener only closes the dialog. jump
                        // still returns false, so the caller sees the entry as unhandled even
                        // though a dialog is shown.
                        DialogUtils2.showMessageDialog(context, "提示", "新版才能使用该功能,是否更新?", "立即更新", "暂不更新", new UpdatePromptListener(this, context), new DismissPromptListener(this));
                        accept = false;
                        break;
                }
                break;
            case "web":
                // Returns at once; openWebPage loads menu.url unchanged, with menu.name as the
                // title.
                return openWebPage(context, menu);
            case "share":
                if (listener != null) {
                    // Accepted even when no callback is set, in which case nothing happens.
                    listener.onShare();
                }
                accept = true;
                break;
            case "downloadFile":
                MenuActionHelper.getInstance().openDownloadPage(context, menu);
                accept = true;
                break;
            case "generalShare":
                try {
                    // When menu.params is empty, parseShareParams returns null, so reading
                    // params.shareTitle throws; the catch below turns this into a toast instead of
                    // a crash.
                    EntityShareParams params = parseShareParams(menu.params);
                    ShareUtils.showShareDialogWithImageUrl(context, params.shareTitle, params.shareContent, StoragePaths.imageDir, params.shareUrl, params.shareIcon, 1);
                } catch (Exception e) {
                    MLog.e("通用分享", "onClick" + e.toString());
                    DialogUtils2.showShortToast(context, "分享功能暂时不能使用,请稍后重试");
                }
                // Accepted even when sharing failed and only the toast was shown.
                accept = true;
                break;
            case "createGeneralOrder":
                accept = openGeneralOrder(context, menu);
                break;
            case "none":
                // An explicit "none" mode is accepted with no action, unlike an unknown pMode,
                // which falls to false below.
                accept = true;
                break;
            default:
                accept = false;
                break;
        }
        return accept;
    }

    public void setShareCallback(ShareCallback listener) {
        this.listener = listener;
    }

    public interface ShareCallback {
        void onShare();
    }

    private boolean openWebPage(Context context, EntityMenu menu) {
        context.startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("url", menu.url).putExtra("title", menu.name));
        return true;
    }

    /**
     * Needs parsed params with a non-empty url and a non-zero id, or it returns false without
     * showing anything. The order id is passed to the dialog as a String.
     */
    private boolean openGeneralOrder(Context context, EntityMenu menu) {
        EntityParams params = parseParams(menu.params);
        boolean accept;
        if (params != null && !TextUtils.isEmpty(params.url) && params.id != 0) {
            // The token type defaults to personal; only "enterprise" or "employee" change it, so a
            // type such as "admin" also uses PERSONAL_TOKEN.
            ConstantTokenType type = PERSONAL_TOKEN;
            if (TextUtils.isEmpty(params.type)) {
                type = PERSONAL_TOKEN;
            } else if (TextUtils.equals(params.type, "enterprise")) {
                type = ENTERPRISE_TOKEN;
            } else if (TextUtils.equals(params.type, "employee")) {
                type = EMPLOYEE_TOKEN;
            }
            DialogHelper.getInstance().showMessageDialog(context, params.name, "", String.valueOf(params.id), params.attributionService, type);
            accept = true;
        } else {
            accept = false;
        }
        return accept;
    }

    /**
     * Needs params with a non-empty url and a non-zero id. The type picks the token passed along
     * with the whole params object.
     */
    private boolean openGeneralIntro(Context context, EntityMenu menu) {
        boolean accept;
        EntityParams params = parseParams(menu.params);
        if (params != null && !TextUtils.isEmpty(params.url) && params.id != 0) {
            // Only an empty type, "enterprise" or "employee" start the activity; any other type
            // opens nothing yet still returns true below.
            if (TextUtils.isEmpty(params.type)) {
                context.startActivity(new Intent(context, GeneralServiceIntroduceActivity.class).putExtra("params", params).putExtra("tokenType", PERSONAL_TOKEN));
            } else if (TextUtils.equals(params.type, "enterprise")) {
                context.startActivity(new Intent(context, GeneralServiceIntroduceActivity.class).putExtra("params", params).putExtra("tokenType", ENTERPRISE_TOKEN));
            } else if (TextUtils.equals(params.type, "employee")) {
                context.startActivity(new Intent(context, GeneralServiceIntroduceActivity.class).putExtra("params", params).putExtra("tokenType", EMPLOYEE_TOKEN));
            }
            accept = true;
            MLog.i("CustomMenuUtils", "detachGeneralIntroOrder pageLoadUrl = " + params.url + " productId = " + params.id + " productName = " + params.name + " attributionService = " + params.attributionService + " type = " + params.type);
        } else {
            accept = false;
        }
        return accept;
    }

    /**
     * Unlike the other helpers, this needs only a non-zero id, not a url, and passes the id as the
     * String extra orderId.
     */
    private boolean openGeneralOrderDetail(Context context, EntityMenu menu) {
        boolean accept;
        EntityParams params = parseParams(menu.params);
        if (params != null && params.id != 0) {
            // As in openGeneralIntro, an unrecognised non-empty type starts nothing but is still
            // accepted.
            if (TextUtils.isEmpty(params.type)) {
                context.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class).putExtra("orderId", String.valueOf(params.id)).putExtra("tokenType", PERSONAL_TOKEN));
            } else if (TextUtils.equals(params.type, "enterprise")) {
                context.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class).putExtra("orderId", String.valueOf(params.id)).putExtra("tokenType", ENTERPRISE_TOKEN));
            } else if (TextUtils.equals(params.type, "employee")) {
                context.startActivity(new Intent(context, GeneralServiceRecordDetailActivity.class).putExtra("orderId", String.valueOf(params.id)).putExtra("tokenType", EMPLOYEE_TOKEN));
            }
            accept = true;
            MLog.i("CustomMenuUtils", "detachGeneralOrderDetail productId = " + params.id + " type = " + params.type);
        } else {
            accept = false;
        }
        return accept;
    }

    /**
     * Ignores params.type and sends the url, id (as a String), name and attributionService as
     * separate extras.
     */
    private boolean openWorkOrderApplication(Context context, EntityMenu menu) {
        EntityParams params = parseParams(menu.params);
        boolean accept;
        if (params != null && !TextUtils.isEmpty(params.url) && params.id != 0) {
            context.startActivity(new Intent(context, WorkOrderApplicationActivity.class).putExtra("pageLoadUrl", params.url).putExtra("productId", String.valueOf(params.id)).putExtra("productName", params.name).putExtra("attribution", params.attributionService));
            accept = true;
        } else {
            accept = false;
        }
        return accept;
    }

    /**
     * Builds the page address from params and the personal token; for example, url "/order" with
     * id 42 gives "/order?token=<encoded token>&id=42".
     */
    private boolean openOrderWebPage(Context context, EntityMenu menu) {
        EntityParams params = parseParams(menu.params);
        boolean accept;
        if (params != null && !TextUtils.isEmpty(params.url) && params.id != 0) {
            // A "?" is always inserted, so params.url must not already carry a query string.
            String url = params.url + "?token=" + BaseApplication.getUrlEncodedToken(PERSONAL_TOKEN) + "&id=" + params.id;
            context.startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("url", url).putExtra("title", params.name));
            accept = true;
        } else {
            accept = false;
        }
        return accept;
    }

    /**
     * Same as openOrderWebPage, with a Unix time in seconds appended as ts.
     */
    private boolean openOrderWebPageWithTimestamp(Context context, EntityMenu menu) {
        EntityParams params = parseParams(menu.params);
        boolean accept;
        if (params != null && !TextUtils.isEmpty(params.url) && params.id != 0) {
            // Integer division drops the milliseconds, so a clock reading of 12345 ms gives ts=12.
            String url = params.url + "?token=" + BaseApplication.getUrlEncodedToken(PERSONAL_TOKEN) + "&id=" + params.id + "&ts=" + System.currentTimeMillis() / 1000;
            context.startActivity(new Intent(context, BaseWebViewActivity.class).putExtra("url", url).putExtra("title", params.name));
            accept = true;
        } else {
            accept = false;
        }
        return accept;
    }

    /**
     * Has an empty body; it is called only for ShareWeb_Details.
     */
    private void doNothing(Context context, EntityMenu menu) {
    }
}
