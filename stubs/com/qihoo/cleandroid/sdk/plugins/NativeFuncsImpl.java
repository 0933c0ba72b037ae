/*
 * Besides the getInstance singleton, only native_f16 does work: it lists one directory level
 * through File.listFiles, whose order is unspecified, so when maxFiles is below the entry count
 * the kept entries and the totals, which cover only them, can vary. An unlistable path, or a name
 * too long for writeUTF, gives null; subdirectories get length 0 and add nothing to the size.
 */
package com.qihoo.cleandroid.sdk.plugins;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.plugins.INativeFuncs;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Stands in for the engine's native library (its INativeFuncs implementation), which is not
 * available. Directory listing (f16) is done in plain Java over java.io.File, in the record form
 * FileScanner.readFileList decodes. The native path database (f20001-f20019), the byte codecs
 * (f10000, f10001, f30001, f30002) and the remaining natives have no Java counterpart here: they
 * answer as a loaded library with an empty database does (0, null, false).
 */
public class NativeFuncsImpl implements INativeFuncs {
    private static NativeFuncsImpl instance;

    public static synchronized NativeFuncsImpl getInstance(Context context) {
        if (instance == null) {
            instance = new NativeFuncsImpl();
        }
        return instance;
    }

    public boolean tryLoadNativeLib() {
        return true;
    }

    public boolean nativeLibLoaded() {
        return true;
    }

    public void native_f32(boolean notUseSparseFileLength) {
    }

    /** Total file size (long), directory count (long), entry count (int), then name, type (0 directory, 1 file), length, time in ms. */
    public byte[] native_f16(String path, int maxFiles) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        int n = Math.min(files.length, maxFiles);
        long size = 0L;
        long dirs = 0L;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream entries = new DataOutputStream(bytes);
            for (int i = 0; i < n; i++) {
                File f = files[i];
                boolean dir = f.isDirectory();
                entries.writeUTF(f.getName());
                entries.writeInt(dir ? 0 : 1);
                entries.writeLong(dir ? 0L : f.length());
                entries.writeLong(f.lastModified());
                if (dir) {
                    dirs++;
                } else {
                    size += f.length();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream head = new DataOutputStream(out);
            head.writeLong(size);
            head.writeLong(dirs);
            head.writeInt(n);
            head.write(bytes.toByteArray());
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public boolean native_f18(String path) {
        return false;
    }

    public int native_f25(int id) {
        return 0;
    }

    public String native_f26(long p) {
        return "";
    }

    public String native_f27(long id) {
        return "";
    }

    public byte[] native_f10000(byte[] data, int start, int length, boolean enable) {
        return null;
    }

    public byte[] native_f10001(byte[] data, int start, int length, int mode, boolean enable) {
        return null;
    }

    public int native_f20001(String name) {
        return 0;
    }

    public void native_f20002(int id) {
    }

    public boolean native_f20003(String path, byte[] data) {
        return false;
    }

    public boolean native_f20004(int id, String name) {
        return false;
    }

    public byte[] native_f20005(int id, byte[] data) {
        return null;
    }

    public byte[] native_f20006(int id, String name) {
        return null;
    }

    public byte[] native_f20007(int id) {
        return null;
    }

    public byte[] native_f20008(int id, int length) {
        return null;
    }

    public byte[] native_f20009(int id) {
        return null;
    }

    public byte[] native_f20010(int id, String name) {
        return null;
    }

    public long native_f20011(int id) {
        return 0L;
    }

    public void native_f20012(int id) {
    }

    public long native_f20013(int id) {
        return 0L;
    }

    public void native_f20014(int id, byte[] data) {
    }

    public void native_f20015(int id, int offset, byte[] data) {
    }

    public void native_f20016(int id, String name, byte[] data) {
    }

    public void native_f20017(int id) {
    }

    public void native_f20018(int id) {
    }

    public boolean native_f20019(int id) {
        return false;
    }

    public boolean native_f30001(byte[] data) {
        return false;
    }

    public byte[] native_f30002(byte[] data) {
        return null;
    }

    public int native_f40001() {
        return 0;
    }

    public int native_f40002(int method, Object target, byte[] args) {
        return -1;
    }

    public void native_f40003(int id) {
    }

    public void native_f40023(boolean enable) {
    }

    public void native_f40024(int id) {
    }
}
