package clear.sdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The display name of each trash path the path scan found, kept in a file of "path\tlabel" lines
 * in the files dir so later scans can name paths they meet again.
 */
public class PathCache {
    private static final String FILE_NAME = "o_c_p_i_l";
    private final Context context;

    public PathCache(Context context) {
        this.context = context;
    }

    public boolean save(Map<String, PathInfoStore.PathInfo> infos) {
        // Null saves nothing, leaves the old file in place and returns false.
        if (infos == null) {
            return false;
        }
        List<String> lines = new ArrayList<>(infos.size());
        for (PathInfoStore.PathInfo info : infos.values()) {
            if (info.path != null && info.label != null) {
                // Entries without a path or a label are skipped. Tabs become spaces, so on load
                // the first tab still splits the path from the label.
                lines.add(info.path.replace('\t', ' ') + "\t" + info.label.replace('\t', ' ').replace('\n', ' '));
            }
        }
        return FileCleaner.saveLines(context, lines, FILE_NAME);
    }

    /** Path to label, as last saved; empty when nothing was saved. */
    public HashMap<String, String> load() {
        HashMap<String, String> map = new HashMap<>();
        for (String line : FileCleaner.readLinesOrEmpty(new File(context.getFilesDir(), FILE_NAME).getAbsolutePath())) {
            int tab = line.indexOf('\t');
            // tab > 0 drops lines with no tab or with an empty path. When a path appears twice,
            // the later line wins.
            if (tab > 0) {
                map.put(line.substring(0, tab), line.substring(tab + 1));
            }
        }
        return map;
    }
}
