// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES encryption of request parameters: DES/CBC/PKCS5Padding, key and IV both the 8 bytes of
 * KEY, result in Base64 on one line.
 */
public class DesUtil {

    /** The key the receiving side decrypts with. */
    public static final String KEY = "hrs100dk";

    public static String encryptDES(String text) {
        try {
            byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key));
            return Base64.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("DES encryption failed", e);
        }
    }
}
