/*
 * Works out which storage roots can be cleaned and how files on them get deleted. getPaths lazily
 * runs filterStorageDevices, which keeps roots the app can write directly. For the other roots it
 * tries a mount helper (with an optional remount), then a storage provider check, then the media
 * store. Each success sets the shared mode field plus rootPath or writablePaths. deleteFile,
 * clearDirectory, isInStoragePath and isExcluded dispatch on that state: modes 1 and 3 use the
 * helper, 2 a FileDeleter, 4 SdcardFileUtils and 5 MediaStoreHelper. Only one mode is held, so the
 * last root that sets it decides for all.
 */
package clear.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.OpLog;
import com.qihoo.cleandroid.sdk.utils.StorageDeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class StoragePathManager {
    private static final String TAG = "";
    protected Context context = null;
    public ArrayList<String> paths = null;
    /**
     * Roots reachable only through the media store; the list is rebuilt on each filter pass and
     * used for prefix matching and exclusion.
     */
    private ArrayList<String> writablePaths = null;
    private String rootPath = "";
    private String replacementPath = "";
    private MountHelper mountHelper = null;
    private int mode = 0;
    private boolean helperReady = false;
    FileDeleter fileDeleter = null;

    public StoragePathManager(Context context) {
        this.context = context;

    }

    private synchronized ArrayList<String> filterStorageDevices() {
        ArrayList<String> defaultDevices = null;
        defaultDevices = StorageDeviceUtils.getInternalAndExternalSDPath(context);
        // testPermission
        writablePaths = new ArrayList<String>();
        if (defaultDevices != null && defaultDevices.size() != 0) {
            // Walks backwards so that remove(i) never shifts an index still to be visited.
            for (int i = defaultDevices.size() - 1; i >= 0; i--) {
                String path = defaultDevices.get(i);

                // testPermission
                boolean canWrite = canWriteTo(path);

                if (SdkConfig.forced) {
                    OpLog.log(2, TAG, "testPermission path = (" + path + ") canWrite = (" + canWrite + ")", "clear_sdk_trash_clear");
                }

                // Directly writable roots are kept and leave mode untouched; the others must pass
                // one fallback or are removed.
                if (!canWrite) {
                    boolean passed = false;
                    passed = probeDevice(path);
                    if (!passed) {
                        passed = isWritableByProvider(path);
                        if (passed) {
                            mode = 4;
                            this.rootPath = path;
                        }
                    }
                    if (!passed) {
                        passed = isMediaStoreDevice(path);
                        if (passed) {
                            mode = 5;
                            if (writablePaths != null) {
                                writablePaths.add(path);
                            }
                        }
                    }
                    if (!passed) {
                        defaultDevices.remove(i);
                        OpLog.log(1, TAG, "getDevice,remove: " + path, "clear_sdk_trash_clear");
                    } else {
                        // Media-store roots leave the returned list but stay in writablePaths, so
                        // getPaths does not return them while isInStoragePath and isExcluded still
                        // see them.
                        if (mode == 5) {
                            defaultDevices.remove(i);
                            OpLog.log(1, TAG, "getDevice,remove: (" + path + ")" + " by media provider", "clear_sdk_trash_clear");
                        }
                    }
                }
            }
        }
        return defaultDevices;
    }

    private boolean probeDevice(String path) {
        boolean passed = false;
        initHelper();
        if (mountHelper != null) {
            try {
                passed = mountHelper.canWrite(path);
                if (passed) {
                    mode = 1;
                    this.rootPath = path;
                } else {
                    // The last path segment names the mount to remount, so '/storage/ABCD-1234'
                    // gives 'ABCD-1234'; a path that splits into fewer than two parts skips this
                    // branch.
                    String[] paths = path.split("/");
                    if (paths.length > 1) {
                        String lastPath = paths[paths.length - 1];
                        if (remountForPath(lastPath)) {
                            // remountForPath only reports that commands were issued, so
                            // writability is tested again, first directly and then through the
                            // helper.
                            passed = canWriteTo(path);

                            if (!passed) {
                                passed = mountHelper.canWrite(path);
                                if (passed) {
                                    mode = 1;
                                    this.rootPath = path;
                                } else {
                                    // The final fallback records mode 3 with rootPath and a
                                    // replacement path built from the segment; passed reflects
                                    // whether the helper can write that replacement.
                                    String replacePath = "" + lastPath;
                                    passed = mountHelper.canWrite(replacePath);
                                    mode = 3;
                                    this.rootPath = path;
                                    this.replacementPath = replacePath;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // The helper is released after every probe; later deletes set it up again because
            // release clears helperReady.
            release();
        }
        return passed;
    }

    private boolean remountForPath(String path) {
        final ApiLevelChecker checker = new ApiLevelChecker();
        if (checker.isSupported()) {
            final ArrayList<String> cmds = new ArrayList<String>();
            cmds.add("");
            // Without a matching /proc/mounts line, no command is run.
            String[] entries = findMountEntries("" + path);
            if (entries == null) {
                return false;
            }
            // Example: device '/dev/block/x' and mount point '/mnt/x' give 'mount -o remount,rw
            // /dev/block/x /mnt/x'.
            String cmd = "mount -o remount,rw " + entries[0] + " " + entries[1];
            cmds.add(cmd);
            checker.runCommands(context, "", cmds, 10000L);
            // true means the commands were submitted, not that the remount succeeded.
            return true;
        }

        return false;
    }

    private static final String[] findMountEntries(String path) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/mounts"));
            String line = null;
            while ((line = br.readLine()) != null) {
                // only the first mount line containing the path is considered
                if (line.contains(path)) {
                    String[] parts = line.split(" +");
                    String[] entries = {
                            null, null
                    };
                    // A field starting with /dev gives the device and a field containing the path
                    // gives the mount point; later matches overwrite earlier ones.
                    for (String part : parts) {
                        if (part.startsWith("/dev")) {
                            entries[0] = part;
                        } else if (part.contains(path)) {
                            entries[1] = part;
                        }
                    }
                    if (entries[0] != null && entries[1] != null) {
                        return entries;
                    }
                    // If either field is missing, the search stops instead of trying later lines,
                    // and null is returned.
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            // Close failures are swallowed, including br being null when the file could not be
            // opened.
            try {
                br.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    public ArrayList<String> getPaths() {
        if (paths == null) {
            ArrayList<String> temp = filterStorageDevices();
            if (temp == null) {
                paths = new ArrayList<String>(3);
            } else {
                paths = new ArrayList<String>(temp);
            }
            // The external storage directory is added only when both the filtered list and
            // SdkEnv.getSdcardPaths() are empty.
            if (paths.size() < 1) {
                ArrayList<String> list = SdkEnv.getSdcardPaths();
                if (list == null || list.size() < 1) {
                    try {
                        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return paths;
    }

    public boolean isInStoragePath(final String path) {
        // Without a fallback mode no path counts; otherwise a plain prefix match against rootPath
        // or any media-store root decides.
        if (mode == 0) {
            return false;
        }
        if (!TextUtils.isEmpty(rootPath)) {
            if (path.startsWith(rootPath)) {
                return true;
            }
        }
        if (writablePaths != null) {
            for (String writablePath : writablePaths) {
                if (path.startsWith(writablePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean clearDirectory(File dir) {
        boolean cleared = false;

        try {
            if (mode == 1) {
                if (!helperReady) {
                    initHelper();
                    helperReady = true;
                }

                if (mountHelper != null) {
                    Bundle args = new Bundle();
                    args.putString("dir_path", dir.getAbsolutePath());
                    // Provider call 23 with a 'dir_path' argument counts as cleared only when it
                    // returns 1.
                    if (mountHelper.callProvider(23, args) == 1) {
                        cleared = true;
                    }
                }
            } else if (mode == 3) {
                if (!helperReady) {
                    initHelper();
                    helperReady = true;
                }

                if (mountHelper != null && !TextUtils.isEmpty(replacementPath)) {
                    // rootPath is swapped for replacementPath in the directory path before the
                    // helper is called.
                    String newPath = dir.getAbsolutePath().replaceFirst(rootPath, replacementPath);
                    Bundle args = new Bundle();
                    args.putString("dir_path", newPath);
                    if (mountHelper.callProvider(23, args) == 1) {
                        cleared = true;
                    }
                }
            }
        } catch (Exception e) {
            // An exception can only come from the helper branches, so returning here skips nothing
            // for modes 4 and 5.
            return cleared;
        }

        if (mode == 4) {
            cleared = SdcardFileUtils.deleteFile(context, dir.getAbsolutePath(), null);
        } else if (mode == 5) {
            cleared = MediaStoreHelper.clearMedia(context, dir.getAbsolutePath(), true);
        }

        return cleared;
    }

    public boolean isExcluded(String path) {
        boolean excluded = false;
        ArrayList<String> list = getWritablePaths();
        if (list != null) {
            excluded = list.contains(path);
        }

        // Once a media-store delete has failed, deleteFile stores 1 under this key, and from then
        // on no path is excluded.
        long result = PrefsManager.getInstance().getLong("pref_mediafile_delete_failed", 0L);
        if (result == 1) {
            excluded = false;
        }
        return excluded;
    }

    private void initHelper() {
        // The helper is created once per instance but attached again on every call.
        if (mountHelper == null) {
            mountHelper = new MountHelperFactory().create(context);
        }
        MountHelperFactory.attach(mountHelper, TAG);
    }

    public boolean deleteFile(File file) {
        boolean deleted = false;

        try {
            if (mode == 1) {
                if (!helperReady) {
                    initHelper();
                    helperReady = true;
                }
                if (mountHelper != null) {
                    deleted = mountHelper.deletePath(file.getAbsolutePath());
                }
            } else if (mode == 3) {
                if (!helperReady) {
                    initHelper();
                    helperReady = true;
                }
                if (mountHelper != null && !TextUtils.isEmpty(replacementPath)) {
                    String newPath = file.getAbsolutePath().replaceFirst(rootPath, replacementPath);
                    deleted = mountHelper.deletePath(newPath);
                }
            }
        } catch (Exception e) {
            return deleted;
        }

        // Mode 2 returns the FileDeleter result directly when one is set; an IOException yields
        // false.
        if (mode == 2) {
            if (fileDeleter != null) {
                try {
                    return fileDeleter.delete(file);
                } catch (IOException e) {
                    e.printStackTrace();
                    return deleted;
                }
            }
        }
        if (mode == 4) {
            deleted = SdcardFileUtils.deleteFile(context, file.getAbsolutePath(), null);
        } else if (mode == 5) {
            deleted = MediaStoreHelper.deleteMedia(context, file.getAbsolutePath());
            if (!deleted) {
                // Records the failure persistently so that isExcluded stops excluding media-store
                // roots.
                PrefsManager.getInstance().putLong("pref_mediafile_delete_failed", 1L);
            }
        }

        return deleted;
    }

    private ArrayList<String> getWritablePaths() {
        // Relies on getPaths running filterStorageDevices; once paths is cached, writablePaths is
        // not rebuilt.
        if (writablePaths == null) {
            getPaths();
        }
        return writablePaths;
    }

    private boolean canWriteTo(String path) {
        boolean canWrite = false;
        long time = System.currentTimeMillis();
        // The probe file under the root is named after the current millisecond.
        VirtualFile file = new VirtualFile(path + File.separator + time);

        // A leftover file of that name counts as writable if it can be deleted; otherwise
        // writability means the probe could be created, and it is then removed again.
        if (file.exists()) {
            try {
                canWrite = file.delete();
            } catch (Exception e) {
            }
        } else {
            try {
                canWrite = file.createNewFile();
            } catch (IOException e) {
            }
            if (canWrite) {
                file.delete();
            }
        }

        return canWrite;
    }

    public void release() {
        // Detaches the helper and drops it, so the next helper-based delete creates and attaches a
        // new one.
        MountHelperFactory.detach(mountHelper, TAG);
        mountHelper = null;
        helperReady = false;
    }

    private boolean isWritableByProvider(String path) {
        return SdcardFileUtils.checkSdcardPath(context, path);
    }

    private boolean isMediaStoreDevice(String path) {
        return MediaStoreHelper.isMediaStore(context, path);
    }

}
