/*
 * Dispatches string-named requests to handlers, each of which fills an IMiscHelper.InvokeRet with
 * results in its outs Bundle. A code of -1 means an unknown or invalid request and 0 means the
 * request was handled. Handlers return writable storage paths, list a directory through
 * FileScanner, classify a file by extension, build a device payload checked by NativeBridge, and
 * back up or restore caches through SystemCacheCleaner. The listing and payload handlers first
 * call NativeBridge.loadNativeLib, and proceed past that call only when it returns true.
 */
package clear.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.IMiscHelper;
import com.qihoo.cleandroid.sdk.i.JniFileInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * 其他功能
 */
public class MiscInvoker {
    private final static String TAG = "dg";

    private final Context context;

    public MiscInvoker(Context context) {
        this.context = context;
    }

    /**
     * A null or empty method, or a name matching no branch, returns ret with code -1 and no outs.
     * Names are matched exactly and with case.
     */
    public IMiscHelper.InvokeRet handleRequest(String method, Bundle args) {
        IMiscHelper.InvokeRet ret = new IMiscHelper.InvokeRet();
        ret.code = -1;
        if (TextUtils.isEmpty(method)) {
            return ret;
        } else {
            if ("getCanWriteStoragePathList".equals(method)) {
                return this.getWritableStoragePaths(method, args, ret);
            }
            if ("listFiles".equals(method)) {
                return this.listFilesBundle(method, args, ret);
            }
            if ("getFileType".equals(method)) {
                return this.getFileTypeBundle(method, args, ret);
            }
            if ("DS".equals(method)) {
                return this.uploadDeviceInfo(method, args, ret);
            }
            // Backup and restore each return a fresh ret with code 0 and no outs, whatever the
            // cleaner call did.
            if ("bakADC".equals(method)) {
                IMiscHelper.InvokeRet ret1 = new IMiscHelper.InvokeRet();
                ret1.code = 0;
                SystemCacheCleaner.backupCaches(this.context, null, null);
                return ret1;
            } else {
                if ("rsADC".equals(method)) {
                    IMiscHelper.InvokeRet ret1 = new IMiscHelper.InvokeRet();
                    ret1.code = 0;
                    SystemCacheCleaner.restoreFromBackup(this.context, null, null);
                    return ret1;
                } else {
                    return ret;
                }
            }
        }
    }

    /**
     * args is not read. outs always gets a files list from StoragePathManager.
     */
    private IMiscHelper.InvokeRet getWritableStoragePaths(String method, Bundle args, IMiscHelper.InvokeRet ret) {
        if (ret == null) {
            return ret;
        }
        StoragePathManager provider = new StoragePathManager(this.context);
        ArrayList<String> files = provider.getPaths();
        ret.code = 0;
        ret.outs = new Bundle();
        ret.outs.putStringArrayList("files", files);
        return ret;
    }

    /**
     * The code stays -1 when args is null or path is empty. Otherwise the code is 0 and outs
     * always has a files list, which stays empty if the native library fails to load or the
     * listing is null.
     */
    private IMiscHelper.InvokeRet listFilesBundle(String method, Bundle args, IMiscHelper.InvokeRet ret) {
        if (args == null) {
            return ret;
        } else {
            String path = args.getString("path");
            if (TextUtils.isEmpty(path)) {
                return ret;
            } else {
                // The default is 2000. FileScanner raises native requests below 30000 to 30000 and
                // may serve a cached list for the path, so the returned count is not bounded by
                // max.
                int max = args.getInt("max", 2000);
                ret.code = 0;
                ret.outs = new Bundle();
                ArrayList<Bundle> list = new ArrayList<Bundle>();
                ret.outs.putParcelableArrayList("files", list);
                if (NativeBridge.loadNativeLib(this.context)) {
                    List<JniFileInfo> fileInfos = FileScanner.listFiles(path, max);
                    if (fileInfos != null) {
                        for (JniFileInfo fileInfo : fileInfos) {
                            // Each entry's Bundle keys match the JniFileInfo field names, so
                            // callers read mName, mType, mLength and mTime.
                            Bundle item = new Bundle();
                            item.putString("mName", fileInfo.mName);
                            item.putInt("mType", fileInfo.mType);
                            item.putLong("mLength", fileInfo.mLength);
                            item.putLong("mTime", fileInfo.mTime);
                            list.add(item);
                        }

                    }
                }
                return ret;
            }
        }
    }

