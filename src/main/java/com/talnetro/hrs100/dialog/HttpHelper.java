/*
 * Sends the app's HTTP requests through the xUtils client: API posts whose replies the callback
 * parses into a given class, plain gets, and file downloads. Every request passes through prepare
 * first, which may redirect it to the host in the hrs100.api system property and sets a TLS socket
 * factory. The GetUriCallback form of downloadFile wraps the progress-callback form and passes on
 * only the saved path or the error message.
 */
package com.talnetro.hrs100.dialog;

import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.callback.EmptyProgressCallback;
import com.talnetro.hrs100.callback.HttpRequestCallback;

import java.io.File;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求: 接口请求(post), 普通get请求, 文件下载.
 * 系统属性 hrs100.api (如 http://127.0.0.1:8089) 有值时, 所有请求改发到该地址, 保留原路径和参数,
 * 原主机名放在请求头 X-Forwarded-Host 中.
 */
public class HttpHelper {

    /**
     * The property is read again on every request, so setting or clearing it takes effect from the
     * next call.
     */
    public static final String API_PROPERTY = "hrs100.api";

    /**
     * 下载结果回调
     */
    public interface GetUriCallback {
        void uploadSuccess(String uriResponse);

        void uploadFailure(String msg);
    }

    /**
     * 发送接口请求, 返回结果由 callback 按 dataType 解析
     */
    public static void post(RequestParams params, HttpRequestCallback callback, Class dataType) {
        // The class is set before the request goes out so the callback knows what to parse into
        // when the reply arrives; the returned handle is kept on the callback so the request can
        // be cancelled.
        callback.setClassOfT(dataType);
        callback.cancelable = x.http().post(prepare(params), callback);
    }

    /**
     * 发送已构建好的get请求
     */
    public static void sendRequest(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().get(prepare(params), callback);
    }

    public static void get(String url, Callback.CommonCallback<String> callback) {
        x.http().get(prepare(new RequestParams(url)), callback);
    }

    /**
     * 下载文件; dir 以分隔符结尾时保存为 dir + fileName, 否则 dir 即为保存的文件路径
     */
    public static void downloadFile(String url, String dir, String fileName, Callback.ProgressCallback<File> callback) {
        RequestParams params = new RequestParams(url);
        // A dir of "/data/x/" with fileName "a.pdf" saves to "/data/x/a.pdf"; a dir without the
        // trailing separator is the whole path and fileName is ignored.
        params.setSaveFilePath(dir.endsWith(File.separator) ? dir + fileName : dir);
        params.setAutoRename(false);
        x.http().get(prepare(params), callback);
    }

    public static void downloadFile(String url, String dir, String fileName, final GetUriCallback callback) {
        downloadFile(url, dir, fileName, new EmptyProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                callback.uploadSuccess(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                callback.uploadFailure(String.valueOf(ex.getMessage()));
            }
        });
    }

    /**
     * 按 hrs100.api 改写请求地址, 并使用系统默认的证书校验
     */
    static RequestParams prepare(RequestParams params) {
        String api = System.getProperty(API_PROPERTY);
        String url = params.getUri();
        int hostStart = url.indexOf("://");
        if (!TextUtils.isEmpty(api) && hostStart > 0) {
            int pathStart = hostStart + 3;
            // The host runs from after "://" to the first '/', '?' or '#', so a port stays in it;
            // with none of these the path is empty and the api alone becomes the url.
            while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
                pathStart++;
            }
            params.setHeader("X-Forwarded-Host", url.substring(hostStart + 3, pathStart));
            // Trailing slashes of the api are dropped, so joining it with a path that starts with
            // '/' gives no double slash.
            params.setUri(api.replaceAll("/+$", "") + url.substring(pathStart));
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new SystemTrustManager()}, null);
            params.setSslSocketFactory(sslContext.getSocketFactory());
        } catch (GeneralSecurityException e) {
            MLog.e("HttpHelper", "prepare " + e);
        }
        return params;
    }
}
