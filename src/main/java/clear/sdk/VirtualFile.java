package clear.sdk;

import java.io.File;

/** A file the engine scans or writes, named by path. */
public class VirtualFile extends File {
    public VirtualFile(String path) {
        super(path);
    }

    public VirtualFile(String parent, String child) {
        super(parent, child);
    }

    public VirtualFile(File parent, String child) {
        super(parent, child);
    }
}
