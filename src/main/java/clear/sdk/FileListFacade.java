/*
 * Building it initialises AppDao with the context. Its two listing methods then delegate to
 * FileScanner, and file listing passes 10000 as the maximum.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.util.List;

public class FileListFacade {
    public FileListFacade(Context ctx) {
        AppDao.init(ctx);
    }

    public List<String> listNames(String path) {
        return FileScanner.listNames(path);
    }

    public List<JniFileInfo> listFiles(String path) {
        return FileScanner.listFiles(path, 10000);
    }
}
