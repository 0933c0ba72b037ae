// Stand-in for the byte helper of the StringFog library that StringDecoder calls. It decodes nothing:
// it hands back the text's own bytes, so hidden strings stay hidden.
package com.github.megatronking.stringfog;

import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static byte[] a(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
