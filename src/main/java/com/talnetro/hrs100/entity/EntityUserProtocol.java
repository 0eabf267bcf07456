package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 用户对一份协议的同意状态. The field names keep the capitals of the login reply.
 */
public class EntityUserProtocol implements Serializable {
    public String ProtocolCode;//协议编码
    public boolean IsAgree;//是否已同意

    public EntityUserProtocol(String ProtocolCode, boolean IsAgree) {
        this.ProtocolCode = ProtocolCode;
        this.IsAgree = IsAgree;
    }

    public EntityUserProtocol() {
    }

    @Override
    public String toString() {
        return "EntityUserProtocol{" +
                "ProtocolCode='" + ProtocolCode + '\'' +
                ", IsAgree=" + IsAgree +
                '}';
    }
}
