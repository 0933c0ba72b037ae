/*
 * Declares native calls as plain Java methods, so callers reach the native library only through an
 * object that implements this interface. Most of the numbered calls take an int id, a path or
 * name, or bytes, and the two load methods report on the library itself.
 */
package com.qihoo.cleandroid.sdk.i.plugins;

/** The engine's native functions: directory listing, the path database and byte codecs. */
public interface INativeFuncs {
    boolean tryLoadNativeLib();

    boolean nativeLibLoaded();

    void native_f32(boolean notUseSparseFileLength);

    byte[] native_f16(String path, int maxFiles);

    boolean native_f18(String path);

    int native_f25(int id);

    String native_f26(long p);

    String native_f27(long id);

    /**
     * These byte calls take an array with a start offset and a length rather than a whole array,
     * so a slice can be passed in place.
     */
    byte[] native_f10000(byte[] data, int start, int length, boolean enable);

    byte[] native_f10001(byte[] data, int start, int length, int mode, boolean enable);

    int native_f20001(String name);

    void native_f20002(int id);

    boolean native_f20003(String path, byte[] data);

    boolean native_f20004(int id, String name);

    byte[] native_f20005(int id, byte[] data);

    byte[] native_f20006(int id, String name);

    byte[] native_f20007(int id);

    byte[] native_f20008(int id, int length);

    byte[] native_f20009(int id);

    byte[] native_f20010(int id, String name);

    long native_f20011(int id);

    void native_f20012(int id);

    long native_f20013(int id);

    void native_f20014(int id, byte[] data);

    void native_f20015(int id, int offset, byte[] data);

    void native_f20016(int id, String name, byte[] data);

    void native_f20017(int id);

    void native_f20018(int id);

    boolean native_f20019(int id);

    boolean native_f30001(byte[] data);

    byte[] native_f30002(byte[] data);

    int native_f40001();

    int native_f40002(int method, Object target, byte[] args);

    void native_f40003(int id);

    void native_f40023(boolean enable);

    void native_f40024(int id);
}
