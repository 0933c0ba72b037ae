/*
 * Keeps process-wide settings for a photo SDK in static fields that static setters write, and
 * hands out feature objects through one lazily created instance. Creating that instance tries to
 * load the native library. queryInterface then throws unless the library reports loaded and a
 * non-empty unique ID is set, so setUniqueId must be called before any query. Similar-photo
 * requests go to PhotoSimilarImpl, while both compress interfaces share one PhotoCompressor whose
 * reference count rises on each request. handleException records a failure in statistics and then
 * passes it to the registered crash callback.
 */
package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.IDeleteFunc;
import com.qihoo.cleandroid.sdk.i.IHeifDecode;
import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.i.photocrash.ICrashCallback;
import com.qihoo.cleandroid.sdk.mobilesmart.impl.PhotoSimilarImpl;
import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist;

import pritania.sdk.StatisticsUploader;
import pritania.sdk.PicStatsConfig;
import pritania.sdk.PhotoCompressor;
import pritania.sdk.Logger2;

public class PritaNia {

    public static final int LOG_LEVEL_NONE = 0;
    public static final int LOG_LEVEL_BEHAVIOR = 1;
    public static final int LOG_LEVEL_FULL = 2;
    public static final int CLOUD_SERVER_DEFAULT = 0;
    public static final int CLOUD_SERVER_UNIVERSAL = 1;
    public static final int CLOUD_SERVER_EU = 2;
    public static final int CLOUD_SERVER_USA = 3;
    public static final boolean HW_COMPILE = true;
    /**
     * Created once by getInstance; it keeps the context of whichever caller got there first.
     */
    public static PritaNia instance;
    public static int sCloudServer = CLOUD_SERVER_DEFAULT;
    public static boolean netWorkEnable = true;
    public static boolean sNativeLoadCustom = false;
    public static INativeLoader sNativeLoader;
    public static String sLogTag = "clear_sdk_photo";
    public static String sUniqueId = "";
    public static boolean sIgnoreNoTimePhoto;
    public static boolean photoSimilarUseCache;
    public static boolean sAutoStatEnable = true;
    public static IDeleteFunc sDeleteFunction;
    public static IHeifDecode sHeifDecode;

    public static ICrashCallback crashCallback;

    /**
     * Fixed at construction and passed to every feature object that queryInterface creates.
     */
    public final Context context;
    public static final Object lock = new Object();

    public interface INativeLoader {
        boolean loadNativeLibrary(Context context, String name);
    }

    public PritaNia(Context ctx) {
        this.context = ctx;
        PhotoSimilarAssist.tryLoadNativeLib(ctx);
    }

    public static void setNativeLoad(INativeLoader callback) {
        sNativeLoader = callback;
    }

    public static void setTagName(String tag) {
        sLogTag = tag;
    }

    public static void setNetWorkEnable(boolean enable) {
        netWorkEnable = enable;
    }

    /**
     * True gives full logging and false turns logging off, so the behavior-only level can be
     * chosen only through setDebugLevel.
     */
    public static void setLogSwitch(boolean enable) {
        setDebugLevel(enable ? LOG_LEVEL_FULL : LOG_LEVEL_NONE);
    }

    public static void setDebugLevel(int level) {
        Logger2.level = level;
    }

    public static String getVersionName() {
        return "1.8.9";
    }

    public static void setAuthorCode(String code) {
    }

    public static void setNativeLoadCustom(boolean isCustom) {
        sNativeLoadCustom = isCustom;
    }

    public static void setIgnoreNoTimePhoto(boolean ignoreNoTimePhoto) {
        sIgnoreNoTimePhoto = ignoreNoTimePhoto;
    }

    public static void setPhotoSimilarUseCache(boolean enable) {
        photoSimilarUseCache = enable;
    }

    public static void setUniqueId(String id) {
        sUniqueId = id;
    }

    public static void setAutoStatisticsEnable(boolean enable) {
        sAutoStatEnable = enable;
    }

    public static boolean isNetWorkEnable() {
        return netWorkEnable;
    }

    public static boolean isPhotoSimilarUseCache() {
        return photoSimilarUseCache;
    }

    public static void setDeleteFunc(IDeleteFunc deleteFunction) {
        sDeleteFunction = deleteFunction;
    }

    public static void setHeifDecode(IHeifDecode decode) {
        sHeifDecode = decode;
    }

    public static void setCloudServer(int cloudServer) {
        sCloudServer = cloudServer;
    }

    /**
     * A null callback is ignored, so a callback that is already registered cannot be cleared
     * through this setter.
     */
    public static void setCrashCallback(ICrashCallback callback) {
        if (callback == null) {
            return;
        }
        crashCallback = callback;
    }

    /**
     * Each step catches its own failures, so a failing statistics upload still lets the callback
     * run. The callback step catches only Exception, so an Error thrown by the callback still
     * reaches the caller.
     */
    public static void handleException(Context ctx, int threadType, int actionId, int eventCode,
            Throwable throwable) {
        try {
            String eventName = PicStatsConfig.buildStatsKey(actionId, eventCode);
            StatisticsUploader.reportException(ctx, eventName, throwable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reading the static field once into a local means the null check and the call use the
        // same reference, even if setCrashCallback runs at the same time.
        ICrashCallback callback = crashCallback;
        if (callback != null) {
            try {
                callback.handleException(threadType, actionId, eventCode, throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The check is repeated inside the lock so that two threads racing past the first check still
     * build only one instance. Contexts passed on later calls are ignored.
     */
    public static PritaNia getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PritaNia(context);
                }
            }
        }
        return instance;
    }

    public Object queryInterface(Class<?> ifclass) {
        // Both guards throw SecurityException before any lookup, so a missing library or an empty
        // unique ID never yields a partly working object.
        if (PhotoSimilarAssist.isNativeLibLoaded() == false) {
            throw new SecurityException("clear_sdk so not native loaded ");
        }
        if (TextUtils.isEmpty(sUniqueId)) {
            throw new SecurityException(
                    "clear_sdk_photo Unique ID is not set. Please set it. Note: Please ensure the uniqueness of the device.");
        }
        // Interfaces are matched by their fully qualified class name, compared as a string.
        String rcname = ifclass.getName();
        Logger2.log(1, "queryInterface: " + rcname);
        if (rcname.equals(IPhotoSimilar.class.getName())) {
            return PhotoSimilarImpl.getInstance(this.context, "");
        } else if (rcname.equals(IPhotoCompressBase.class.getName()) || rcname.equals(IPhotoCompress.class.getName())) {
            // shared compressor instance, counted per request
            Context ctx = this.context;
            // Each request increments sRefCount under the shared lock, even when the compressor
            // already exists. For example, three requests produce one instance and a count of 3.
            synchronized (PhotoCompressor.sLock) {
                PhotoCompressor.sRefCount++;
                if (PhotoCompressor.sInstance == null) {
                    PhotoCompressor.sInstance = new PhotoCompressor(ctx);
                }
                return PhotoCompressor.sInstance;
            }
        }

        // Any other interface class gets null rather than an exception, so callers must check the
        // result before using it.
        return null;
    }
}
