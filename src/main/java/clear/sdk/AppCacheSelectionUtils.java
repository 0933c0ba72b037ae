/*
 * Stores and reapplies the user's choice of app-cache trash items, using the preference key
 * "clear_appcache_select". restoreSelection takes a category whose first item has type 322 and
 * reads that item's "subList" bundle list. saveUnselectedPackages then stores the package names of
 * the unselected entries, joined by "|". loadSelectionState sets noSavedSelection when that stored
 * string is empty. applySavedSelection clears every item's selection unless allSelectedFlag is set
 * or the list is already fully selected.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppCacheSelectionUtils {

    private static final String logTag = "b";

    /**
     * True when the stored string is absent or empty, because the preference read defaults to "".
     */
    public static boolean noSavedSelection = false;
    /**
     * When true, applySavedSelection leaves a partly selected list unchanged.
     */
    public static boolean allSelectedFlag;

    public static void loadSelectionState(Context context) {
        String unselectedPkgs = PrefsManager.getInstance().getString("clear_appcache_select", "");
        noSavedSelection = TextUtils.isEmpty(unselectedPkgs);
    }

    public static void applySavedSelection(ArrayList<TrashInfo> trashInfos, Context context) {
        if (trashInfos.size() == 0) {
            return;
        }

        boolean allSelected = true;
        Iterator it = trashInfos.iterator();

        while (it.hasNext()) {
            TrashInfo info = (TrashInfo) it.next();
            // One unselected item is enough to mark the list as partly selected and stop scanning.
            if (!info.isSelected) {
                allSelected = false;
                break;
            }
        }

        // Example: selections [true, false] with allSelectedFlag false end as [false, false]; a
        // list whose items are all selected is never changed.
        if (!allSelectedFlag && !allSelected) {

            for (TrashInfo trashInfo : trashInfos) {
                trashInfo.isSelected = false;
            }
        }
    }

    private static void saveUnselectedPackages(List<TrashInfo> trashInfos, Context context) {
        if (trashInfos.size() == 0) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (TrashInfo trashInfo : trashInfos) {
            if (!trashInfo.isSelected) {
                // "|" goes only between names, so unselected "a" and "c" give "a|c". If every
                // entry is selected, "" is stored, which loadSelectionState later reads as no
                // saved selection.
                if (sb.length() == 0) {
                    sb.append(trashInfo.packageName);
                } else {
                    sb.append("|").append(trashInfo.packageName);
                }
            }
        }
        PrefsManager.getInstance().putString("clear_appcache_select", sb.toString());
    }

    @SuppressWarnings("unchecked")
    public static void restoreSelection(TrashCategory trashCategory, Context context) {
        // The loop body runs at most once; the break on a null or empty list leaves without
        // saving, the same as each return.
        do {
            if (trashCategory == null) {
                return;
            }

            ArrayList trashInfos = trashCategory.trashInfoList;
            if (trashInfos == null || trashInfos.size() == 0) {
                break;
            }

            TrashInfo trashInfo = (TrashInfo) trashCategory.trashInfoList.get(0);
            // Only a first item of type 322 leads to a save; any other first item returns without
            // writing.
            if (trashInfo.type != 322) {
                return;
            }

            List subList = trashInfo.bundle.getParcelableArrayList("subList");

            if (subList.size() == 0) {
                return;
            }

            saveUnselectedPackages(subList, context);
            return;
        } while (true);
    }

    public static boolean isFullySelected(Context context, ArrayList<TrashInfo> trashInfos) {
        boolean selected;
        if (trashInfos == null || trashInfos.size() == 0) {
            selected = true;
        } else if (ClearSDKUtils.hasSystemPermission(context)) {
            selected = true;
        } else {
            selected = true;
            for (TrashInfo info : trashInfos) {
                if (!info.isSelected) {
                    selected = false;
                    break;
                }
            }
        }
        return selected;
    }

}
