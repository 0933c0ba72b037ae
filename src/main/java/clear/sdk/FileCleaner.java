package clear.sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Deleting files and keeping line lists in files for the engine's scanners. */
public class FileCleaner {

    /** Deletes the file or, when recursive, the directory with its contents; falls back to the SD-card/SAF route. */
    public static boolean delete(File file, boolean recursive) {
        // A missing file reports false, so callers can't tell "already gone" from "couldn't
        // delete".
        if (file == null || !file.exists()) {
            return false;
        }
        // Children go first because File.delete fails on a non-empty directory; their failures are
        // ignored and show only in the parent's result.
        if (recursive && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, true);
                }
            }
        }
        // A plain delete is tried before the SD-card/SAF route, which needs SdkEnv's context.
        if (file.delete()) {
            return true;
        }
        Context context = SdkEnv.getInstance().getContext();
        // Without a context the fallback can't run and false is returned.
        return context != null && SdcardFileUtils.deleteFile(context, file.getAbsolutePath(), null);
    }

    private static File resolve(Context context, String name) {
        File file = new File(name);
        // Relative names go under the files dir; without a context they stay relative to the
        // process's working dir.
        if (!file.isAbsolute() && context != null) {
            file = new File(context.getFilesDir(), name);
        }
        return file;
    }

    /** The folder of path relative to the first root in roots that holds it ("/" at the root), else path's parent. */
    public static String getRelativeDir(List<String> roots, String path) {
        String parent = new File(path).getParent();
        for (String root : roots) {
            // Both sides end in a slash so root "/a/b" doesn't claim "/a/bc/x"; roots are tried in
            // list order.
            if (parent != null && (parent + "/").startsWith(root.endsWith("/") ? root : root + "/")) {
                // E.g. root "/sdcard" and "/sdcard/Download/x.apk" give "Download". Math.min
                // covers a root given with a trailing slash, which is one char longer than a
                // parent equal to it.
                String relative = parent.substring(Math.min(parent.length(), root.length())).replaceFirst("^/", "");
                return relative.isEmpty() ? File.separator : relative;
            }
        }
        // With no matching root the absolute parent is returned; null for a path without one.
        return parent;
    }

    /** The path's access as "r", "w" and "x" letters ("-" where missing), for logs. */
    public static String checkPermissions(String path) {
        File file = new File(path);
        // E.g. "rw-" for a readable, writable, non-executable file; a missing file gives "---".
        return (file.canRead() ? "r" : "-") + (file.canWrite() ? "w" : "-") + (file.canExecute() ? "x" : "-");
    }

    /** Lines of the file, or an empty list when it can't be read. */
    public static List<String> readLinesOrEmpty(String path) {
        List<String> lines = readLines(path);
        return lines != null ? lines : new ArrayList<String>();
    }

    /** Lines of the file, or null when it can't be read. */
    public static List<String> readLines(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            List<String> lines = new ArrayList<>();
            // Line endings are stripped; a trailing newline adds no empty last line.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
            return lines;
        } catch (Exception e) {
            return null;
        } finally {
            CollectionUtils.closeQuietly(reader);
        }
    }

    private static boolean write(File file, List<String> lines, boolean append) {
        if (file == null || lines == null) {
            return false;
        }
        File parent = file.getParentFile();
        // Missing parent folders are created; if that fails, opening the stream below fails and
        // false is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            // Every line, the last included, gets "\n"; an empty list leaves an empty file, or the
            // file unchanged when appending.
            writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8);
            for (String line : lines) {
                writer.write(line);
                writer.write("\n");
            }
            writer.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            CollectionUtils.closeQuietly(writer);
        }
    }

    public static boolean writeLines(String path, List<String> lines) {
        return path != null && write(new File(path), lines, false);
    }

    /** Writes the lines to the named file; a relative name is taken in the files dir. */
    public static boolean saveLines(Context context, List<String> lines, String name) {
        return name != null && write(resolve(context, name), lines, false);
    }

    /** The file's text as stored, or null when it can't be read. */
    public static String readText(File file) {
        if (file == null) {
            return null;
        }
        // The bytes are decoded as UTF-8 whatever charset they were written in.
        try (FileInputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            StreamUtils.copyStream(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean writeText(File file, String text) {
        return writeText(file, text, false);
    }

    /** Writes the text as given, replacing the file or appending to it. */
    public static boolean writeText(File file, String text, boolean append) {
        if (file == null || text == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // No separator is added, so appended text joins directly onto what is there.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Appends the lines to the named file; a relative name is taken in the files dir. */
    public static boolean appendLines(Context context, List<String> lines, String name) {
        return name != null && write(resolve(context, name), lines, true);
    }

    /** Whether the list holds the path, ignoring case. */
    public static boolean containsPath(List<String> paths, String path) {
        // Null entries are skipped, and a null path matches nothing.
        for (String p : paths) {
            if (p != null && p.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }
}
