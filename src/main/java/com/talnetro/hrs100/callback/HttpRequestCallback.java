/*
 * Turns a raw xUtils string response into a DtoResult and routes it either to the subclass or to
 * shared failure handling. The caller sets the API type, API name and target class before the
 * response arrives. onSuccess picks a parser by API type. The Java and XD parsers map the
 * service's success code to errcode "0". Where classOfT is set, the Java and .NET parsers decrypt
 * the data chunks and parse them with Gson into dataObject. A successful result goes to the
 * abstract onSuccessResult. A null or unsuccessful result, a transport error or a parse exception
 * goes through onFailureResult, which shows toasts and, for an expired login, clears the whole
 * session through logout. The progress dialog opened in onStarted is closed in onSuccess, onError,
 * onFinished and onCancelled.
 */
package com.talnetro.hrs100.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.Rsa;
import com.google.gson.Gson;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.JsonParser;
import com.talnetro.hrs100.dialog.RongYunManager;
import com.talnetro.hrs100.dialog.UmengErrorPoster;
import com.talnetro.hrs100.dto.DtoJavaResult;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoXDResult;
import com.talnetro.hrs100.storage.EnterpriseBindInfoCache;
import com.talnetro.hrs100.storage.EnterpriseCache;
import com.talnetro.hrs100.storage.MessageCountCache;
import com.talnetro.hrs100.storage.RYTokenCache;
import com.talnetro.hrs100.storage.UserAuthCache;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.base.ManagerMainCloser;
import com.talnetro.hrs100.ui.counselor.CounselorChatManager;
import com.tencent.android.tpush.XGPushManager;

import java.security.PrivateKey;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 消息回调类
 */
public abstract class HttpRequestCallback<T> implements Callback.ProgressCallback<String> {
    public Context context;//上下文
    public Cancelable cancelable;//可取消的对象
    private String apiName;//api名称
    /**
     * When null, both the Java and .NET parsers skip decryption and leave dataObject as it was
     * parsed from the JSON.
     */
    private Class<T> classOfT;//泛型的类名称
    /**
     * If this is null, the switch in onSuccess throws a NullPointerException, which is caught and
     * handled as a failure with a null result.
     */
    private ConstantsApiType apiType;//API 类型

    public HttpRequestCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onSuccess(String result) {

        MLog.i("HttpRequestCallBack", "onSuccess apiType = " + apiType);
        DialogUtils2.closeProgressDialog();
        DtoResult dtoResult = null;
        try {
            // JAVA_* types use the code/message/data envelope, XD_CONTACT uses its own
            // code/msg/Contacts shape, and the .NET types and any other type use the
            // errcode/errmsg envelope.
            switch (apiType) {
                case JAVA_API:
                case JAVA_CMS_API:
                case JAVA_WE_CHAT_API:
                case JAVA_ENTERPRISE_API:
                case JAVA_TRUSTEESHIP_API:
                case JAVA_ENTERPRISE_MANIFEST_API:
                case JAVA_WECHAT_API:
                case JAVA_ADMIN_API:
                    dtoResult = processJavaApiResult(result);
                    break;
                case DOT_NET_API:
                case DOT_NET_API_PAY:
                case DOT_NET_GUWEN_API:
                    dtoResult = processDotNetApiResult(result);
                    break;
                case XD_CONTACT:
                    dtoResult = processXDApiResult(result);
                    break;
                default:
                    dtoResult = processDotNetApiResult(result);
                    break;
            }
        } catch (Exception e) {
            // Any parse or decryption exception leaves dtoResult null, so the finally block treats
            // the response as a failure.
            MLog.e("QQXB-Request " + apiName," onSuccess Catch = " + e.getMessage());
        } finally {
            // The finally block also runs after the catch, so each response ends in
            // onSuccessResult or onFailureResult. A non-successful result is reported through
            // sendError before the failure handling runs.
            if (dtoResult == null) {
                MLog.e("QQXB-Request " + apiName," onSuccess Finally " + "DtoResult = " + dtoResult);
                onFailureResult(dtoResult);
            } else {
                MLog.i("QQXB-Request " + apiName," onSuccess finally DataObject = " + dtoResult.dataObject);
                if (dtoResult.isSuccess()) {
                    onSuccessResult(dtoResult);
                } else {
                    sendError(dtoResult);
                    onFailureResult(dtoResult);
                }
            }
        }
    }

    /**
     * Reports a server-side error code for this API, prefixing both code and message with the API
     * name. For example, apiName "login" with errcode "5" gives "login +5".
     */
    private void sendError(DtoResult dtoResult) {
        Map<String, String> params = new HashMap<>();
        params.put("api", apiName);
        params.put("errcode", apiName + " +" + dtoResult.errcode);
        params.put("errmsg", apiName + " +" + dtoResult.errmsg);
        UmengErrorPoster.postLineErrorCode(context, params);
    }


