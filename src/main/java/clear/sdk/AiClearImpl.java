package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.aiclear.IAiClear;

/** What SdkEnv.getInterface hands out for IAiClear; the app calls none of its members. */
public class AiClearImpl implements IAiClear {
    private final Context context;

    /**
     * Only keeps the context it was built with.
     */
    public AiClearImpl(Context context) {
        this.context = context;
    }
}
