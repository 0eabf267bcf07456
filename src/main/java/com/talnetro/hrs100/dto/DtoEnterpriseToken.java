/*
 * Returns a single enterprise token string on a DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

public class DtoEnterpriseToken extends DtoResult<DtoEnterpriseToken>{

    public String token;

    @Override
    public String toString() {
        return "DtoEnterpriseToken{" +
                "token='" + token + '\'' +
                '}';
    }

}
