package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.cloudquery.IClearQuery;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

/** Path owner lookups over the engine's path database, which holds no records without its native library. */
public class ClearQueryImpl implements IClearQuery {
    private final Context context;

    public ClearQueryImpl(Context context) {
        this.context = context;
    }

    /**
     * Always null, with or without cloud, so callers must treat null as no owner known.
     */
    public TrashInfo queryPathSummary(String path, boolean useCloud) {
        return null;
    }

    /**
     * Holds nothing to release.
     */
    public void destroy() {
    }
}
