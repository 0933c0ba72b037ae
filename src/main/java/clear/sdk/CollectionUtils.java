/*
 * Null-tolerant helpers for the engine: reading every line of a reader, reading plain or encrypted
 * data files opened through DataFileLoader, case-insensitive wildcard name matching, and thin
 * pass-throughs to ByteEncoder and FileCleaner. Line readers return null on any failure and an
 * empty list for an empty source, so callers can tell the two apart.
 */
package clear.sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/** Small collection, stream and name-matching helpers of the engine. */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Whether the app holds usage access (GET_USAGE_STATS app-op allowed). */
    public static boolean hasUsageAccess(Context context) {
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The op is checked without throwing, for this app's own uid and package; any mode other
        // than allowed, including the default mode, counts as no access.
        return appOps != null && appOps.unsafeCheckOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName()) == android.app.AppOpsManager.MODE_ALLOWED;
    }

    public static void closeQuietly(AutoCloseable closeable) {
        // A null argument is ignored and any exception from close is swallowed, so this can sit in
        // a finally block.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** All lines of the reader, which is closed; null when reading fails. */
    public static List<String> readLines(Reader reader) {
        if (reader == null) {
            return null;
        }
        // An existing BufferedReader is reused rather than wrapped a second time.
        BufferedReader br = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
        try {
            List<String> lines = new ArrayList<>();
            for (String line = br.readLine(); line != null; line = br.readLine()) {
                lines.add(line);
            }
            return lines;
        } catch (Exception e) {
            // On a read error no partial lines come back, only null.
            return null;
        } finally {
            // Closing the buffered reader also closes the reader it wraps, so the caller's reader
            // is closed on both success and failure.
            closeQuietly(br);
        }
    }

    /** Lines of the named data file (see DataFileLoader); null when it is absent. */
    public static List<String> readLines(Context context, String name) {
        InputStream stream = DataFileLoader.open(context, name);
        // The stream is decoded with the platform default charset.
        return stream == null ? null : readLines(new InputStreamReader(stream));
    }

    /** Lines of the named encrypted data file; null when it is absent or can't be decrypted. */
    public static List<String> readDataLines(Context context, String name) {
        InputStream stream = DataFileLoader.open(context, name);
        if (stream == null) {
            return null;
        }
        InputStream decoded = decrypt(stream, IdentityProvider.getKey(context));
        if (decoded == null) {
            // Nothing will read the opened stream any more, so it is closed here before returning
            // null.
            closeQuietly(stream);
            return null;
        }
        return readLines(new InputStreamReader(decoded));
    }

    public static InputStream decrypt(InputStream stream, String key) {
        return IdentityProvider.decode(stream, key);
    }

    /** Case-insensitive match of a name against a pattern with '*' and '?' wildcards. */
    public static boolean wildcardMatch(String pattern, String name) {
        if (pattern == null || name == null) {
            return false;
        }
        // Both sides are lower-cased with Locale.US so the match does not depend on the device
        // language.
        return wildcardMatch(pattern.toLowerCase(Locale.US), 0, name.toLowerCase(Locale.US), 0);
    }

    private static boolean wildcardMatch(String p, int pi, String s, int si) {
        while (pi < p.length()) {
            char c = p.charAt(pi);
            if (c == '*') {
                // Each '*' tries every split point from si up to and including the end, so it can
                // match nothing; for example, "*.log" against "a.log" fails at k=0 ('.' against
                // 'a') and succeeds at k=1.
                for (int k = si; k <= s.length(); k++) {
                    if (wildcardMatch(p, pi + 1, s, k)) {
                        return true;
                    }
                }
                return false;
            }
            // '?' takes exactly one character, so it fails when the name is already used up.
            if (si >= s.length() || (c != '?' && c != s.charAt(si))) {
                return false;
            }
            pi++;
            si++;
        }
        // The pattern is used up, so the match holds only if the name is used up too; "ab?" fails
        // against "abcd".
        return si == s.length();
    }

    public static boolean matchesPattern(String pattern, String name) {
        return wildcardMatch(pattern, name);
    }

    public static boolean matchPattern(String pattern, String name) {
        return wildcardMatch(pattern, name);
    }

    public static String toText(byte[] bytes) {
        return ByteEncoder.toHex(bytes);
    }

    public static String digest(String text) {
        return ByteEncoder.encode(text);
    }

    /** The file's text, or "" when it can't be read. */
    public static String readText(File file) {
        String text = FileCleaner.readText(file);
        // An unreadable file and an empty file both give "".
        return text != null ? text : "";
    }
}
