/*
 * Mutable node of a scan result or rule tree, carrying display data, selection state and the path
 * lists used for cleaning. copy clones every field, so the copy keeps the same id, but it gives
 * the copy its own children list that holds the same child objects. updateSelectable computes
 * selectability bottom-up through the children. onMatched turns the matched paths into cleanPaths
 * relative to the roots they were found under.
 */
package clear.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ScanItem implements Cloneable {

    public String summary;
    public String label;
    public int level;
    public String path;
    /**
     * Leaves with state 2 can be selected; resetState moves state 0 back to 1.
     */
    public int state = 1;
    public String extension;
    public int kind;
    public ArrayList<String> paths;
    public ArrayList<String> fileList;
    public String parentPath;
    public int type;
    public int status;
    public String hash;
    public long count;
    public long size;
    public String versionName;
    public boolean selectable;
    public String sourcePath;
    public String packageName;
    public List<ScanItem> children;
    public int depth;
    public int level2;
    public int index;
    public boolean visible = false;
    public TrashScanRule info;
    public int flags;
    public int checkState;
    public String rootPath;
    public boolean dirty = false;
    public boolean selected;
    public long modifiedTime;
    public List<String> tags = null;
    public boolean locked;
    public int errorCode;
    public String source;
    public long totalSize;
    public boolean processed = false;
    public String displayName;
    public long lastAccessTime;
    public ArrayList<String> cleanPaths;
    public boolean expanded;
    public String uri;
    public String description;
    public int mode = 1;
    public String category;
    public ArrayList<String> includePatterns = null;
    public ArrayList<String> excludePatterns = null;
    public ArrayList<String> extraPaths = null;
    public String iconPath;
    public String appName;
    public String desc;
    public String title;
    public String tag;
    public boolean marked;
    public int scanType;
    public long sizeMode;
    public boolean keepFlag;
    public boolean isAppClone;
    public int dayInterval;
    public boolean removeExpired;
    public String dirRule;
    public int dirRuleType;
    public String filePattern;
    public boolean removable;
    public int dirCount;
    public boolean pending;
    public boolean enabled = false;
    public int fileCount;
    public String rawPath;

    /**
     * A fresh random UUID is made per construction, but clone copies the field, so a copy shares
     * its source's id until setId is called.
     */
    private String id = UUID.randomUUID().toString();

    public ScanItem() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Only the children list is duplicated. Adding to or removing from the copy's children leaves
     * the source alone, while other lists such as paths stay shared.
     */
    public ScanItem copy() throws CloneNotSupportedException {
        ScanItem item = (ScanItem) super.clone();
        item.children = this.children == null ? null : new ArrayList<>(this.children);
        return item;
    }


    /**
     * A node with children is selectable only when every child is selectable and the node is not
     * locked. The loop stops at the first unselectable child, so later children's flags are not
     * recomputed. A childless node is selectable only in state 2 when unlocked.
     */
    public void updateSelectable() {
        if (this.children != null && this.children.size() != 0) {
            boolean selectAble = true;
            for (ScanItem item : this.children) {
                item.updateSelectable();
                if (!item.selectable) {
                    selectAble = false;
                    break;
                }
            }
            this.selectable = selectAble && !this.locked;
        } else if (this.state == 2) {
            this.selectable = !this.locked;
        } else {
            this.selectable = false;
        }
    }

    public void resetState() {
        if (this.state == 0) {
            this.state = 1;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /** An enabled item whose walk matched some of its files or folders (listed in extraPaths). */
    public boolean recursive;
    /** The lower-cased storage roots under which the walk matched them. */
    public ArrayList<String> foundRoots;
    /** The media kind the walk met first (FileTypeDetector's kind), 0 for none. */
    public int mediaType;
    public boolean hasMedia;
    /** Whether the whole-storage scan took a file from this item's folder. */
    public boolean matched;

    /**
     * After a partial match: the matched paths, made relative to the roots they were found under,
     * become the paths to clean.
     */
    public void onMatched() {
        // Leaves cleanPaths untouched when either list is null. For each path, the first root
        // whose "root/" prefixes it decides the relative part, and paths under no root are
        // dropped. For example, root "/storage/emulated/0" and path "/storage/emulated/0/DCIM/x"
        // give "DCIM/x", and a repeated result is kept once.
        if (this.extraPaths == null || this.foundRoots == null) {
            return;
        }
        ArrayList<String> relative = new ArrayList<>();
        for (String path : this.extraPaths) {
            for (String root : this.foundRoots) {
                if (path.startsWith(root + "/")) {
                    String sub = path.substring(root.length() + 1);
                    if (!relative.contains(sub)) {
                        relative.add(sub);
                    }
                    break;
                }
            }
        }
        this.cleanPaths = relative;
    }
}
