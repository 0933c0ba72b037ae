package clear.sdk;

import android.net.Uri;

import java.io.File;

/**
 * A file the engine scans or writes, named by path. One listed through SAF keeps its document,
 * which answers the attribute queries that plain File access can't for scoped paths.
 */
public class VirtualFile extends File {
    private DocumentFile document;

    public VirtualFile(String path) {
        super(path);
    }

    public VirtualFile(String parent, String child) {
        super(parent, child);
    }

    public VirtualFile(File parent, String child) {
        super(parent, child);
    }

    public VirtualFile(String parent, DocumentFile document) {
        // document.getName() must not be null: File rejects a null child with
        // NullPointerException.
        super(parent, document.getName());
        this.document = document;
    }

    public Uri getParentUri() {
        return SafUriUtils.pathToUri(getParent());
    }

    /**
     * Only these five queries go to the document; other File methods, such as delete or list,
     * still use the path.
     */
    @Override
    public boolean exists() {
        return document != null ? document.exists() : super.exists();
    }

    @Override
    public boolean isDirectory() {
        return document != null ? document.isDirectory() : super.isDirectory();
    }

    @Override
    public boolean isFile() {
        return document != null ? document.isFile() : super.isFile();
    }

    @Override
    public long length() {
        return document != null ? document.length() : super.length();
    }

    @Override
    public long lastModified() {
        return document != null ? document.lastModified() : super.lastModified();
    }
}
