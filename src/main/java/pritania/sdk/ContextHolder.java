package pritania.sdk;

import android.content.Context;

/** The application context of a compress call. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        this.context = app != null ? app : context;
    }
}
