/*
 * Turns HttpRequestCallback results into a ResponseResult holding plain text. On success, each
 * encrypted string in DtoResult.data is decrypted with the private key from
 * AppConstants.rsaKeyXml, and the pieces are joined in order. On failure, the base handling runs
 * and subclasses then get a null body. Once a given activity is finishing, neither result is
 * passed on.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;
import android.content.Context;

import com.dxl.utils.utils.Rsa;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.AppConstants;
import com.talnetro.hrs100.dto.DtoResult;

import java.security.PrivateKey;

/**
 * 以原始 JSON 文本交回结果的回调: 成功时 body 为解密后的数据文本, 失败时先按通用方式提示再交回.
 * 带 activity 的回调在该页面已关闭时不再交回结果.
 */
public abstract class MyCallback extends HttpRequestCallback {
    private Activity activity;

    public MyCallback(Context context) {
        super(context);
    }

    public MyCallback(Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    protected abstract void onSuccessResult(ResponseResult result);

    protected abstract void onErrorResult(ResponseResult result);

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        String body = null;
        // A null or empty data array still counts as a success but carries a null body, so
        // onSuccessResult must handle body == null.
        if (dtoResult.data != null && dtoResult.data.length != 0) {
            PrivateKey privateKey = Rsa.decodePrivateKeyFromXml(AppConstants.rsaKeyXml);
            StringBuilder text = new StringBuilder();
            // Chunks are decrypted one by one and appended in array order, so data [c1, c2] yields
            // decrypt(c1) followed by decrypt(c2).
            for (String chunk : dtoResult.data) {
                text.append(Rsa.decryptDataFromStr(chunk, privateKey));
            }
            body = text.toString();
        }
        onSuccessResult(new ResponseResult(body));
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {
        // The base failure handling runs before the finishing check, so it still happens when the
        // result is then dropped.
        super.onFailureResult(dtoResult);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        onErrorResult(new ResponseResult(null));
    }
}
