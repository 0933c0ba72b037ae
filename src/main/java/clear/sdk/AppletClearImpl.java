package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.appletclear.IAppletClear;

/** What SdkEnv.getInterface hands out for IAppletClear; the app calls none of its members. */
public class AppletClearImpl implements IAppletClear {
    private final Context context;

    /**
     * Only keeps the context it was built with.
     */
    public AppletClearImpl(Context context) {
        this.context = context;
    }
}
