/*
 * Turns rule-file text into ints, name wildcards into regex patterns, and an APK path into a
 * Resources object, and hands line reading and wildcard matching to CollectionUtils. The parsers
 * and the APK loader give a default or null on failure instead of throwing.
 */
package clear.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.Reader;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/** Parsing and matching helpers of the engine's rule readers. */
public class FileUtils {
    public static int toInt(String text, int defValue) {
        if (text == null) {
            return defValue;
        }
        try {
            // Trimming lets " 42 " parse to 42; "4x", an empty string or a value beyond int range
            // throws and gives defValue.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static boolean matchesWildcard(String pattern, String name) {
        return CollectionUtils.wildcardMatch(pattern, name);
    }

    /** A regex for a name pattern with '*' and '?' wildcards, matching lower-case names; null for an empty pattern. */
    public static Pattern compilePattern(String wildcard) {
        if (wildcard == null || wildcard.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Locale.US keeps the lower-casing independent of the device locale, where Turkish would
        // turn 'I' into a dotless i.
        for (char c : wildcard.toLowerCase(Locale.US).toCharArray()) {
            if (c == '*') {
                sb.append(".*");
            } else if (c == '?') {
                sb.append('.');
            } else {
                // Quoting each other char keeps regex metacharacters literal: "*.LOG" becomes ".*"
                // then the quoted '.', 'l', 'o', 'g'.
                sb.append(Pattern.quote(String.valueOf(c)));
            }
        }
        try {
            return Pattern.compile(sb.toString());
        } catch (Exception e) {
            return null;
        }
    }

    public static Pattern toPattern(String wildcard) {
        return compilePattern(wildcard);
    }

    public static List<String> readLines(Reader reader) {
        return CollectionUtils.readLines(reader);
    }

    public static List<String> readLines(Context context, String name) {
        return CollectionUtils.readLines(context, name);
    }

    /** The resources of an APK file that is not installed, for labels it names by id. */
    @SuppressWarnings("JavaReflectionMemberAccess")
    public static Resources getApkResources(Context context, String apkPath) {
        try {
            AssetManager assets = AssetManager.class.newInstance();
            // addAssetPath is hidden API, so it is called by reflection; a failure here ends in
            // the null below.
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apkPath);
            Resources res = context.getResources();
            // The app's display metrics and configuration make density and locale qualifiers
            // resolve as they do for the app.
            return new Resources(assets, res.getDisplayMetrics(), res.getConfiguration());
        } catch (Throwable e) {
            return null;
        }
    }
}
