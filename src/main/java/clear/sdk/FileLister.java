package clear.sdk;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists a scoped directory through SAF. Android/data and Android/obb themselves can't be listed
 * on Android 12 and later, so for them the entries are the folders of the given packages that
 * exist there.
 */
public class FileLister {
    /** Supplies the package names whose folders are looked for. */
    public interface PackageNameSource {
        List<String> getPackageNames();
    }

    /** One entry; lastModified is in seconds. */
    public static class FileInfo {
        public String name;
        public long length;
        public long lastModified;
        public boolean directory;
    }

    public static List<FileInfo> listFiles(Context context, String path, PackageNameSource source) {
        List<FileInfo> result = new ArrayList<>();
        // The SAF listing is tried first; package probing only runs when it comes back empty.
        for (VirtualFile file : SafUtils.listSafFiles(path)) {
            result.add(toInfo(file.getName(), file));
        }
        String lower = path.toLowerCase();
        // Lower-cased so any case of "Android/data" matches; a path with a trailing slash gets no
        // probe.
        if (result.isEmpty() && source != null && (lower.endsWith("/android/data") || lower.endsWith("/android/obb"))) {
            List<String> names = source.getPackageNames();
            if (names != null) {
                for (String pkg : names) {
                    Uri uri = SafUriUtils.pathToUri(path + File.separator + pkg);
                    // Each package costs one provider query, so long package lists make this slow.
                    if (DocumentQuery.documentExists(context, uri)) {
                        FileInfo info = new FileInfo();
                        info.name = pkg;
                        info.directory = true;
                        // Probed entries keep length 0; milliseconds become seconds, e.g. 5500
                        // gives 5.
                        info.lastModified = DocumentQuery.lastModified(context, uri) / 1000L;
                        result.add(info);
                    }
                }
            }
        }
        return result;
    }

    private static FileInfo toInfo(String name, VirtualFile file) {
        FileInfo info = new FileInfo();
        info.name = name;
        info.directory = file.isDirectory();
        // Directories get length 0, not the size of their contents.
        info.length = info.directory ? 0L : file.length();
        info.lastModified = file.lastModified() / 1000L;
        return info;
    }
}
