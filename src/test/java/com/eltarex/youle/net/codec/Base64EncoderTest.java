/*
 * Compares Base64Encoder with java.util.Base64. It must give the same padding and alphabet, with a
 * space after every 60 output characters.
 */
package com.eltarex.youle.net.codec;

import static org.junit.Assert.assertEquals;

import java.util.Base64;

import org.junit.Test;

public class Base64EncoderTest {

    @Test
    public void encodesWithPaddingLikeStandardBase64() {
        // Empty input gives an empty string. One byte gives two '=', two bytes one '=', three
        // bytes none.
        assertEquals("", Base64Encoder.encode(new byte[0]));
        assertEquals("YQ==", Base64Encoder.encode("a".getBytes()));
        assertEquals("YWI=", Base64Encoder.encode("ab".getBytes()));
        assertEquals("YWJj", Base64Encoder.encode("abc".getBytes()));
        // Bytes with the high bit set must be read as unsigned values, not sign-extended.
        byte[] high = {(byte) 0xff, (byte) 0xfe, (byte) 0x80, 0};
        assertEquals(Base64.getEncoder().encodeToString(high), Base64Encoder.encode(high));
    }

    @Test
    public void putsASpaceAfterEverySixtyCharacters() {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            // i * 7 wraps as it is cast, so the input spans many byte values.
            data[i] = (byte) (i * 7);
        }
        String encoded = Base64Encoder.encode(data);
        String plain = Base64.getEncoder().encodeToString(data);
        // 100 bytes encode to 136 characters, since ceil(100 / 3) = 34 groups of 4. A space is
        // expected after 60 and after 120, and none after the last 16.
        assertEquals(plain.substring(0, 60) + " " + plain.substring(60, 120) + " " + plain.substring(120),
                encoded);
        // 45 bytes fill exactly fifteen groups: the space still follows them.
        assertEquals(Base64.getEncoder().encodeToString(new byte[45]) + " ", Base64Encoder.encode(new byte[45]));
    }
}
