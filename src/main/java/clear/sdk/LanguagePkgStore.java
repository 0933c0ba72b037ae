package clear.sdk;

import android.content.Context;

import java.util.HashMap;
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
        return new LanguagePkgStore();
    }

    public static LanguagePkgStore getInstance(Context context, String lang) {
        return load(context, lang);
    }

    public boolean isInvalid() {
        return strings.isEmpty();
    }

    public String getString(Integer id) {
        return strings.get(id);
    }

    public Map<Integer, String> getStrings(Set<Integer> ids) {
        Map<Integer, String> result = new HashMap<>();
        for (Integer id : ids) {
            String s = strings.get(id);
            if (s != null) {
                result.put(id, s);
            }
        }
        return result;
    }
}
