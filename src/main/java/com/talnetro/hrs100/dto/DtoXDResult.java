/*
 * Standalone response model, not a DtoResult subclass, that reports status through code and msg
 * and also carries a Contacts string, a string array and a typed dataObject.
 */
package com.talnetro.hrs100.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 返回数据模型
 */

public class DtoXDResult<T> implements Serializable{
    public String code;
    public String msg;
    public String Contacts;
    public String[] data;
    public T dataObject;

    /**
     * Success needs code to be exactly "OK", so null, empty, "ok" and " OK" all return false, and
     * the isEmpty check keeps a null code from reaching equals.
     */
    public boolean isSuccess(){
        return !TextUtils.isEmpty(code) && code.equals("OK") ? true : false;
    }

    @Override
    public String toString() {
        return "DtoXDResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", Contacts='" + Contacts + '\'' +
                ", data=" + Arrays.toString(data) +
                ", dataObject=" + dataObject +
                '}';
    }
}
