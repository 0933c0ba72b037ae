package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The video scan rules with their priority and recommend paths, read from the data file
 * o_c_vdo.dat: one rule a line, "type;appId;source;packageName;hitPath;namePatterns" with the
 * name patterns (wildcards) separated by "|"; a line "p;path" is a priority path, "r;path" a
 * recommend path. Lines that don't parse are skipped.
 */
public class ScanRuleLoader {
    private final Context context;
    private final List<ScanRule> rules = new ArrayList<>();
    private final List<String> priorityPaths = new ArrayList<>();
    private final List<String> recommendPaths = new ArrayList<>();

    public ScanRuleLoader(Context context) {
        this.context = context;
    }

    /**
     * Adds to the lists already loaded, so a second call doubles every entry. A missing file loads
     * nothing.
     */
    public void load() {
        List<String> lines = CollectionUtils.readDataLines(context, "o_c_vdo.dat");
        if (lines == null) {
            return;
        }
        for (String line : lines) {
            // split drops trailing empty fields, so "1;2;src;pkg;path;" has 5 fields and is
            // skipped.
            String[] fields = line.split(";");
            try {
                // A "p" or "r" line with no path throws, and the catch skips it.
                if (fields[0].equals("p")) {
                    priorityPaths.add(fields[1]);
                } else if (fields[0].equals("r")) {
                    recommendPaths.add(fields[1]);
                } else if (fields.length >= 6) {
                    ScanRule rule = new ScanRule();
                    // A type or appId that is not a number throws, which skips the line.
                    rule.type = Integer.parseInt(fields[0]);
                    rule.appId = Integer.parseInt(fields[1]);
                    rule.source = fields[2];
                    rule.packageName = fields[3];
                    rule.hitPath = fields[4];
                    // The pipe is escaped, since split takes a regular expression.
                    rule.namePatterns = Arrays.asList(fields[5].split("\\|"));
                    rule.recursive = true;
                    rule.deleteFile = true;
                    rules.add(rule);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public List<ScanRule> getRules() {
        return rules;
    }

    public List<String> getPriorityPaths() {
        return priorityPaths;
    }

    public List<String> getRecommendPaths() {
        return recommendPaths;
    }
}
