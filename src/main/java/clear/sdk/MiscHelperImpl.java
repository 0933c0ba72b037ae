package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.IMiscHelper;

/** What SdkEnv.getInterface hands out for IMiscHelper; the app calls none of its members. */
public class MiscHelperImpl implements IMiscHelper {
    private final Context context;

    public MiscHelperImpl(Context context) {
        this.context = context;
    }
}
