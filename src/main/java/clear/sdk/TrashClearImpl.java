package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.trashclear.ITrashClear;

/** What SdkEnv.getInterface hands out for ITrashClear; the app calls none of its members. */
public class TrashClearImpl implements ITrashClear {
    private final Context context;

    public TrashClearImpl(Context context) {
        // The context is only stored; no member of this class reads it.
        this.context = context;
    }
}
