package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IUpdate;

/**
 * Rule-data update. The rules ship with the app and no update server is set (SdkHelper), so
 * doUpdate fetches nothing and reports 0.
 */
public class UpdateImpl implements IUpdate {
    private final Context context;

    public UpdateImpl(Context context) {
        this.context = context;
    }

    public int doUpdate() {
        // Always 0, with no network access.
        return 0;
    }
}
