/*
 * Response model with a single isBind flag, which is false by default until assigned.
 */
package com.talnetro.hrs100.dto;

public class DtoWXIsBind extends DtoResult<DtoWXIsBind> {

	public boolean isBind;

    @Override
    public String toString() {
        return "DtoWXIsBind{" +
                "isBind=" + isBind +
                '}';
    }
}
