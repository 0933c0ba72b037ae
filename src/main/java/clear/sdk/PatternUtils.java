package clear.sdk;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Wildcard matching of folder names for the video folder scan. */
public class PatternUtils {
    /** One wildcard pattern of a rule: a name, or a relative path of '/'-separated name wildcards. */
    public static class Pattern {
        public final String text;

        public Pattern(String text) {
            this.text = text;
        }
    }

    /** The non-empty parts of text split by the regex separator, lowercased, as patterns. */
    public static List<Pattern> parsePatterns(String text, String separator) {
        List<Pattern> patterns = new ArrayList<>();
        // separator is a regex, so "." or "|" must be escaped. The trim check drops empty parts.
        for (String part : text.split(separator)) {
            if (!part.trim().isEmpty()) {
                // Patterns are lowercased, so names must be lowercased before matchesAny is
                // called.
                patterns.add(new Pattern(part.trim().toLowerCase()));
            }
        }
        return patterns;
    }

    /** Whether the name matches one of the patterns. */
    public static boolean matchesAny(String name, Collection<Pattern> patterns) {
        for (Pattern pattern : patterns) {
            // The name is matched as given.
            if (FileUtils.matchesWildcard(pattern.text, name)) {
                return true;
            }
        }
        return false;
    }

    /** The existing folders under root that the path patterns name, each segment matched as a wildcard. */
    public static List<String> expandPaths(String root, List<Pattern> patterns) {
        List<String> result = new ArrayList<>();
        for (Pattern pattern : patterns) {
            List<String> dirs = new ArrayList<>();
            dirs.add(root);
            for (String segment : pattern.text.split("/")) {
                if (segment.isEmpty()) {
                    continue;
                }
                List<String> next = new ArrayList<>();
                for (String dir : dirs) {
                    List<JniFileInfo> children = FileScanner.listFiles(dir, 10000);
                    // A folder that can't be listed ends its branch.
                    if (children != null) {
                        for (JniFileInfo child : children) {
                            if (child.isDirectory() && FileUtils.matchesWildcard(segment, child.mName.toLowerCase())) {
                                next.add(dir + "/" + child.mName);
                            }
                        }
                    }
                }
                dirs = next;
            }
            // A pattern with no non-empty segment yields root itself. A folder matched by two
            // patterns appears twice.
            result.addAll(dirs);
        }
        return result;
    }

    /**
     * Unlike the Pattern overload, these strings are used as given, not lowercased. Null patterns
     * match nothing.
     */
    public static boolean matchesAny(String name, List<String> patterns) {
        if (patterns == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (FileUtils.matchesWildcard(pattern, name)) {
                return true;
            }
        }
        return false;
    }

    /** Names of the sub-folders of path that match one of the patterns. */
    public static List<String> matchingNames(String path, List<String> patterns) {
        List<String> names = new ArrayList<>();
        List<JniFileInfo> children = FileScanner.listFiles(path, 10000);
        if (children != null) {
            for (JniFileInfo child : children) {
                // Child names are matched without lowercasing here.
                if (child.isDirectory() && matchesAny(child.mName, patterns)) {
                    names.add(child.mName);
                }
            }
        }
        return names;
    }
}
