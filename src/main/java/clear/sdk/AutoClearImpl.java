package clear.sdk;

import android.content.Context;

/** What SdkEnv.getInterface hands out for IAutoClear: the auto clear of TrashAutoClear. */
public class AutoClearImpl extends TrashAutoClear {
    /**
     * Adds nothing of its own; all behaviour comes from TrashAutoClear.
     */
    public AutoClearImpl(Context context) {
        super(context);
    }
}
