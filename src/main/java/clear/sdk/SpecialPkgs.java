package clear.sdk;

import android.content.Context;

/** Names of video categories in the current language. */
public class SpecialPkgs {
    /** The language pack's name for the source, else the rule's own name. */
    public static String getCategoryName(Context context, int type, String source, String fallbackName) {
        Integer id = null;
        try {
            // Only a decimal number is taken as a language-pack id; null or other text leaves id
            // null.
            id = Integer.valueOf(source);
        } catch (Exception ignored) {
        }
        String name = id == null ? null : LanguagePkgStore.getInstance(context, SdkEnv.getCurrentLang()).getString(id);
        return name != null ? name : fallbackName;
    }
}
