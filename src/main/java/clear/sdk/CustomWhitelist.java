/*
 * Keeps one type code's whitelist as an in-memory list without duplicates. init loads it from the
 * string set stored under "type_<code>", insert and remove change only memory, and save writes the
 * whole list back with commit. Every member synchronizes on the instance, so edits never
 * interleave with a save.
 */
package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.i.whitelist.IWhitelist;
import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The whitelist of one type code, kept in the engine's whitelist preferences until save writes it. */
public class CustomWhitelist implements IWhitelist {
    private final SharedPreferences prefs;
    private final List<String> values = new ArrayList<>();
    /**
     * Not final: init can switch the type code, and save writes under whichever code was loaded
     * last.
     */
    private int type;

    public CustomWhitelist(Context context, int type) {
        prefs = context.getSharedPreferences("clear_sdk_whitelist", Context.MODE_PRIVATE);
        init(type);
    }

    @Override
    public synchronized List<WhitelistInfo> getWhitelist() {
        List<WhitelistInfo> list = new ArrayList<>(values.size());
        for (String value : values) {
            WhitelistInfo info = new WhitelistInfo();
            info.value = value;
            list.add(info);
        }
        return list;
    }

    /** Loads the saved entries of the type code; unsaved changes are dropped. */
    @Override
    public synchronized void init(int type) {
        this.type = type;
        values.clear();
        // The stored set is copied rather than kept, and its iteration order is arbitrary, so the
        // list order after a load is not the order of insertion.
        values.addAll(prefs.getStringSet("type_" + type, new HashSet<String>()));
    }

    @Override
    public synchronized void insert(WhitelistInfo whitelistInfo) {
        if (!values.contains(whitelistInfo.value)) {
            values.add(whitelistInfo.value);
        }
    }

    @Override
    public synchronized void remove(WhitelistInfo whitelistInfo) {
        values.remove(whitelistInfo.value);
    }

    /** 1 when the entries were written, 0 otherwise. */
    @Override
    public synchronized int save() {
        // A fresh set is written each time rather than the one read in init.
        Set<String> set = new HashSet<>(values);
        return prefs.edit().putStringSet("type_" + type, set).commit() ? 1 : 0;
    }

    @Override
    public synchronized void destroy() {
        // Only memory is cleared; a save after this writes an empty set and so erases the stored
        // entries.
        values.clear();
    }
}
