package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The last AI scan result of each category, kept for the process and valid for maxAge
 * milliseconds after it was saved.
 */
public class AiCategoryCache {
    /**
     * Static, so every instance shares these maps by tag; instances with the same tag see each
     * other's saves.
     */
    private static final Map<String, List<AiClearCategory>> CATEGORIES = new HashMap<>();
    private static final Map<String, Long> SAVED_AT = new HashMap<>();
    private final long maxAge;
    private final String tag;

    /** The context is not kept: the cache lives in this process only. */
    public AiCategoryCache(Context context, long maxAge, String tag) {
        this.maxAge = maxAge;
        this.tag = tag;
    }

    public void save(List<AiClearCategory> list) {
        // One lock guards both maps, so a list and its time always change together.
        synchronized (CATEGORIES) {
            // Copied, so later changes to the caller's list leave the cache alone; a null list
            // makes load return null.
            CATEGORIES.put(tag, list == null ? null : new ArrayList<>(list));
            SAVED_AT.put(tag, System.currentTimeMillis());
        }
    }

    /** The saved list, or null when none was saved or it is older than maxAge. */
    public List<AiClearCategory> load() {
        synchronized (CATEGORIES) {
            List<AiClearCategory> list = CATEGORIES.get(tag);
            Long savedAt = SAVED_AT.get(tag);
            // For example, maxAge 60000 expires a save one minute after it was made.
            if (list == null || savedAt == null || System.currentTimeMillis() - savedAt > maxAge) {
                return null;
            }
            // Copied again, so callers cannot change the cached list.
            return new ArrayList<>(list);
        }
    }
}
