package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.autoclear.IAutoClear;

/** What SdkEnv.getInterface hands out for IAutoClear; the app calls none of its members. */
public class AutoClearImpl implements IAutoClear {
    private final Context context;

    public AutoClearImpl(Context context) {
        this.context = context;
    }
}
