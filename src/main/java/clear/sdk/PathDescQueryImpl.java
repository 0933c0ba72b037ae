package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.cloudquery.IPathDescQuery;

/** What SdkEnv.getInterface hands out for IPathDescQuery; the app calls none of its members. */
public class PathDescQueryImpl implements IPathDescQuery {
    private final Context context;

    public PathDescQueryImpl(Context context) {
        this.context = context;
    }
}