    /**
     * Adapts the contacts response: msg becomes errmsg and Contacts becomes dataObject. Code "OK"
     * becomes errcode "0", and any other code is copied unchanged. No decryption is done here.
     */
    public DtoResult processXDApiResult(String result) {
        DtoXDResult xdResult = new JsonParser<DtoXDResult>().parse(result,DtoXDResult.class);
        DtoResult dtoResult = new DtoResult();
        dtoResult.errmsg = xdResult.msg;
        dtoResult.dataObject = xdResult.Contacts;
        if ("OK".equals(xdResult.code)) {
            dtoResult.errcode = "0";
        } else {
            dtoResult.errcode = xdResult.code;
        }
        return dtoResult;
    }


    /**
     * Parses the Java envelope. If the result is successful, data is non-empty and a target class
     * is set, each data element is decrypted separately with the private key built from the app's
     * key XML. The plain texts are joined before a single Gson parse. For example, elements
     * decrypting to "{\"a\":" and "1}" yield {"a":1}.
     */
    public DtoResult processJavaApiResult(String result) {
        Gson gson = new Gson();
        DtoJavaResult dtoResult = new JsonParser<DtoJavaResult>().parse(result, DtoJavaResult.class);
        if (dtoResult.isSuccess()) {
            if (dtoResult.data != null && dtoResult.data.length != 0 && classOfT != null) {
                PrivateKey privateKey = Rsa.decodePrivateKeyFromXml(AppConstants.rsaKeyXml);
                StringBuilder rText = new StringBuilder();
                for (String aData : dtoResult.data) {
                    String text = Rsa.decryptDataFromStr(aData, privateKey);
                    rText.append(text);
                }
                String text = rText.toString();
                MLog.json("QQXB-Request " + apiName, text);
                // An empty decrypted text leaves dataObject unset instead of handing an empty
                // string to Gson.
                if (!TextUtils.isEmpty(text)) {
                    dtoResult.dataObject = gson.fromJson(text, classOfT);
                }
            }
        }
        // Copies the fields into a DtoResult so callers see one shape. Code "200" becomes errcode
        // "0", any other code such as "500" is kept as is, and message becomes errmsg.
        DtoResult dtoResult1 = new DtoResult();
        dtoResult1.data = dtoResult.data;
        dtoResult1.dataObject = dtoResult.dataObject;
        dtoResult1.errmsg = dtoResult.message;
        if ("200".equals(dtoResult.code)) {
            dtoResult1.errcode = "0";
        } else {
            dtoResult1.errcode = dtoResult.code;
        }
        return dtoResult1;
    }

    /**
     * Uses the same decrypt-and-parse steps as the Java parser. The parsed DtoResult is returned
     * directly, so its errcode is used exactly as the server sent it.
     */
    public DtoResult processDotNetApiResult(String result) {
        MLog.i("HttpRequestCallBack", "processDotNetApiResult apiName = " + apiName);
        Gson gson = new Gson();
        DtoResult dtoResult = new JsonParser<DtoResult>().parse(result, DtoResult.class);
        if (dtoResult.isSuccess()) {
            if (dtoResult.data != null && dtoResult.data.length != 0 && classOfT != null) {
                PrivateKey privateKey = Rsa.decodePrivateKeyFromXml(AppConstants.rsaKeyXml);
                StringBuilder rText = new StringBuilder();
                for (String aData : dtoResult.data) {
                    String text = Rsa.decryptDataFromStr(aData, privateKey);
                    rText.append(text);
                }
                String text = rText.toString();
                MLog.json("QQXB-Request " + apiName, text);

                if (!TextUtils.isEmpty(text)) {
                    dtoResult.dataObject = gson.fromJson(text, classOfT);
                }
            }
        }
        return dtoResult;
    }

    @Override
    public void onStarted() {
        // This dialog is closed by the closeProgressDialog calls in onSuccess, onError, onFinished
        // and onCancelled.
        DialogUtils2.showLoadingDialog(context);
    }

