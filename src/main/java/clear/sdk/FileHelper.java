package clear.sdk;

import android.net.Uri;

import java.io.File;

/** A file the engine moves or deletes, with its document URI for scoped paths. */
public class FileHelper extends VirtualFile {
    public FileHelper(String path) {
        super(path);
    }

    public FileHelper(String parent, String child) {
        super(parent, child);
    }

    public FileHelper(File parent, String child) {
        super(parent, child);
    }

    public FileHelper getParentDir() {
        // Built from the parent's path string, so the parent also offers getUri.
        return new FileHelper(getParent());
    }

    public Uri getUri() {
        return SafUriUtils.pathToUri(getAbsolutePath());
    }
}
