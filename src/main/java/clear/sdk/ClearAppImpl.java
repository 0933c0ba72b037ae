package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.appclear.IClearApp;

/** What SdkEnv.getInterface hands out for IClearApp; the app calls none of its members. */
public class ClearAppImpl implements IClearApp {
    private final Context context;

    /**
     * Only keeps the context; no other setup happens here.
     */
    public ClearAppImpl(Context context) {
        this.context = context;
    }
}
