/*
 * Returns whatever StringBuilder h_2.s yields for the given text.
 */
package app.logging;

import android.support.v4.media.h_2;

public final class StringBuilderFactory {

    public static StringBuilder newBuilder(String text) {
        return h_2.s(text);
    }

}
