/*
 * Response model that carries a single token string, task_agency_jwt, alongside the inherited
 * DtoResult status fields.
 */
package com.talnetro.hrs100.dto;

/**
 * 搜索服务获取认证
 */

public class DtoSearchToken extends DtoResult<DtoSearchToken> {

    public String task_agency_jwt;

    @Override
    public String toString() {
        return "DtoSearchToken{" +
                "task_agency_jwt='" + task_agency_jwt + '\'' +
                '}';
    }
}
