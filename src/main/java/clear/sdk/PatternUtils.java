package clear.sdk;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.util.ArrayList;
import java.util.List;

/** Wildcard matching of folder names for the video folder scan. */
public class PatternUtils {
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
                if (child.isDirectory() && matchesAny(child.mName, patterns)) {
                    names.add(child.mName);
                }
            }
        }
        return names;
    }
}
