/*
 * Encrypts and decrypts strings symmetrically; each call builds its own Cipher, so no state is
 * shared between calls.
 */
package com.zenretra.common.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 16-character key; ciphertext travels as Base64 text.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    public static String encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes form the raw AES key, so they must total 16, 24 or 32 bytes; any
        // other length makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String encrypted, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        // trim drops surrounding whitespace, and DEFAULT decoding accepts wrapped lines; malformed
        // Base64 makes decode throw, invalid padding makes doFinal throw, and both exceptions
        // reach the caller.
        return new String(cipher.doFinal(Base64.decode(encrypted.trim(), Base64.DEFAULT)), "UTF-8");
    }
}
