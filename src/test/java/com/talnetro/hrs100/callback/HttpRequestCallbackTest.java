/*
 * Drives HttpRequestCallback directly with no network. Each test builds a Recorder through
 * recorder(), feeds a raw reply string to onSuccess, and checks which of onSuccessResult or
 * onFailureResult fired. It also checks the toast and any session side effects. Recorder keeps the
 * last result of each kind and passes failures on to the parent, so the parent's toasts and login
 * handling still run. Toast texts are read from Robolectric's shadow.
 */
package com.talnetro.hrs100.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.base.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** How HttpRequestCallback turns each reply shape into one outcome: success, error code, expired login, bad data. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestCallbackTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A real, started Activity is the callback's context; the expired-login test later checks
        // that it is finishing.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void contactsReplyOkIsASuccessCarryingTheContactsText() {
        Recorder<Object> callback = recorder(ConstantsApiType.XD_CONTACT, null);
        // Contacts holds JSON inside a string, hence the doubled escapes; after Java and JSON
        // unescaping it is [{"name":"a"}]. The test expects the code OK to become errcode "0".
        callback.onSuccess("{\"code\":\"OK\",\"msg\":\"done\",\"Contacts\":\"[{\\\"name\\\":\\\"a\\\"}]\"}");
        assertEquals("0", callback.success.errcode);
        // With a null data type the Contacts text is expected as it is, still a string, in
        // dataObject.
        assertEquals("[{\"name\":\"a\"}]", callback.success.dataObject);
        assertNull(callback.failure);
    }

    @Test
    public void errorCodesFailWithTheServerMessageAndJavaCodesAreKept() {
        // .NET replies carry errcode and errmsg, while Java replies carry code and message; both
        // forms end up in DtoResult's errcode and errmsg.
        Recorder<DtoGeneral> dotNet = recorder(ConstantsApiType.DOT_NET_API, DtoGeneral.class);
        dotNet.onSuccess("{\"errcode\":\"18\",\"errmsg\":\"请先验证手机\"}");
        assertNull(dotNet.success);
        assertEquals("18", dotNet.failure.errcode);
        assertEquals("请先验证手机", latestToast());

        Recorder<DtoGeneral> java = recorder(ConstantsApiType.JAVA_TRUSTEESHIP_API, DtoGeneral.class);
        java.onSuccess("{\"code\":\"500\",\"message\":\"系统异常\"}");
        assertEquals("500", java.failure.errcode);
        assertEquals("系统异常", java.failure.errmsg);

        // codes 0 and 12 fail quietly; 100 shows the busy message
        Recorder<DtoGeneral> quiet = recorder(ConstantsApiType.DOT_NET_API, DtoGeneral.class);
        // Counting toasts before and after shows that code 12 adds none, where reading the latest
        // toast would still find the one from the previous reply.
        int toasts = ShadowToast.shownToastCount();
        quiet.onSuccess("{\"errcode\":\"12\",\"errmsg\":\"不提示\"}");
        assertEquals("12", quiet.failure.errcode);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Code 100 shows the fixed busy text instead of the server's errmsg.
        quiet.onSuccess("{\"errcode\":\"100\",\"errmsg\":\"内部\"}");
        assertEquals("服务器繁忙，请稍候重试", latestToast());
    }

    @Test
    public void expiredLoginClearsTheSessionAndOpensLogin() {
        // Both tokens are set first, so that their clearing after code 9 can be observed.
        BaseApplication.setPersonalToken("old-token");
        BaseApplication.setAccessToken("old-enterprise");
        Recorder<DtoGeneral> callback = recorder(ConstantsApiType.JAVA_API, DtoGeneral.class);
        // Code 9 from a Java API is treated as an expired login.
        callback.onSuccess("{\"code\":\"9\",\"message\":\"token失效\"}");

        assertEquals("9", callback.failure.errcode);
        assertEquals("登录已失效，请重新登录", latestToast());
        assertTrue(TextUtils.isEmpty(BaseApplication.appPreferences.getToken()));
        assertTrue(TextUtils.isEmpty(BaseApplication.appPreferences.getEnterpriseToken()));
        assertTrue(activity.isFinishing());
        // The login screen is started from the application, not from the activity, so its intent
        // is read from the application's shadow.
        Intent next = shadowOf(BaseApplication.instance).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("needJump", false));
        assertTrue(next.getBooleanExtra("isAutoLogin", false));
    }

    @Test
    public void undecryptableDataFailsWithoutAResult() {
        Recorder<DtoGeneral> callback = recorder(ConstantsApiType.DOT_NET_API, DtoGeneral.class);
        // The single data element does not decrypt, so a typed callback gets onFailureResult with
        // a null result. That is why the test checks failed apart from failure.
        callback.onSuccess("{\"errcode\":\"0\",\"errmsg\":\"\",\"data\":[\"bm90IGVuY3J5cHRlZA==\"]}");
        assertNull(callback.success);
        assertTrue(callback.failed);
        assertNull(callback.failure);
        assertEquals("服务器繁忙，请稍候重试", latestToast());

        // without a data type nothing is decrypted and the reply is a plain success
        Recorder<Object> untyped = recorder(ConstantsApiType.DOT_NET_API, null);
        untyped.onSuccess("{\"errcode\":\"0\",\"errmsg\":\"\",\"data\":[\"bm90IGVuY3J5cHRlZA==\"]}");
        assertEquals("0", untyped.success.errcode);
        assertNull(untyped.success.dataObject);
    }

    /**
     * The API type selects the reply shape the parent expects. The data type may be null, and each
     * recorder uses the same API name.
     */
    private <T> Recorder<T> recorder(ConstantsApiType type, Class<T> dataType) {
        Recorder<T> callback = new Recorder<>(activity);
        callback.setApiType(type);
        callback.setApiName("probe");
        callback.setClassOfT(dataType);
        return callback;
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A null return means no toast has been shown; otherwise its view is read as a TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static class Recorder<T> extends HttpRequestCallback<T> {
        DtoResult<T> success;
        DtoResult<T> failure;
        /**
         * Set even when the failure result is null, which the two result fields alone could not
         * show.
         */
        boolean failed;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onSuccessResult(DtoResult<T> result) {
            success = result;
        }

        @Override
        public void onFailureResult(DtoResult<T> result) {
            failed = true;
            failure = result;
            // Passing the result on keeps the parent's toasts and expired-login handling in the
            // chain.
            super.onFailureResult(result);
        }
    }
}
