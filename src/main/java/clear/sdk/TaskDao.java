/*
 * Data access for cleaning rules and scan tasks: it loads rules and tasks by category, key or
 * path, reads rule paths and values, saves failures and deletes by id.
 */
package clear.sdk;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface TaskDao {

    List<TrashScanner.ScanRule> getAll();

    List<ScanItem> getTasksByCategory(String category);

    List<String> getPaths(String ruleId, int category);

    void saveAll(List<String> fails);

    void deleteByIds(Set<Integer> ids);

    String getValue2(String ruleId, int option);

    List<ScanItem> getTasksByKey(String key);

    Map<String, List<RuleGroup>> getCacheMap();

    List<ScanItem> getTasksByPath(String path);

    List<CleanRuleLoader.PathEntry> getSettings(String category);

}
