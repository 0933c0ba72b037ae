/*
 * Keeps rule folder names registered through addDirectName, addSlashPath and putCode; buildIndex
 * turns them into a map keyed by per-segment hash strings joined with '+'. collectMatches joins
 * the caller's signatures the same way, looks the key up, and checks that the folder exists under
 * each storage node, recording the first hit on the ScanItem. Registration must come before
 * buildIndex, and buildIndex before matching: until the index exists, the lookup throws inside
 * matchFolder's catch and nothing matches. Public methods synchronize on the shared instance.
 */
package clear.sdk;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PathRuleMatcher {

    private static final String TAG = "fx";
    private static PathRuleMatcher instance = null;
    private final List<String> directNames = new ArrayList<String>();//存放没有带有/转义符的父目录
    private final List<String> slashNames = new ArrayList<String>();//存放带有/的转义符的父目录
    private final Map<String, Integer> codes = new HashMap<String, Integer>();//存放路径对应的规则码
    /**
     * Null until buildIndex runs; each rebuild replaces it with a new map.
     */
    private Map<String, RuleEntry> indexByKey = null;

    private PathRuleMatcher() {
    }

    public synchronized static PathRuleMatcher getInstance() {
        if (null == instance) {
            instance = new PathRuleMatcher();
        }
        return instance;
    }

    public synchronized void buildIndex() {//根据以上数据设置index
        indexByKey = new HashMap<String, RuleEntry>();
        for (String rulePath : directNames) {//没有带有/转义符的父目录

            RuleEntry entry = new RuleEntry();
            entry.name = rulePath;
            // A name without '/' is one segment, so its key is a single hash of the fixed prefix
            // plus the name.
            entry.hashKey = IdentityProvider.hash("__360__" + rulePath);
            Integer i = codes.get(rulePath);
            if (i != null)
                entry.code = i;

            indexByKey.put(entry.hashKey, entry);
        }

        for (String rulePath : slashNames)//带有/的转义符的父目录
        {
            RuleEntry entry = new RuleEntry();

            entry.name = rulePath;
            Integer i = codes.get(rulePath);
            if (i != null)
                entry.code = i;

            // For "a/b" the key is the hash of the prefix plus "a", then '+', then the hash of the
            // prefix plus "b", the same layout collectMatches builds from per-level signatures.
            String[] children = rulePath.split("\\/");
            String key = "";

            for (String child : children) {
                String t = IdentityProvider.hash("__360__" + child);
                if (TextUtils.isEmpty(key))
                    key = t;
                else
                    key += "+" + t;
            }
            entry.hashKey = key;
            // Slash entries are indexed after direct ones, so on an equal key the slash entry
            // replaces the direct one.
            indexByKey.put(key, entry);
        }
    }

    /**
     * Returns null, not an empty list, when the node has no children or nothing matched; each
     * distinct matched path is listed once.
     */
    public synchronized ArrayList<String> collectMatches(ArrayList<BytesWrapper> hashes, TreeNode treeNode, ScanItem pkg, boolean withName) {
        if (treeNode.children == null || treeNode.children.size() == 0)
            return null;
        ArrayList<String> pathsMatched = null;
        String hash = "";
        for (BytesWrapper _hash : hashes) {
            if (TextUtils.isEmpty(hash)) {
                hash = _hash.toString();
            } else {
                hash += "+" + _hash.toString();
            }
        }
        for (TreeNode child : treeNode.children)//内部存储等
        {
            String result = matchFolder(hash, child, pkg, withName);
            if (!TextUtils.isEmpty(result)) {
                if (pathsMatched == null)
                    pathsMatched = new ArrayList<String>();
                if (!pathsMatched.contains(result)) {
                    pathsMatched.add(result);
                }
            }
        }
        return pathsMatched;
    }

    /**
     * 文件夹匹配数据库
     * @param hash 各级目录特征码以+连接
     * @param node 内部存储等
     * @return 匹配到的路径，没有则为空串
     */
    private String matchFolder(String hash, TreeNode node, ScanItem pkg, boolean setIcon) {
        try {
            RuleEntry entry = indexByKey.get(hash);
            // 找到特征码们
            if (entry != null) {
                String subName = node.label + File.separator + entry.name;
                File dir = new VirtualFile(node.value + File.separator + subName);
                boolean existMatch = dir.exists();
                if (existMatch) {
                    // Only the first match sets the item's path, as "*" plus separator plus the
                    // rule name, and only then, with setIcon, are removable and errorCode set;
                    // later matches still return their path. Example: label "L", value "V" and
                    // name "a/b" check "V/L/a/b" and return "L/a/b".
                    if (pkg.path == null) {
                        pkg.path = "*" + File.separator + entry.name;
                        if (setIcon) {
                            pkg.removable = true;
                            pkg.errorCode = entry.code;
                        }
                    }
                    return subName;
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 增加带有/的转义符的父目录
     */
    public synchronized void addSlashPath(String path) {
        slashNames.add(path);
    }

    /**
     * 设置路径对应的规则码
     */
    public synchronized void putCode(String path, Integer code) {
        codes.put(path, code);
    }

    /**
     * 增加没有带有/转义符的父目录
     */
    public synchronized void addDirectName(String path) {
        directNames.add(path);
    }


    public class RuleEntry {
        public String name;
        public String hashKey;
        /**
         * Stays 0 when no code was registered for the name.
         */
        public int code = 0;
    }
}
