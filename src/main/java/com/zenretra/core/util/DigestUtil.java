package com.zenretra.core.util;

import java.security.MessageDigest;

/**
 * MD5 of bytes as lower-case hex, used for cache file names and keys.
 */
public final class DigestUtil {

    private DigestUtil() {
    }

    public static String digest(byte[] bytes) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(java.util.Arrays.hashCode(bytes));
        }
    }
}
