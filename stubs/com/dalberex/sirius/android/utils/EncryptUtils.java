// Stand-in for the in-house analytics SDK's missing part: the transform of the events it stores.
package com.dalberex.sirius.android.utils;

/**
 * XORs each byte with 0x5A, so decrypt gives back what encrypt took: a plain reversible scramble of
 * the stored bytes, not real encryption.
 */
public final class EncryptUtils {
    public static byte[] encrypt(byte[] bytes) {
        return xor(bytes);
    }

    public static byte[] decrypt(byte[] bytes) {
        return xor(bytes);
    }

    private static byte[] xor(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = (byte) (bytes[i] ^ 0x5A);
        }
        return out;
    }
}
