package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.cloudquery.ICloudQuery;

/** What SdkEnv.getInterface hands out for ICloudQuery; the app calls none of its members. */
public class CloudQueryImpl implements ICloudQuery {
    private final Context context;

    /**
     * Keeps the given context for this instance's lifetime.
     */
    public CloudQueryImpl(Context context) {
        this.context = context;
    }
}
