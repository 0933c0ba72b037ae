package com.ralrobex.expert.lib.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Small file reads, moves and deletes. */
public final class FileOps {
    /** The file's first line, trimmed; null when it cannot be read. */
    public static String readFile(String path) {
        // FileReader uses the platform default charset, and only the first line is read.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            // An empty file also gives null, the same as an unreadable one.
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }

    /** The first line of the file that starts with the key; null when none does. */
    public static String readProperty(String path, String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // This is a plain prefix test: key "a" also matches "ab=1". The whole line comes
                // back, key included.
                if (line.startsWith(key)) {
                    return line;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    public static boolean deleteFile(String path) {
        // False when the file is absent or cannot be deleted, and a directory that still has files
        // is not removed.
        return new File(path).delete();
    }

    /** Moves the file, copying it when a rename across volumes fails. */
    public static boolean moveFile(String from, String to) {
        File src = new File(from);
        File dst = new File(to);
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            // Creates missing parent folders so that both the rename and the copy have a place to
            // land.
            parent.mkdirs();
        }
        // Rename is tried first because it is immediate within one volume; it fails across
        // volumes.
        if (src.renameTo(dst)) {
            return true;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy leaves the source in place and returns false.
            return false;
        }
        // The copy is complete, so the result now depends on removing the source; false here can
        // mean both files exist.
        return src.delete();
    }
}
