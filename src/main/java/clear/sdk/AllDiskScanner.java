package clear.sdk;

import java.io.File;

/** The whole-storage scan's tree. */
public class AllDiskScanner {
    /** One entry of the scanned tree; type 0 is a directory. */
    public static class FileNode {
        public final String name;
        public final int type;
        public final long length;
        public final long time;
        public final FileNode parent;
        public final String path;

        public FileNode(String name, int type, long length, long time, FileNode parent) {
            this.name = name;
            this.type = type;
            this.length = length;
            this.time = time;
            this.parent = parent;
            this.path = parent == null ? name : parent.path + File.separator + name;
        }
    }

    /** The part of path after its storage root of length rootLength, without the leading separator. */
    public static String getRelativePath(String path, int rootLength) {
        String relative = path.length() > rootLength ? path.substring(rootLength) : "";
        if (relative.startsWith(File.separator)) {
            relative = relative.substring(1);
        }
        return relative;
    }
}
