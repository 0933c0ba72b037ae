/*
 * The single instance is created on the first call. Later calls return it and ignore the context
 * they pass, because the first caller's context is the one kept.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.plugins.IUpdateEx;

/** The second rule-update path; one per process. */
public class UpdateExImpl implements IUpdateEx {
    private static UpdateExImpl instance;
    private final Context context;

    private UpdateExImpl(Context context) {
        this.context = context;
    }

    public static synchronized UpdateExImpl getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateExImpl(context);
        }
        return instance;
    }
}
