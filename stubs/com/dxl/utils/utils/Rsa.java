// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * RSA with keys in the .NET &lt;RSAKeyValue&gt; XML form. Data is one block of
 * RSA/ECB/PKCS1Padding, carried as Base64 text.
 */
public class Rsa {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** The private key of an &lt;RSAKeyValue&gt; that holds Modulus and D (and the CRT parts, when given). */
    public static PrivateKey decodePrivateKeyFromXml(String xml) {
        try {
            BigInteger modulus = xmlNumber(xml, "Modulus");
            BigInteger d = xmlNumber(xml, "D");
            BigInteger e = xmlNumber(xml, "Exponent");
            BigInteger p = xmlNumber(xml, "P");
            BigInteger q = xmlNumber(xml, "Q");
            BigInteger dp = xmlNumber(xml, "DP");
            BigInteger dq = xmlNumber(xml, "DQ");
            BigInteger inverseQ = xmlNumber(xml, "InverseQ");
            KeyFactory factory = KeyFactory.getInstance("RSA");
            if (e != null && p != null && q != null && dp != null && dq != null && inverseQ != null) {
                return factory.generatePrivate(new RSAPrivateCrtKeySpec(modulus, e, d, p, q, dp, dq, inverseQ));
            }
            return factory.generatePrivate(new RSAPrivateKeySpec(modulus, d));
        } catch (Exception ex) {
            throw new IllegalArgumentException("not an RSA private key in XML form", ex);
        }
    }

    private static BigInteger xmlNumber(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">\\s*([^<]*?)\\s*</" + tag + ">").matcher(xml);
        return m.find() ? new BigInteger(1, Base64.decode(m.group(1))) : null;
    }

    /** Decrypts one Base64 block to UTF-8 text. */
    public static String decryptDataFromStr(String data, PrivateKey key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("RSA decryption failed", e);
        }
    }

    /** Decrypts one Base64 block to UTF-8 text with the private key given in XML form. */
    public static String decryptDataFromStr(String data, String privateKeyXml) {
        return decryptDataFromStr(data, decodePrivateKeyFromXml(privateKeyXml));
    }

    /** Encrypts UTF-8 text (up to one block) to Base64 with the public key (Modulus, Exponent) given in XML form. */
    public static String encryptDataFromStr(String data, String publicKeyXml) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(xmlNumber(publicKeyXml, "Modulus"), xmlNumber(publicKeyXml, "Exponent")));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalArgumentException("RSA encryption failed", e);
        }
    }
}