    @Override
    public void onWaiting() {

    }


    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        // Reports the error first, then closes the dialog, then passes null so the user sees the
        // generic busy message.
        sendError(e);
        MLog.json("QQXB-Request " + apiName, "onFailure called with: " + "e = [" + e + "] " + "isOnCallback=" + isOnCallback);
        DialogUtils2.closeProgressDialog();
        onFailureResult(null);
    }

    private void sendError(Throwable e) {
        try {
            Map<String, String> params = new HashMap<>();
            String errMsg = e.toString();
            // Timeouts are tagged in the api label so they can be told apart from other failures
            // in the reports.
            if (errMsg.contains("SocketTimeoutException")) {
                params.put("api", apiName + " 超时");
            } else {
                params.put("api", apiName);
            }
            params.put("errmsg", apiName + " +" + errMsg);
            UmengErrorPoster.postApiErrorMap(context, params);
        } catch (Exception ex2) {
            MLog.e("HttpRequestCallBack", "sendError" + ex2.toString());
        }

    }

    @Override
    public void onFinished() {
        DialogUtils2.closeProgressDialog();
    }

    @Override
    public void onCancelled(CancelledException cex) {
        // Cancellation only closes the dialog and shows a toast; neither onSuccessResult nor
        // onFailureResult is called.
        MLog.w("QQXB-Request " + apiName, "onCancelled");
        DialogUtils2.closeProgressDialog();
        DialogUtils2.showLongToast(context, "已取消");
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {

    }

    /**
     * 请求返回数据成功
     *
     * @param result 返回数据
     */
    public abstract void onSuccessResult(DtoResult<T> result);

    /**
     * 请求返回数据失败
     *
     * @param result 返回数据
     */
    public void onFailureResult(DtoResult<T> result) {
        // A null result comes from a parse failure, a null apiType or a transport error.
        if (result == null) {
            DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
        } else {
            // Codes "1" and "9" mean the login has expired. Session state is cleared and the
            // current screen is closed.
            if (TextUtils.equals(result.errcode, "1") || TextUtils.equals(result.errcode, "9")) {//用户的token已经过期
                DialogUtils2.showLongToast(context, "登录已失效，请重新登录");

                logout();
                // The cast throws when context is not an Activity. The exception is logged and
                // ignored, because logout has already started the login screen.
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    MLog.e("QQXB-Request " + apiName,"onFailureResult" + e.toString());
                }
            } else if (TextUtils.equals(result.errcode, "100")) {
                DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
            } else if (TextUtils.equals(result.errcode, "0") || TextUtils.equals(result.errcode, "12")) {

            } else {
                // Any other code shows the server's own message.
                DialogUtils2.showLongToast(context, result.errmsg);
            }
            // Codes "0" and "12" show no toast, and every non-null result is logged whatever its
            // code.
            MLog.e("QQXB-Request " + apiName,"onFailureResult" + result);
        }
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Must be set before the response arrives if dataObject is wanted; otherwise the encrypted
     * data is never parsed.
     */
    public void setClassOfT(Class<T> classOfT) {
        this.classOfT = classOfT;
    }

    public void setApiType(ConstantsApiType apiType) {
        this.apiType = apiType;
    }


    /**
     * Clears the whole signed-in state: push registration, tokens, stored user and organisation,
     * caches and global fields. It then disconnects both chat connections, closes all activities
     * and opens LoginActivity with needJump and isAutoLogin set to true.
     */
    public void logout() {
        XGPushManager.unregisterPush(BaseApplication.instance);
        BaseApplication.setPersonalToken(null);
        BaseApplication.appPreferences.setUsername(null);

        BaseApplication.appPreferences.setUserId(0);

        BaseApplication.setAccessToken(null);
        BaseApplication.appPreferences.setOrgId(0);

        BaseApplication.appPreferences.setOrgName(null);


        RYTokenCache.getInstance().clear();
        UserInfoCache.getInstance().clear();
        UserAuthCache.getInstance().clear();//用户审核信息缓存
        BaseApplication.invitationInfo = null;

        BaseApplication.enterpriseSpace = null;

        EnterpriseBindInfoCache.getInstance().clear();
        EnterpriseCache.getInstance().clear();

        BaseApplication.shareInfo = null;

        MessageCountCache.getInstance().clear();

        BaseApplication.employeeEnterpriseInfo = null;

        BaseApplication.currentCity = null;
        BaseApplication.selectedCity = null;
        BaseApplication.targetCity = null;
        BaseApplication.counselorInfo = null;
        BaseApplication.enterpriseHomeInfo = null;
        BaseApplication.enterpriseList = null;
        // The list is cleared in place, and only when it has elements.
        if (!ListUtils.isEmpty(BaseApplication.openIdInfoList)) {
            BaseApplication.openIdInfoList.clear();
        }
        BaseApplication.latitude = 0;
        BaseApplication.longitude = 0;
        BaseApplication.isLoggedIn = false;
        BaseApplication.chatSession = null;

        RongYunManager.getInstance().disconnectRongYun();//断开融云
        CounselorChatManager.getInstance().disconnect();
        BaseApplication.exitAllActivities();
        ManagerMainCloser.finishManagerMainAndClear();
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an Activity, such
        // as the application context.
        context.startActivity(new Intent(context, LoginActivity.class).
                putExtra("needJump",true).
                putExtra("isAutoLogin",true).
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
