/*
 * Post-processes a scanned trash list. mergeTrash passes some items straight into the result and
 * buffers the rest. Buffered items of the same package are compared by version, so duplicates and
 * older versions get reclassified, and then selected data types are adjusted by path. Everything
 * is then sorted by size and grouped so entries of one package stay adjacent. Each entry is passed
 * to TrashClearUtils.setTrashInfoSelected. The result and buffer lists are instance state shared
 * by these steps, and the buffer is empty between calls.
 */
package clear.sdk;

import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashClearUtils;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TrashListMerger {
    private static final String TAG = "a";

    /**
     * mergeTrash returns this list itself, so the caller holds this merger's own list.
     */
    private final ArrayList<TrashInfo> result = new ArrayList<>();
    private final ArrayList<TrashInfo> buffer = new ArrayList<>();

    /**
     * Largest size first. Equal sizes compare as 0, so Collections.sort, being stable, keeps their
     * input order.
     */
    private final Comparator<TrashInfo> sizeComparator = new Comparator<TrashInfo>() {
        @Override
        public int compare(TrashInfo lhs, TrashInfo rhs) {
            return (lhs.size > rhs.size) ? -1 : ((lhs.size < rhs.size) ? 1 : 0);
        }
    };

    private void adjustDataTypes(List<TrashInfo> trashList) {
        int size = trashList.size();
        if(size == 0) {
            return;
        }

        for (int j = 0; j < size; j++) {
            TrashInfo trash = trashList.get(j);
            int dataType = trash.dataType;
            // Only dataType 5 and 7 are changed; other values pass through.
            if(dataType == 5 || dataType == 7) {
                reclassifyData(trash);
            }
        }
    }

    private void reclassifyData(TrashInfo trash) {
        // Without a path under Android/data the clear type is set to 2; with one, the data type
        // becomes 8.
        if(TextUtils.isEmpty(trash.path) || !PathUtils.isAndroidDataPath(trash.path)) {
            trash.clearType = 2;
        } else {
            trash.dataType = 8;
        }
    }

    private void markPackageDuplicates(List<TrashInfo> trashList) {
        int size = trashList.size();
        if(size == 0) {
            return;
        }

        for (int j = 0; j < size; j++) {
            // Starting k at j and skipping j == k visits each unordered pair once, with j < k.
            for (int k = j; k < size; k++) {
                if (j != k) {
                    TrashInfo first = trashList.get(j);
                    TrashInfo second = trashList.get(k);
                    markOlderVersion(first, second);
                }
            }
        }
    }

    private void markSameVersionDuplicates(List<TrashInfo> trashList) {
        int size = trashList.size();
        if(size == 0) {
            return;
        }

        for (int j = 0; j < size; j++) {
            for (int k = j; k < size; k++) {
                if (j != k) {
                    TrashInfo first = trashList.get(j);
                    TrashInfo second = trashList.get(k);
                    if (isSameVersion(first, second)) {
                        // Only the later entry of a matching pair is changed, so the first
                        // occurrence keeps its types. With three identical entries, the second and
                        // third are both marked.
                        TrashInfo trash = trashList.get(k);
                        trash.dataType = 1;
                        trash.clearType = 2;
                    }
                }
            }
        }
    }

    public ArrayList<TrashInfo> mergeTrash(List<TrashInfo> trashList) {
        for (TrashInfo trash : trashList) {
            int dataType = trash.dataType;
            // dataType 2 items, and items already at clearType 2 or dataType 6, bypass the
            // duplicate checks.
            if (2 == dataType) {
                if (SafSupport.isScopedPath(trash.path)) {
                    trash.dataType = 0;
                }
                result.add(trash);
            } else if(trash.clearType == 2 || 6 == dataType) {
                result.add(trash);
            } else {
                if (dataType == 4 || dataType == 3) {
                    trash.clearType = 2;
                }
                buffer.add(trash);
            }
        }

        // Exact duplicates are marked before the version comparison. markOlderVersion leaves equal
        // versions alone, so the two passes do not overlap.
        markSameVersionDuplicates(buffer);
        markPackageDuplicates(buffer);
        adjustDataTypes(buffer);

        result.addAll(buffer);
        // Leaves the buffer empty for groupByPackage, which reuses it.
        buffer.clear();

        sortBySize();

        for (TrashInfo trash : result) {
            TrashClearUtils.setTrashInfoSelected(trash);
        }

        return result;
    }

    private boolean markOlderVersion(TrashInfo item1, TrashInfo item2) {
        if (!TextUtils.isEmpty(item1.packageName) && !TextUtils.isEmpty(item2.packageName)) {
            if(item1.packageName.equals(item2.packageName)) {

                String version1 = item1.bundle.getString("apkVersionName");
                // Bundle.getInt returns 0 when the key is missing, so entries without a code
                // compare as code 0.
                int code1 = item1.bundle.getInt("apkVersionCode");
                String version2 = item2.bundle.getString("apkVersionName");
                int code2 = item2.bundle.getInt("apkVersionCode");

                TrashInfo trashToMark = null;

                if (code1 < code2) {
                    trashToMark = item1;
                } else if (code1 > code2) {
                    trashToMark = item2;
                } else if (version1 != null && version2 != null && !version1.equals(version2)) {
                    try {
                        String[] parts1 = version1.split("\\.");
                        String[] parts2 = version2.split("\\.");
                        if(parts1 != null && parts2 != null) {
                            int len1 = parts1.length;
                            int len2 = parts2.length;
                            int len = len1 > len2 ? len2 : len1;
                            for (int k = 0; k < len; k++) {
                                int num1 = Integer.valueOf(parts1[k]);
                                int num2 = Integer.valueOf(parts2[k]);

                                if(num1 > num2) {
                                    trashToMark = item2;
                                    break;
                                } else if (num1 < num2) {
                                    trashToMark = item1;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Entries already at dataType 4 keep their type.
                if(trashToMark != null && trashToMark.dataType != 4) {
                    trashToMark.dataType = 3;
                    trashToMark.clearType = 2;
                }
            }
        }
        return false;
    }

    private void groupByPackage() {
        int size = result.size();
        if(size == 0) {
            return;
        }

        buffer.clear();
        for (int s = 0; s < size; s++) {
            TrashInfo current = result.get(s);
            boolean inserted = false;

            // Searching from the end finds the last entry of the same package, so a new entry
            // lands right after its group. Example in size order: a(90), b(50), a(10) becomes
            // a(90), a(10), b(50).
            for (int l = buffer.size() - 1; l >= 0; l--) {
                TrashInfo existing = buffer.get(l);
                if (samePackage(current, existing)) {
                    buffer.add(l + 1, current);
                    inserted = true;
                    break;
                }
            }

            if (!inserted) {
                buffer.add(current);
            }
        }

        result.clear();
        result.addAll(buffer);
        buffer.clear();
    }

    private boolean samePackage(TrashInfo item1, TrashInfo item2) {
        // Entries without a package name never group with anything.
        return !TextUtils.isEmpty(item1.packageName) && !TextUtils.isEmpty(item2.packageName) && item1.packageName.equals(item2.packageName);
    }

    private void sortBySize() {
        try {
            Collections.sort(result, sizeComparator);
        } catch (Exception e) {
        }
        groupByPackage();
    }

    private boolean isSameVersion(TrashInfo item1, TrashInfo item2) {
        if (!TextUtils.isEmpty(item1.packageName) && !TextUtils.isEmpty(item2.packageName)) {
            String version1 = item1.bundle.getString("apkVersionName");
            int code1 = item1.bundle.getInt("apkVersionCode");
            String version2 = item2.bundle.getString("apkVersionName");
            int code2 = item2.bundle.getInt("apkVersionCode");
            // Requires an equal package, an equal code and equal non-null version names.
            if (item1.packageName.equals(item2.packageName) && code1 == code2 && version1 != null && version1.equals(version2)) {
                return true;
            }
        }

        return false;
    }
}
