package clear.sdk;

import android.content.Context;
import android.util.Log;

/** Records an exception the engine caught. */
public class ExceptionRecorder {
    public static void record(Context context, String tag, Throwable throwable) {
        // Logged at warning level under the SDK's tag, with the stack trace.
        Log.w(SdkEnv.logTag, tag, throwable);
    }
}