    /**
     * The code is -1 when args is null or file is empty. Otherwise it is 0, and type holds the
     * name for extension types 0 to 5, or UNKNOWN for any other value FileTypeDetector returns.
     */
    private IMiscHelper.InvokeRet getFileTypeBundle(String method, Bundle args, IMiscHelper.InvokeRet ret) {
        if (ret == null) {
            return ret;
        } else if (args == null) {
            return ret;
        } else {
            String file = args.getString("file");
            if (TextUtils.isEmpty(file)) {
                return ret;
            } else {
                ret.code = 0;
                ret.outs = new Bundle();
                int type = FileTypeDetector.typeOfExtension(file);
                if (type == 0) {
                    ret.outs.putString("type", "IMAGE");
                } else if (type == 1) {
                    ret.outs.putString("type", "MUSIC");
                } else if (type == 2) {
                    ret.outs.putString("type", "VEDIO");
                } else if (type == 3) {
                    ret.outs.putString("type", "APK");
                } else if (type == 4) {
                    ret.outs.putString("type", "DOCUMENT");
                } else if (type == 5) {
                    ret.outs.putString("type", "FONT");
                } else {
                    ret.outs.putString("type", "UNKNOWN");
                }

                return ret;
            }
        }
    }

    /**
     * The code is 0 and uploadonce false from the start, so every early exit reports the request
     * as handled with uploadonce false. Only a payload accepted by verifyNativeBytes sets it to
     * true.
     */
    private IMiscHelper.InvokeRet uploadDeviceInfo(String method, Bundle args, IMiscHelper.InvokeRet ret) {
        ret.code = 0;
        ret.outs = new Bundle();
        ret.outs.putBoolean("uploadonce", false);
        if (!NativeBridge.loadNativeLib(this.context)) {
            return ret;
        } else if (!DeviceInfo.isWifiAvailable(this.context)) {
            return ret;
        } else {
            StringBuilder builder = new StringBuilder();
            // listPath is built from the context by the two helper calls. loadRules must succeed
            // before the two rule lists are read below.
            androidx.media3.common.util.g_2.u(this.context, builder);
            String listPath = android.support.v4.media.h_2.q(builder, File.separator, "o_c_p_l.dat");
            RuleListCache store = new RuleListCache(this.context, "o_c_p_l.dat", listPath);
            if (!store.loadRules()) {
                return ret;
            } else {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                if (externalStorageDirectory == null) {
                    return ret;
                } else {
                    ByteArrayOutputStream byteStream = null;
                    DataOutputStream dataStream = null;
                    byte[] payload = null;

                    // The payload holds six UTF strings: mid, imei, the files dir, the two data
                    // file names and the external storage path. Then come five fixed ints, then
                    // the whitelist count and entries, then the blacklist count and entries.
                    try {
                        byteStream = new ByteArrayOutputStream(8192);
                        dataStream = new DataOutputStream(byteStream);
                        // A missing mid or imei makes writeUTF throw on null, and so does a null
                        // args. The catch then leaves payload null, and the method returns with
                        // uploadonce false.
                        dataStream.writeUTF(args.getString("mid"));
                        dataStream.writeUTF(args.getString("imei"));
                        dataStream.writeUTF(this.context.getFilesDir().getAbsolutePath());
                        dataStream.writeUTF("o_c_m_db1.dat");
                        dataStream.writeUTF("o_c_p_l.dat");
                        dataStream.writeUTF(externalStorageDirectory.getAbsolutePath());
                        dataStream.writeInt(0x40000);
                        dataStream.writeInt(5);
                        dataStream.writeInt(3);
                        dataStream.writeInt(300);
                        dataStream.writeInt(3000);
                        // TreeSet iteration is sorted, so the same rule lists always produce the
                        // same payload bytes.
                        TreeSet<String> primaryPaths = store.getWhiteList();
                        dataStream.writeInt(primaryPaths.size());
                        Iterator<String> iterator = primaryPaths.iterator();

                        String entry;
                        while (iterator.hasNext()) {
                            entry = iterator.next();
                            dataStream.writeUTF(entry);
                        }

                        TreeSet<String> secondaryPaths = store.getBlackList();
                        dataStream.writeInt(secondaryPaths.size());
                        iterator = secondaryPaths.iterator();

                        while (iterator.hasNext()) {
                            entry = iterator.next();
                            dataStream.writeUTF(entry);
                        }

                        // The bytes are taken only after the flush, so every field written above
                        // ends up in payload.
                        dataStream.flush();
                        payload = byteStream.toByteArray();
                    } catch (Throwable e) {
                        ;
                    } finally {
                        try {
                            if (dataStream != null) {
                                dataStream.close();
                            }

                            if (byteStream != null) {
                                byteStream.close();
                            }
                        } catch (Exception e) {
                            ;
                        }

                    }

                    if (payload == null) {
                        return ret;
                    } else {
                        if (NativeBridge.verifyNativeBytes(payload)) {
                            ret.outs.putBoolean("uploadonce", true);
                        }

                        return ret;
                    }
                }
            }
        }
    }
}
