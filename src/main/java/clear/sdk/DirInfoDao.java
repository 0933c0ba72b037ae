package clear.sdk;

import android.content.Context;

import java.io.File;

/** The report files the folder detection keeps under files/cidir, one per report type. */
public class DirInfoDao {

    /** Deletes the saved report of each type (files/cidir/o_c_ci_&lt;type&gt; and its overflow file). */
    public static void clearTypes(Context context, String[] types) {
        if (context == null || types == null) {
            return;
        }
        File dir = new VirtualFile(context.getFilesDir(), "cidir");
        for (String type : types) {
            // Both the main file and its "2" overflow are removed; a file that doesn't exist is
            // simply skipped.
            new VirtualFile(dir, "o_c_ci_" + type).delete();
            new VirtualFile(dir, "o_c_ci_" + type + "2").delete();
        }
    }
}
