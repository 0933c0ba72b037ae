/*
 * save stores a copy of the list with the time it was taken. load hands out a further copy, so
 * callers never share the cached list.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;

import java.util.ArrayList;
import java.util.List;

/** The last video scan result, valid for maxAge milliseconds after it was saved. */
public class VideoCategoryCache {
    private final Context context;
    private List<VideoCategory> categories;
    private long savedAt;
    /**
     * The default is 5 minutes, 300000 ms.
     */
    private long maxAge = 5 * 60 * 1000L;

    public VideoCategoryCache(Context context) {
        this.context = context;
    }

    public synchronized void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public synchronized void save(List<VideoCategory> list) {
        // Saving null empties the cache, and isValid is then false.
        this.categories = list == null ? null : new ArrayList<>(list);
        this.savedAt = System.currentTimeMillis();
    }

    public synchronized boolean isValid() {
        // The bound is inclusive: with the default, a list saved at time t is still returned at
        // exactly t + 300000 ms.
        return categories != null && System.currentTimeMillis() - savedAt <= maxAge;
    }

    public synchronized List<VideoCategory> load() {
        return isValid() ? new ArrayList<>(categories) : null;
    }
}
