/*
 * Carries a QR code as one base64 String; toString prints it in full, inside quotes.
 */
package com.talnetro.hrs100.dto;

public class DtoQRCode extends DtoResult<DtoQRCode> {
    public String base64;

    @Override
    public String toString() {
        return "DtoQRCode{" +
                "base64='" + base64 + '\'' +
                '}';
    }
}
