package com.ralrobex.expert.app;

import java.nio.charset.StandardCharsets;

import strings.StringCipher;

public final class StringDecoder {
    public static final StringCipher decoder = new StringCipher();

    // Both arguments are decoded to bytes, then the data is XORed with the repeating key.
    public static String decode(String obfuscated, String keyString) {
        byte[] data = com.github.megatronking.stringfog.a_2.a(obfuscated);
        byte[] key = com.github.megatronking.stringfog.a_2.a(keyString);

        decoder.getClass();
        int dataLen = data.length;
        int keyLen = key.length;
        
        int keyIndex = 0;
        for (int i = 0; i < dataLen; i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
