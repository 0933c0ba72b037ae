package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The video scan rules with their priority and recommend paths. The rules come with the rule
 * vendor's data files, which this app doesn't ship, so the lists stay empty.
 */
public class ScanRuleLoader {
    private final Context context;
    private final List<ScanRule> rules = new ArrayList<>();
    private final List<String> priorityPaths = new ArrayList<>();
    private final List<String> recommendPaths = new ArrayList<>();

    public ScanRuleLoader(Context context) {
        this.context = context;
    }

    public void load() {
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
