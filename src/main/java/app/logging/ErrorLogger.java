/*
 * Appends the exception message to the caller's builder, changing it, then logs it.
 */
package app.logging;

import android.util.Log;

public final class ErrorLogger {

    public static void logError(Exception error, StringBuilder message) {
        message.append(error.getMessage());
        Log.e("TL", message.toString());
    }

}
