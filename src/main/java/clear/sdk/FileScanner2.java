/*
 * Builds a shallow tree of directory nodes under the storage roots and matches ordered lists of
 * name signatures against it, one signature per directory level. Each node keeps its name, a
 * signature made from the lowercased name, a label with its path relative to a storage root, and a
 * value with that root. loadChildren uses value and label to list a node's subdirectories on
 * demand, so matching grows the tree lazily. The other methods check the rule-id file against this
 * tree, find named folders under a subpath, and drop pending scan results whose paths are already
 * claimed.
 */
package clear.sdk;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileScanner2 {
//    这类是根据md5文件扫描的类
    private static String TAG = "ScanMD5FolderUtils";

    // 扫描外部和内部存储路径，生成一级目录树
public static TreeNode scanStorage(Context context, List<String> list)
{
    // The result has the storage roots as children and each root's first-level directories as
    // grandchildren; deeper levels are added later by loadChildren.
    TreeNode root;
    List<String> roots;
    root = new TreeNode();
    // A caller-supplied list replaces the storage device lookup entirely.
    if(list != null)
        roots = list;
    else
        roots = StorageDeviceUtils.getInternalAndExternalSDPath(context);
    for(Iterator<?> iterator=roots.iterator();iterator.hasNext();){
        String path = (String)iterator.next();
        if(root.children == null)
            root.children = androidx.media3.common.util.g_2.r();
        TreeNode node = new TreeNode();
        node.name = path;
        // Root nodes keep an empty signature, so signature matching only ever applies to the
        // levels below them.
        node.signature.clear();
        node.label = path;
        node.value = path;
        root.children.add(node);
        // Passing the root path as value lets each first-level child find its own directory as
        // value plus separator plus label.
        addChildFolders(new VirtualFile(path), node, path);
    }
    return root;
}
    // 查找子目录们
    public static void addChildFolders(File file, TreeNode parent, String value)
    {
        // A directory named ".tmfs" is not listed at all.
        if(".tmfs".equals(file.getName()))
            return;
        List<JniFileInfo> files = null;
        try{
            files = FileScanner.listFiles(file.getAbsolutePath(), 2000);
        }catch(Throwable throwable){
            System.gc();
            SystemClock.sleep(100L);
        }
        if(files == null)
            return;
        Iterator<?> iterator = files.iterator();
        do{
            if(!iterator.hasNext())
                break;
            JniFileInfo fileinfo = (JniFileInfo)iterator.next();
            if(fileinfo.isDirectory()){
                if(parent.children == null)
                    parent.children = androidx.media3.common.util.g_2.r();
                TreeNode node = new TreeNode();
                node.name = fileinfo.mName;
                // Signatures come from the lowercased name, so matching ignores case while name
                // and label keep the original case.
                node.signature = BytesWrapper.fromText(fileinfo.mName.toLowerCase());
                node.label = node.name;
                node.value = value;
                parent.children.add(node);
            }
        }while(true);
    }
    /**
     *
     * @param roots 父目录列表，比如内部存储、外部SD卡
     * @param childPath 要在每个父目录下查找的子目录
     * @return 所有父目录下该子目录中的文件夹节点
     */
    public static TreeNode scanSubFolders(List<String> roots, String childPath) {
        TreeNode root = new TreeNode();
        for (String path : roots) {
            // Unlike addChildFolders, an exception from listFiles here is not caught and reaches
            // the caller.
            File dir = new VirtualFile(path + File.separator + childPath);
            if (".tmfs".equals(dir.getName())) {
                continue;
            }
            List<JniFileInfo> files = FileScanner.listFiles(dir.getAbsolutePath(), 2000);
            if (files == null)
                continue;
            for (JniFileInfo file : files) {
                if (!file.isDirectory()) {//只取下一层的文件夹
                    continue;
                }
                if (root.children == null)
                    root.children = new ArrayList<TreeNode>();
                TreeNode node = new TreeNode();
                node.name = file.mName;
                node.signature = BytesWrapper.fromText(node.name.toLowerCase());
                // All roots feed one flat child list; the label is childPath plus the folder name
                // and the value is the root it came from, so the same folder under two roots gives
                // two nodes.
                node.label = childPath + File.separator + node.name;
                node.value = path;
                root.children.add(node);
            }
        }
        return root;
    }

    /**
     * 在各个存储根节点下依次查找与特征码列表匹配的路径
     * @param hash 查找的文件名md5列表
     * @return 匹配到的路径，没有则为空串
     */
    public static String findFirstMatch(ArrayList<BytesWrapper> hash, TreeNode root) {
        if (root.children == null || root.children.size() == 0)
            return "";
        // Storage nodes are tried in list order and the first non-empty result wins.
        for (TreeNode levelOneTn : root.children) {
            String label = findMatchingPath(hash, levelOneTn, null);
            if(!TextUtils.isEmpty(label))
                return label;
        }
        return "";
    }

    /**
     * 逐级匹配文件名md5
     * @param hashes 查找的文件名md5，每一级目录一个
     * @param ids 不为null时，未匹配的子目录路径会加入其中
     * @return 匹配到的路径，没有则为空串
     */
    public static String findMatchingPath(ArrayList<BytesWrapper> hashes, TreeNode node, List<String> ids) {
        if (node.children == null || node.children.size() == 0)
            return "";
        Map<String, TreeNode> valuedFolderNodes = new HashMap<String, TreeNode>();//存放value（内部存储等）是否存在，也作合并处理
        List<TreeNode> folderNodes = new ArrayList<TreeNode>();
        // Each pass that finds no entry in valuedFolderNodes wraps the child in a fresh copy of
        // node holding it as a child; those copies are then tried in order below.
        for (TreeNode child : node.children) {
            TreeNode folderNode = valuedFolderNodes.get(child.value);//同类放一块
            if (folderNode == null) {
                folderNode = node.copy();
                folderNode.children = new ArrayList<TreeNode>();
                folderNodes.add(folderNode);
                folderNode.children.add(child);
            } else {
                folderNode.children.add(child);
            }
        }
        for (TreeNode folderNode : folderNodes) {
            String path = "";
            int matchedCount=0;
            try {
                // Each hash consumes one directory level: a match moves folderNode to the matching
                // child, so the next hash is compared against that child's subdirectories, loaded
                // on demand.
                for (BytesWrapper hash : hashes) {
                    if (folderNode.children == null)
                        loadChildren(folderNode);
                    path = "";
                    if (folderNode.children == null)
                        break;
                    try {
                        for (TreeNode child : folderNode.children) {
                            // A hash equal to BytesWrapper.EMPTY acts as a wildcard that matches
                            // whichever child comes first.
                            boolean matched = hash.equals(child.signature) || hash.equals(BytesWrapper.EMPTY);
                            if (matched) {
                                path = child.label;
                                matchedCount++;
                                folderNode = child;
                            }
                            // Without an ids list the first match ends the level; with one, the
                            // scan goes on over the rest of that level, still counting further
                            // matches and recording each unmatched label once.
                            if (matched && ids == null)
                                break;
                            if (ids != null && !matched && !ids.contains(child.label))
                                ids.add(child.label);
                        }
                    } catch (Exception e) {
                        return path;
                    }
                }
            } catch (Exception e) {
                return "";
            }
            // A result is accepted only when every hash matched. Example: hashes for "tencent"
            // then EMPTY under a root holding "Tencent" give label "Tencent"; loadChildren then
            // lists root/Tencent and EMPTY takes the first subdirectory, say "MicroMsg", so
            // "Tencent/MicroMsg" is returned with matchedCount 2.
            if (!TextUtils.isEmpty(path) && matchedCount == hashes.size()) {
                return path;
            }
        }
        // 没有任何结果则返回空字串串
        return "";
    }

    /**
     * 加载某节点的子目录
     */
    public static void loadChildren(TreeNode node) {
        if (".tmfs".equals(node.name)) {
            return;
        }
        List<JniFileInfo> files = null;
        try {
            // The directory listed is value plus label, which is why labels stay relative to the
            // storage root held in value.
            files = FileScanner.listFiles(node.value + File.separator + node.label, 2000);
        } catch (Throwable e) {
            System.gc();
            SystemClock.sleep(100L);
            files = null;
        }
        // After an empty or failed listing, children stays null if it was null, so a later call
        // lists the directory again.
        if (files == null || files.size() <= 0)
            return;
        if (node.children == null)
            node.children = new ArrayList<TreeNode>();
        for (JniFileInfo file : files) {
            if (!file.isDirectory())//只取文件夹
                continue;
            TreeNode child = new TreeNode();
            child.name = file.mName;
            child.signature = BytesWrapper.fromText(child.name.toLowerCase());
            // Each child extends its parent's label and inherits the same storage root.
            child.label = node.label + File.separator + child.name;
            child.value = node.value;
            node.children.add(child);
        }
    }

    /**
     * Walks from node applying hashes from index onward, entering the first matching child at each
     * level; returns "" once a level has no subdirectories or no match, returns node.label when
     * index is already past the end, and returns the label reached so far if an exception stops
     * the walk.
     */
    public static String findMatchFrom(ArrayList<BytesWrapper> hashes, TreeNode node, int index) {
        String label = "";
        try {
            label = node.label;
            TreeNode targetNode = node;
            for (int i = index; i < hashes.size(); i++) {
                BytesWrapper hash = hashes.get(i);
                label = "";
                if (targetNode.children == null || targetNode.children.isEmpty()) {
                    loadChildren(targetNode);
                }
                if (targetNode.children == null || targetNode.children.isEmpty())
                    return "";
                for (TreeNode child : targetNode.children) {
                    if (hash.equals(child.signature) || hash.equals(BytesWrapper.EMPTY)) {
                        label = child.label;
                        targetNode = child;
                        break;
                    }
                }
                if (TextUtils.isEmpty(label))
                    return label;
            }
        } catch (Exception e) {
        }
        return label;
    }

    // 判断子路径是否存在于某个已扫描的目录下
    private static boolean hasExistingPath(TreeNode root, String subPath) {
        // Expects root.children to be non-null; each first-level directory whose lowercased name
        // begins subPath is checked on disk as value plus separator plus subPath, so a subPath
        // beginning with an uppercase letter never matches.
        for (TreeNode node : root.children) {
            if (node.children == null)
                continue;
            for (TreeNode child : node.children) {
                if (!subPath.startsWith(child.name.toLowerCase()))
                    continue;
                File dir = new VirtualFile(child.value + File.separator + subPath);
                if (dir.exists())
                    return true;
            }
        }
        return false;
    }

    /**
     * 检查rule是否能够正确匹配所查询的档案
     */
    public static Map<Integer, String> loadRuleIds(Context context, TreeNode rootNode) {
        Map<Integer, String> idPaths = new HashMap<Integer, String>();//ID，标签
        InputStream fis = DataFileLoader.open(context, "o_c_c_r_c.dat");
        // A missing or undecryptable file gives null, which callers must tell apart from an empty
        // map meaning nothing was found.
        if (fis == null)
            return null;
        fis = CollectionUtils.decrypt(fis, IdentityProvider.getKey(context));
        if (fis == null)
            return null;

        InputStreamReader reader = new InputStreamReader(fis);
        List<String> lines = FileUtils.readLines(reader);
        if (lines != null) {
            for (String line : lines) {
                try {
                    if (TextUtils.isEmpty(line))
                        continue;
                    String[] values = line.split(";");
                    // Lines must be exactly "id;path"; split drops trailing empty fields, so "12;"
                    // yields one field and is skipped.
                    if (values == null || values.length != 2)// implicitly ensures label no “;”
                        continue;

                    // With debrisSwitch on, an id whose path begins with "@rule/28" is added once
                    // to FileScanTask's shared id list and never reaches the result map.
                    if (SdkEnv.debrisSwitch){
                        if (!TextUtils.isEmpty(values[1]) && values[1].startsWith("@rule/28"))
                        {
                            Integer ruleid = Integer.parseInt(values[0].toLowerCase());
                            if (!FileScanTask.getIds().contains(ruleid)){
                                FileScanTask.getIds().add(ruleid);
                            }
                            continue;
                        }
                    }

                    // Only ids whose path exists under some root are kept: "12;tencent/micromsg"
                    // maps 12 to "tencent/micromsg" when a root holds a first-level "Tencent" and
                    // root/tencent/micromsg exists. The per-line catch skips lines with a
                    // non-numeric id.
                    if (hasExistingPath(rootNode, values[1]))
                        idPaths.put(Integer.parseInt(values[0].toLowerCase()), values[1].toLowerCase());
                } catch (Exception e) {
                }
            }
        }
        return idPaths;
    }

    // 值为子路径加上小写的目录名
    public static Map<String, String> findFolderPaths(String subpath, TreeNode rootNode, List<String> names) {
        Map<String, String> paths = new HashMap<String, String>();
        // Expects rootNode.children to be non-null.
        for (TreeNode dirNode : rootNode.children) {
            if (dirNode.children == null)
                continue;
            for (TreeNode rootTreeNode : dirNode.children) {
                // The directory listed depends only on the node's value, its storage root, plus
                // subpath.
                List<JniFileInfo> files = FileScanner.listFiles(rootTreeNode.value + File.separator + subpath, 2000);
                if (files == null || files.size() == 0)
                    continue;
                for (JniFileInfo file : files) {
                    if (!file.isDirectory())
                        continue;
                    // Names are compared case-sensitively with the folder name and the first
                    // folder found for a name wins; subpath "tencent" with name "MicroMsg" gives
                    // "tencent/micromsg".
                    if (names.contains(file.mName) && paths.get(file.mName) == null) {
                        paths.put(file.mName, subpath + File.separator + file.mName.toLowerCase());
                    }
                }
            }
        }
        return paths;
    }

    /**
     * Pass one collects the paths already claimed by non-pending packages, from cleanPaths when
     * present and otherwise from path. Pass two removes pending packages' children that use one of
     * those paths, compared case-insensitively, and drops a pending package once it has no
     * children left.
     */
    public static void filterDuplicates(List<ScanItem> list) {
        // A list, so each lookup in the second pass takes time linear in the number of claimed
        // paths.
        List<String> skipDirs = new ArrayList<String>();
        for (ScanItem pkg : list) {
            if (pkg == null || pkg.pending)
                continue;
            if (pkg.children == null || pkg.children.size() <= 0)
                continue;
            for (ScanItem child : pkg.children) {
                // Children with a non-empty source do not claim their paths.
                if (!TextUtils.isEmpty(child.source))
                    continue;
                if (child.cleanPaths != null) {
                    for (String path : child.cleanPaths) {
                        if (!TextUtils.isEmpty(path))
                            skipDirs.add(path.toLowerCase());
                    }
                } else {
                    if (!TextUtils.isEmpty(child.path))
                        skipDirs.add(child.path.toLowerCase());
                }
            }
        }
        for (Iterator<ScanItem> it = list.iterator(); it.hasNext(); ) {
            ScanItem pkg = it.next();
            if (!pkg.pending)
                continue;
            if (pkg.children == null || pkg.children.size() <= 0)
                continue;
            // Removal goes through the iterators so both lists can shrink while being walked.
            for (Iterator<ScanItem> it2 = pkg.children.iterator(); it2.hasNext(); ) {
                ScanItem subChild = it2.next();
                if (!TextUtils.isEmpty(subChild.path) && skipDirs.contains(subChild.path.toLowerCase())) {
                    it2.remove();
                }
            }
            if (pkg.children.size() == 0) {
                it.remove();
            }
        }
    }
}
