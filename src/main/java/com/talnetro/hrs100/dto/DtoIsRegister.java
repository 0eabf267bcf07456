/*
 * Holds two flags, isWhether and IsCheck; each is false until set.
 */
package com.talnetro.hrs100.dto;

public class DtoIsRegister extends DtoResult<DtoIsRegister> {
    public boolean isWhether;
    public boolean IsCheck;

    @Override
    public String toString() {
        return "DtoIsRegister{" +
                "isWhether=" + isWhether +
                ", IsCheck=" + IsCheck +
                '}';
    }
}
