/*
 * Enumerates the kinds of API a request can target. The enum itself holds no addresses and no
 * behavior.
 */
package com.talnetro.hrs100.constants;

/**
 * 接口类型: 决定请求地址, 签名方式和返回数据的解析方式.
 */
public enum ConstantsApiType {
    JAVA_API,
    JAVA_CMS_API,
    JAVA_WE_CHAT_API,
    JAVA_ENTERPRISE_API,
    JAVA_TRUSTEESHIP_API,
    JAVA_ENTERPRISE_MANIFEST_API,
    JAVA_WECHAT_API,
    JAVA_ADMIN_API,
    DOT_NET_API,
    DOT_NET_API_PAY,
    DOT_NET_GUWEN_API,
    XD_CONTACT
}
