/*
 * Static facade over one INativeFuncs instance, fetched once from SdkEnv and kept in a volatile
 * field. Each public wrapper except loadNativeLib and getLibMode checks isNativeLoaded and
 * forwards to one native function only when it returns true. Otherwise the wrapper returns a fixed
 * fallback (null, false, 0, 0L, an empty string or -1) or does nothing. So until loadNativeLib
 * succeeds, callers such as FileScanner and MiscInvoker see only those fallbacks.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.plugins.INativeFuncs;

import java.util.concurrent.locks.ReentrantLock;

public class NativeBridge {
    private static final String TAG = "de";
    /**
     * Guards the first lookup of nativeFuncs, so that concurrent first callers don't each query
     * SdkEnv.
     */
    private static final ReentrantLock LOCK = new ReentrantLock();
    /**
     * volatile makes a value set under the lock visible to threads that read it without taking the
     * lock.
     */
    private static volatile INativeFuncs nativeFuncs = null;

    /**
     * Returns false when no INativeFuncs is available or tryLoadNativeLib fails. After a
     * successful load it passes SdkEnv.notUseSparseFileLength to native_f32 before returning true.
     */
    public static boolean loadNativeLib(Context ctx) {
        boolean ret = false;
        INativeFuncs f = getNativeFuncs();
        if (f != null) {
            ret = f.tryLoadNativeLib();
            if (ret) {
                f.native_f32(SdkEnv.notUseSparseFileLength);
            }
        }
        return ret;
    }

    /**
     * Returns 1 when fusePassthroughSwitch is set, otherwise 0. The same flag makes FileScanner
     * rewrite paths before the native listing.
     */
    public static int getLibMode() {
        return SdkEnv.fusePassthroughSwitch ? 1 : 0;
    }

    /**
     * Returns null rather than throwing when the library is not loaded. The other array-returning
     * wrappers behave the same way.
     */
    public static byte[] getNativeBytes(int id) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20007(id);
        } else {
            return null;
        }

    }

    /**
     * Double-checked lookup: the outer check skips the lock once a value is set, and the inner
     * check stops a second thread from fetching again. If SdkEnv yields null, every later call
     * takes the lock and asks again.
     */
    private static INativeFuncs getNativeFuncs() {
        if (nativeFuncs == null) {
            try {
                LOCK.lock();
                if (nativeFuncs == null) {
                    nativeFuncs = SdkEnv.getInstance().getNativeFuncs();
                }
            } catch (Throwable e) {
                // a failing lookup leaves nativeFuncs unset
            }
            LOCK.unlock();
        }
        return nativeFuncs;
    }

    public static long getNativeLong(int id) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20011(id);
        } else {
            return 0L;
        }
    }

    /**
     * Like the other void wrappers, it silently does nothing when the library is not loaded.
     */
    public static void clearNativeSlot(int id) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f20012(id);
        }
    }

    public static long getNativeCounter(int id) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20013(id);
        } else {
            return 0L;
        }
    }

    public static void resetNativeSlot(int id) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f20017(id);
        }
    }

    public static void releaseNativeSlot(int id) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f20018(id);
        }
    }

    public static boolean checkNativeFlag(int id) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20019(id);
        } else {
            return false;
        }
    }

    public static void disableNativeFeature(int id) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f40003(id);
        }
    }

    public static void enableNativeFeature(int id) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f40024(id);
        }
    }

    /**
     * Returns an empty string instead of null when the library is not loaded, so callers can use
     * the result without a null check.
     */
    public static String getNativeText(long id) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f27(id);
        } else {
            return "";
        }
    }

    public static byte[] getNativeBytesForName(int id, String name) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20010(id, name);
        }
        return null;

    }

    /**
     * Every call fetches the functions and asks nativeLibLoaded afresh; it returns false when no
     * INativeFuncs could be obtained.
     */
    public static boolean isNativeLoaded() {
        INativeFuncs f = getNativeFuncs();
        if (f != null) {
            return f.nativeLibLoaded();
        } else {
            return false;
        }
    }

    public static int getNativeIndex(String name) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20001(name);
        }
        return 0;

    }

    public static int getNativeCount() {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f40001();
        }
        return 0;

    }

    /**
     * FileScanner.readFileList decodes the buffer returned here, and a null result makes that
     * listing return null.
     */
    public static byte[] getNativeData(String path, int maxFiles) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f16(path, maxFiles);
        }
        return null;

    }

    public static void resetNativeState(int id) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f20002(id);
        }
    }

    public static byte[] getNativeBlock(int id) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20009(id);
        }
        return null;

    }

    public static boolean checkNativePath(String path) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f18(path);
        }
        return false;

    }

    public static byte[] getNativeBytesWithName(int id, String name) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20006(id, name);
        }
        return null;

    }

    public static int getNativeValue(int id) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f25(id);
        }
        return 0;

    }

    public static void setNativeBytes(int id, byte[] data) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f20014(id, data);
        }

    }

    public static String getNativeString(long p) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f26(p);
        }
        return "";

    }

    public static byte[] transformNativeBytes(byte[] data) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f30002(data);
        }
        return null;

    }

    public static byte[] processNativeBytes(byte[] data, int start, int length, boolean enable) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f10000(data, start, length, enable);
        }
        return null;

    }

    public static byte[] processNativeBytesEx(byte[] data, int start, int length, int mode, boolean enable) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f10001(data, start, length, mode, enable);
        }
        return null;
    }

    public static boolean storeNativeBytes(String path, byte[] data) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20003(path, data);
        } else {
            return false;
        }
    }

    public static boolean storeNativeNamed(int id, String name) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20004(id, name);
        } else {
            return false;
        }
    }

    public static byte[] exchangeNativeBytes(int id, byte[] data) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20005(id, data);
        }
        return null;

    }

    public static byte[] fetchNativeBytes(int id, int length) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f20008(id, length);
        }
        return null;

    }

    public static void writeNativeBytes(int id, int offset, byte[] data) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f20015(id, offset, data);
        }
    }

    public static void writeNativeNamed(int id, String name, byte[] data) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f20016(id, name, data);
        }
    }

    /**
     * MiscInvoker sets uploadonce only when this returns true, and false is also returned when the
     * library is not loaded.
     */
    public static boolean verifyNativeBytes(byte[] data) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f30001(data);
        }
        return false;

    }

    /**
     * Falls back to -1 when the library is not loaded, unlike the int wrappers that return 0.
     */
    public static int invokeNativeObject(int method, Object target, byte[] args) {
        if (NativeBridge.isNativeLoaded()) {
            return NativeBridge.getNativeFuncs().native_f40002(method, target, args);
        }
        return -1;

    }

    public static void setNativeOption(boolean enable) {
        if (NativeBridge.isNativeLoaded()) {
            NativeBridge.getNativeFuncs().native_f40023(enable);
        }
    }
}
