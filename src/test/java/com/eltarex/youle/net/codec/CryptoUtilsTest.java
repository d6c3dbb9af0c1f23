/*
 * Encrypts a JSON string with CryptoUtils and reads it back using plain AES/ECB/PKCS5Padding with
 * CryptoUtils.KEY. This shows the output is the Base64 text of that cipher, spaces included.
 */
package com.eltarex.youle.net.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CryptoUtilsTest {

    @Test
    public void encryptedDataIsReadBackWithTheSharedKey() throws Exception {
        // The JSON is 90 UTF-8 bytes (12 + 6 for 好笑 + 70 digits + 2), padded to 96. That gives 128
        // Base64 characters, long enough for the encoder to add spaces.
        StringBuilder json = new StringBuilder("{\"comment\":\"好笑");
        for (int i = 0; i < 40; i++) {
            json.append(i);
        }
        json.append("\"}");
        String data = CryptoUtils.encrypt(json.toString());
        assertTrue(data.contains(" "));

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CryptoUtils.KEY.getBytes("UTF-8"), "AES"));
        // java.util.Base64's basic decoder rejects spaces, so whitespace is stripped first.
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(data.replaceAll("\\s", "")));
        assertEquals(json.toString(), new String(plain, "UTF-8"));
    }
}
