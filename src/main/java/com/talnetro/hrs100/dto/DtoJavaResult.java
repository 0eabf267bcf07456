/*
 * Generic reply wrapper with a string code, a message, a string array and a typed payload, where
 * success depends on the code alone.
 */
package com.talnetro.hrs100.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

public class DtoJavaResult<T> implements Serializable {
    public String code;
    public String message;
    public String[] data;
    public T dataObject;

    /**
     * True only for code "200"; the isEmpty check makes a null code give false instead of
     * throwing.
     */
    public boolean isSuccess(){
        return !TextUtils.isEmpty(code) && code.equals("200");
    }

    @Override
    public String toString() {
        return "DtoJavaResult{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + Arrays.toString(data) +
                ", dataObject=" + dataObject +
                '}';
    }
}
