package com.talnetro.hrs100.dialog;

import com.google.gson.Gson;

/**
 * 接口返回的 JSON 解析
 */
public class JsonParser<T> {

    /**
     * Throws com.google.gson.JsonSyntaxException for text that is not JSON of that shape; null or
     * empty text gives null.
     */
    public T parse(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
