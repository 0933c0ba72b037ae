/*
 * Holds PathInfo, an immutable record of one matched trash folder: its path, display label, the
 * owning app's label and package, and an int mode.
 */
package clear.sdk;

/** The description the trash scan keeps for each folder it matched. */
public class PathInfoStore {
    public static class PathInfo {
        public final String path;
        public final String label;
        public final String appLabel;
        public final String packageName;
        /**
         * Stored as given; nothing here checks its range.
         */
        public final int mode;

        public PathInfo(String path, String label, String appLabel, String packageName, int mode) {
            this.path = path;
            this.label = label;
            this.appLabel = appLabel;
            this.packageName = packageName;
            this.mode = mode;
        }
    }
}
