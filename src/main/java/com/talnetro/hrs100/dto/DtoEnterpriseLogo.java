/*
 * Returns the image URL from a logo upload as one string on a DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

/**
 * 上传Logo返回
 */
public class DtoEnterpriseLogo extends DtoResult<DtoEnterpriseLogo> {

    public String imgUrl;

    @Override
    public String toString() {
        return "DtoEnterpriseLogo{" +
                "imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
