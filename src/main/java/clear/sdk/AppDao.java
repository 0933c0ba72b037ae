package clear.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The engine's table of app ids by package name, in the app's private database o_c_app.db. */
public class AppDao extends SQLiteOpenHelper {
    private static final String TABLE = "apps";

    public AppDao(Context context) {
        // Version 1 with an empty onUpgrade, so a version change would keep the table as it is.
        super(context, "o_c_app.db", null, 1);
    }

    /** Opens (and creates) the database once, so later lookups find the table. */
    public static void init(Context context) {
        AppDao dao = new AppDao(context);
        try {
            // Opening for writing runs onCreate on first use.
            dao.getWritableDatabase();
        } finally {
            dao.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a database that already has the table; pkg as primary key
        // allows one id per package.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (pkg TEXT PRIMARY KEY, app_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The app id stored for the package, or -1 when there is none. */
    public int query(String packageName) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"app_id"}, "pkg = ?",
                new String[]{packageName}, null, null, null);
        try {
            // No row gives -1.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * The apps of the table with their ids; unless all is set, only those whose data folder
     * (Android/data/&lt;package&gt;) is on one of the tree's storage roots.
     */
    public List<AppRecord> getAppsByIds(TreeNode tree, boolean all) {
        List<AppRecord> apps = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"pkg", "app_id"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // The data folder is checked on disk for each row, so the cost grows with rows
                // times roots.
                if (all || hasDataFolder(tree, cursor.getString(0))) {
                    AppRecord app = new AppRecord();
                    app.packageName = cursor.getString(0);
                    app.appId = cursor.getInt(1);
                    apps.add(app);
                }
            }
        } finally {
            cursor.close();
        }
        return apps;
    }

    private static boolean hasDataFolder(TreeNode tree, String packageName) {
        // A tree with no children matches nothing, so with all unset the list is empty.
        if (tree.children != null) {
            for (TreeNode root : tree.children) {
                // For root "/sdcard" and package "com.x" this checks "/sdcard/Android/data/com.x".
                if (new File(root.value, "Android" + File.separator + "data" + File.separator + packageName).isDirectory()) {
                    return true;
                }
            }
        }
        return false;
    }
}
