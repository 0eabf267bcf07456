package com.talnetro.hrs100.network;

/**
 * 接口返回的原始数据: body 为解密后的 JSON 文本, 由调用方自行解析
 */
public class ResponseResult {
    public String body;

    public ResponseResult(String body) {
        this.body = body;
    }
}
