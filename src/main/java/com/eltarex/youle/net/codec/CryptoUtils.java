package com.eltarex.youle.net.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encodes every request's form field {@code data}: AES of the UTF-8 JSON, written out by {@link Base64Encoder}. */
public class CryptoUtils {

    /** The key shared with the server; the app keeps it here only. */
    public static final String KEY = "yl2018eltarexkey";

    /**
     * Must match the mode and padding the server decrypts with.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String plainJson) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The raw key is the UTF-8 bytes of KEY, so its byte length must be 16, 24 or 32.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        return Base64Encoder.encode(cipher.doFinal(plainJson.getBytes("UTF-8")));
    }
}
