/*
 * Encodes bytes to standard Base64 text, padding a trailing one or two bytes with = signs.
 */
package com.eltarex.youle.net.codec;

public class Base64Encoder {

    private final static char[] encodeMap = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    public Base64Encoder() {
    }

    /** Base64 encoding that inserts a space after every 15 full 3-byte groups. */
    public static String encode(byte[] from) {
        StringBuffer to = new StringBuffer(from.length * 3 / 2);
        int num = 0;
        int i;
        // Stops while fewer than three bytes remain; for 5 bytes it encodes bytes 0 to 2 and exits
        // with i = 3, leaving two bytes for the tail.
        for (i = 0; i < from.length - 2; i += 3) {
            int value = (char) from[i] & 0xff;
            value = (value << 8) | (char) from[i+1] & 0xff;
            value = (value << 8) | (char) from[i+2] & 0xff;
            to.append(encodeMap[(value >> 18) & 0x3f]);
            to.append(encodeMap[(value >> 12) & 0x3f]);
            to.append(encodeMap[(value >> 6) & 0x3f]);
            to.append(encodeMap[value & 0x3f]);
            // num counts groups since the last space; a 45-byte input yields 60 characters
            // followed by a trailing space.
            if(num++ >= 14){
                to.append(" ");
                num = 0;
            }
        }
        // An empty array matches neither branch (i is 0, not -2 or -1) and yields an empty string.
        if (i == from.length - 2) {
            int value = (char) from[i] & 0xff;
            value = ((value << 8) | (char) from[i+1] & 0xff) << 8;
            to.append(encodeMap[(value >> 18) & 0x3f]);
            to.append(encodeMap[(value >> 12) & 0x3f]);
            to.append(encodeMap[(value >> 6) & 0x3f]);
            to.append("=");
        } else if (i == from.length - 1) {
            int value = ((char) from[i] & 0xff) << 16;
            to.append(encodeMap[(value >> 18) & 0x3f]);
            to.append(encodeMap[(value >> 12) & 0x3f]);
            to.append("==");
        }
        return to.toString();
    }

}
