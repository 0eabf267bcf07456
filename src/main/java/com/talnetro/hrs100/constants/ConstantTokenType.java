package com.talnetro.hrs100.constants;

/**
 * 请求所用的 token 类型: 个人, 企业(管理员), 员工.
 */
public enum ConstantTokenType {
    PERSONAL_TOKEN,
    ENTERPRISE_TOKEN,
    EMPLOYEE_TOKEN
}
