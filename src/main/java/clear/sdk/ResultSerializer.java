/*
 * Each of the two methods mirrors the other and recurses over the whole tree. toTrashInfo copies
 * the fields that TrashInfo has one to one, puts the rest into the bundle under the KEY_ constants
 * and nests each child's own TrashInfo under KEY_CHILDREN. toAppRecord reads the same keys back,
 * so a key changed in one method must change in the other.
 */
package clear.sdk;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;

/**
 * Turns a scan item with its children into the parcelable TrashInfo the result cache stores, and
 * back; the fields TrashInfo lacks travel in its bundle.
 */
public class ResultSerializer {
    private static final String KEY_ID = "id";
    private static final String KEY_ROOT = "rootPath";
    private static final String KEY_PATHS = "paths";
    private static final String KEY_CLEAN_PATHS = "cleanPaths";
    private static final String KEY_CHILDREN = "children";
    private static final String KEY_VISIBLE = "visible";
    private static final String KEY_LOCKED = "locked";

    public static TrashInfo toTrashInfo(ScanItem item) {
        TrashInfo info = new TrashInfo();
        info.path = item.path;
        info.desc = item.label;
        info.packageName = item.packageName;
        info.type = item.type;
        // The names cross over here: status goes to dataType, state to clearType and selectable to
        // isSelected. toAppRecord maps them back the same way.
        info.dataType = item.status;
        info.clearType = item.state;
        info.size = item.size;
        info.count = item.count;
        info.modifyTime = item.modifiedTime;
        info.isSelected = item.selectable;
        info.bundle.putString(KEY_ID, item.getId());
        info.bundle.putString(KEY_ROOT, item.rootPath);
        info.bundle.putStringArrayList(KEY_PATHS, item.paths);
        info.bundle.putStringArrayList(KEY_CLEAN_PATHS, item.cleanPaths);
        info.bundle.putBoolean(KEY_VISIBLE, item.visible);
        info.bundle.putBoolean(KEY_LOCKED, item.locked);
        // A null child list writes no KEY_CHILDREN entry, while an empty list writes an empty one.
        // toAppRecord keeps that difference.
        if (item.children != null) {
            ArrayList<TrashInfo> children = new ArrayList<>(item.children.size());
            for (ScanItem child : item.children) {
                children.add(toTrashInfo(child));
            }
            info.bundle.putParcelableArrayList(KEY_CHILDREN, children);
        }
        return info;
    }

    public static ScanItem toAppRecord(TrashInfo info) {
        ScanItem item = new ScanItem();
        item.path = info.path;
        item.label = info.desc;
        item.packageName = info.packageName;
        item.type = info.type;
        item.status = info.dataType;
        item.state = info.clearType;
        item.size = info.size;
        item.count = info.count;
        item.modifiedTime = info.modifyTime;
        item.selectable = info.isSelected;
        // The id is set only when the bundle holds one, so a TrashInfo built elsewhere keeps the
        // id that a new ScanItem starts with.
        String id = info.bundle.getString(KEY_ID);
        if (id != null) {
            item.setId(id);
        }
        item.rootPath = info.bundle.getString(KEY_ROOT);
        // A path list that was never stored comes back as null, not as an empty list.
        item.paths = info.bundle.getStringArrayList(KEY_PATHS);
        item.cleanPaths = info.bundle.getStringArrayList(KEY_CLEAN_PATHS);
        // A missing key reads as false here, which is how Bundle.getBoolean treats an absent
        // entry.
        item.visible = info.bundle.getBoolean(KEY_VISIBLE);
        item.locked = info.bundle.getBoolean(KEY_LOCKED);
        ArrayList<TrashInfo> children = info.bundle.getParcelableArrayList(KEY_CHILDREN);
        if (children != null) {
            item.children = new ArrayList<>(children.size());
            for (TrashInfo child : children) {
                item.children.add(toAppRecord(child));
            }
        }
        return item;
    }
}
