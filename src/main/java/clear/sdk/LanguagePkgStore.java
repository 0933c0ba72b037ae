package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rule strings by id in the current language. The language packs are data files of the rule
 * vendor that this app doesn't ship, so no string is found and callers keep their own text.
 */
public class LanguagePkgStore {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    private final Map<Integer, String> strings = new HashMap<>();

    public static LanguagePkgStore load(Context context, String lang) {
        // Always a new, empty store: lang is not read, and isInvalid stays true until markSynced
        // adds text.
        return new LanguagePkgStore();
    }

    public static LanguagePkgStore getInstance(Context context, String lang) {
        // Not a shared instance: each call builds its own empty store.
        return load(context, lang);
    }

    public boolean isInvalid() {
        // Invalid means no text at all, which is the state every new store starts in.
        return strings.isEmpty();
    }

    public String getString(Integer id) {
        return strings.get(id);
    }

    public Map<Integer, String> getStrings(Set<Integer> ids) {
        // Ids with no text are left out rather than mapped to null, so an empty result means none
        // was found.
        Map<Integer, String> result = new HashMap<>();
        for (Integer id : ids) {
            String s = strings.get(id);
            if (s != null) {
                result.put(id, s);
            }
        }
        return result;
    }

    /** The engine's own text ids, asked for in every language but Chinese and English (21 is not one). */
    public static final int FIXED_LANG_ID_1 = 1;
    public static final int FIXED_LANG_ID_2 = 2;
    public static final int FIXED_LANG_ID_3 = 3;
    public static final int FIXED_LANG_ID_4 = 4;
    public static final int FIXED_LANG_ID_5 = 5;
    public static final int FIXED_LANG_ID_6 = 6;
    public static final int FIXED_LANG_ID_7 = 7;
    public static final int FIXED_LANG_ID_8 = 8;
    public static final int FIXED_LANG_ID_9 = 9;
    public static final int FIXED_LANG_ID_10 = 10;
    public static final int FIXED_LANG_ID_11 = 11;
    public static final int FIXED_LANG_ID_12 = 12;
    public static final int FIXED_LANG_ID_13 = 13;
    public static final int FIXED_LANG_ID_14 = 14;
    public static final int FIXED_LANG_ID_15 = 15;
    public static final int FIXED_LANG_ID_16 = 16;
    public static final int FIXED_LANG_ID_17 = 17;
    public static final int FIXED_LANG_ID_18 = 18;
    public static final int FIXED_LANG_ID_19 = 19;
    public static final int FIXED_LANG_ID_20 = 20;
    public static final int FIXED_LANG_ID_22 = 22;
    public static final int FIXED_LANG_ID_23 = 23;
    public static final int FIXED_LANG_ID_24 = 24;

    /** A language package for each id that has no text here yet. */
    public List<CloudProtocol.LangPkg> getMissingPkgs(Set<Integer> ids) {
        List<CloudProtocol.LangPkg> missing = new ArrayList<>();
        for (Integer id : ids) {
            // Null ids are skipped, and ids is a set, so each missing id gives exactly one
            // package.
            if (id != null && !strings.containsKey(id)) {
                CloudProtocol.LangPkg pkg = new CloudProtocol.LangPkg();
                pkg.id = id;
                missing.add(pkg);
            }
        }
        return missing;
    }

    /** Takes the texts the cloud sent for the asked packages. */
    public void markSynced(List<CloudProtocol.LangPkg> asked, List<CloudProtocol.LangPkg> received) {
        for (CloudProtocol.LangPkg pkg : received) {
            for (CloudProtocol.LangPkg wanted : asked) {
                // Only texts for packages that were asked for are taken, and a null text never
                // replaces an entry already held.
                if (wanted.id == pkg.id && pkg.text != null) {
                    strings.put(pkg.id, pkg.text);
                }
            }
        }
    }
}
