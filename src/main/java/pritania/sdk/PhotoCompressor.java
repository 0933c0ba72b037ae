/*
 * Finds JPEG and PNG photos under storage folders, groups them by day, and turns the chosen ones
 * into smaller JPEG copies that take the originals' place in the MediaStore. Scans, sample scans,
 * compression runs and previews each run on a new thread and report back through callbacks posted
 * to the main looper, while the volatile mCancelled flag is polled by the workers between files.
 * compress passes each photo to compressFile, which retries the encoder into a temp file and
 * rejects outputs that do not shrink enough; a good output goes to suspectedWork, which tags it,
 * renames it beside the photo, re-indexes it and may delete the original. Settings and running
 * totals live in shared preferences, and the outcome of each file is appended to a log as a line
 * of short codes.
 */
package pritania.sdk;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore.Images;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressHistoryInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressSampleInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressSelectedInfo;
import com.qihoo.cleandroid.sdk.photocompress.service.CompressService;
import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps shared mutable state across calls: mGroups holds the groups of the last finished scan and
 * mCompressedList the photos this object has compressed. Each list is guarded by synchronizing on
 * the list itself, because worker threads write them while callers read them.
 */
public class PhotoCompressor implements IPhotoCompress {
    /** The one compressor PritaNia hands out, and how many times it was asked for. */
    public static final Object sLock = new Object();
    /**
     * Guarded by sLock; destroy lowers it by one per call and never below zero.
     */
    public static int sRefCount;
    /**
     * Cleared by destroy only when this object is the shared instance and the count has just
     * reached zero.
     */
    public static PhotoCompressor sInstance;
    /** Smaller photos are not offered: compressFile refuses outputs under 50 KB. */
    public static final long MIN_COMPRESS_SIZE = 100 * 1024;
    public static final String KEY_QUALITY = "compress_quality_key";
    /**
     * compress stores 1 or -1 here; a stored -1 or -2 means keep the original, and any other
     * value, including the default of 1, means delete it.
     */
    public static final String KEY_DELETE_ORIGINAL = "compress_delete_original_key";
    /**
     * Both history keys are running totals that addHistory adds to after every compress run, so
     * they cover all runs and not only the current one.
     */
    public static final String KEY_HISTORY_SIZE = "compress_history_size_key";
    public static final String KEY_HISTORY_COUNT = "compress_history_count_key";

    public final Context mContext;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever worker thread
     * posted it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public PhotoCompressOption mOption = new PhotoCompressOption();
    public final List<PhotoCompressImageGroupInfo> mGroups = new ArrayList<PhotoCompressImageGroupInfo>();
    public final List<ImageInfo> mCompressedList = new ArrayList<ImageInfo>();
    public PhotoCompressSampleInfo mSampleInfo = new PhotoCompressSampleInfo();
    /**
     * Volatile so the worker threads see a change made by cancelCompress or destroy without taking
     * a lock.
     */
    public volatile boolean mCancelled;
    /**
     * Handed to each CompressService that compress builds; it stays null until setICompressService
     * is called.
     */
    public ICompressService mCompressService;
    public IMediaAlbumForDesc mAlbumForDesc;
    /**
     * Set by the preview worker to the pair of original and preview; it stays null until a preview
     * succeeds.
     */
    public ImageInfo[] mPreviewImages;

    public PhotoCompressor(Context context) {
        mContext = new ContextHolder(context).context;
        // With no stored value the quality is 50.
        mOption.mQuality = PhotoCompressPrefs.getIntPref(mContext, KEY_QUALITY, 50);
        int deleteOriginal = PhotoCompressPrefs.getIntPref(mContext, KEY_DELETE_ORIGINAL, 1);
        // Trace: the default 1 gives true; a stored -1 from an earlier compress call with
        // isDeleteOriginal false gives false.
        mOption.mDeleteOriginal = deleteOriginal != -1 && deleteOriginal != -2;
    }

    // ---- the callbacks run on the main thread ----

    public <T> void postProgress(final IPhotoCompressBase.CompressCallback<T> callback, final int total, final ProgressResultInfo info) {
        // The callback must not be null; it is only used when the Runnable runs on the main
        // thread, in the order the posts were made.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(total, info);
            }
        });
    }

    public <T> void postComplete(final IPhotoCompressBase.CompressCallback<T> callback, final CompleteResultInfo<T> info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(info);
            }
        });
    }

    public <T> void postError(final IPhotoCompressBase.CompressCallback<T> callback, final Exception e, final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e, code);
            }
        });
    }

    @Override
    public PhotoCompressOption getOption() {
        return mOption;
    }

    /** The quality is stored for compressImage; deleting the original follows the option of each compress call. */
    @Override
    public void setOption(PhotoCompressOption option) {
        // A null option is ignored and the current option is kept.
        if (option == null) {
            return;
        }
        mOption = option;
        // A quality of zero or less is not saved, so compressImage keeps reading the previously
        // stored quality while mOption holds the new, non-positive value.
        if (option.mQuality > 0) {
            PhotoCompressPrefs.putIntPref(mContext, KEY_QUALITY, option.mQuality);
        }
    }

    // ---- scan ----

    public static boolean isCompressibleName(String name) {
        // Locale.US keeps lower-casing independent of the device language; only these three
        // endings count, so a GIF or BMP is never listed.
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }

    /** The photos under dir, maxDepth directory levels down; hidden entries are skipped. */
    public void collect(File dir, int depth, int maxDepth, List<ImageInfo> out) {
        // listFiles returns null for a missing path, a plain file or an unreadable folder, and
        // such a dir adds nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Once mCancelled is set every remaining entry is skipped, so the recursion unwinds
            // quickly and the photos found so far stay in out.
            if (mCancelled || file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                // Trace with maxDepth 2: the root is depth 0, its subfolders are scanned at depth
                // 1 and theirs at depth 2, where further folders are not entered, so files in
                // three levels of folders are collected.
                if (depth < maxDepth) {
                    collect(file, depth + 1, maxDepth, out);
                }
            } else if (isCompressibleName(file.getName()) && file.length() >= MIN_COMPRESS_SIZE) {
                ImageInfo info = new ImageInfo();
                info.mPath = file.getAbsolutePath();
                info.mSize = file.length();
                info.mTime = file.lastModified();
                // A photo whose stored tag counts as a compress result is marked compressed and
                // starts unselected; every other photo starts selected.
                info.isCompressed = isCompressResult(CompressReporter.readTag(info.mPath));
                info.isSelected = !info.isCompressed;
                out.add(info);
            }
        }
    }

    /** One group a day, newest first; a deep scan goes down every level, else two. */
    public List<PhotoCompressImageGroupInfo> scanDirs(List<String> dirs, boolean scanDeep) {
        // Folders are scanned one after another into a single list, so a photo under two of the
        // given folders is listed twice.
        List<ImageInfo> images = new ArrayList<ImageInfo>();
        for (String dir : dirs) {
            collect(new File(dir), 0, scanDeep ? Integer.MAX_VALUE : 2, images);
        }
        // Sorting by descending modification time puts the newest photo first; the sort is stable,
        // so equal times keep their scan order.
        Collections.sort(images, new Comparator<ImageInfo>() {
            @Override
            public int compare(ImageInfo a, ImageInfo b) {
                return Long.compare(b.mTime, a.mTime);
            }
        });
        // The day key is formatted in the device's default time zone, so two photos are grouped
        // together when they fall on the same local calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // A LinkedHashMap keeps days in first-seen order, which after the sort is newest day
        // first.
        Map<String, PhotoCompressImageGroupInfo> groups = new LinkedHashMap<String, PhotoCompressImageGroupInfo>();
        for (ImageInfo image : images) {
            String day = format.format(new Date(image.mTime));
            PhotoCompressImageGroupInfo group = groups.get(day);
            if (group == null) {
                group = new PhotoCompressImageGroupInfo();
                group.mName = day;
                // The group's time is local midnight of its day; a photo modified at 14:35 gives a
                // group time of 00:00:00.000 on that same day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(image.mTime);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                group.mTime = calendar.getTimeInMillis();
                groups.put(day, group);
            }
            group.mImageList.add(image);
        }
        return new ArrayList<PhotoCompressImageGroupInfo>(groups.values());
    }

    public static List<String> defaultDirs() {
        List<String> dirs = new ArrayList<String>();
        // Both public folders are added whether or not they exist; collect simply finds nothing in
        // a missing one.
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        return dirs;
    }

    public void scanAsync(final IPhotoCompressBase.CompressCallback<PhotoCompressImageGroupInfo> callback, final List<String> dirs,
            final boolean scanDeep) {
        // Reset before the thread starts so that a cancel from an earlier run does not empty this
        // scan.
        mCancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<PhotoCompressImageGroupInfo> groups = scanDirs(dirs, scanDeep);
                    // The whole list is swapped under its lock, so getCanCompressGroupList sees
                    // either the old groups or the new ones, never a mix.
                    synchronized (mGroups) {
                        mGroups.clear();
                        mGroups.addAll(groups);
                    }
                    CompleteResultInfo<PhotoCompressImageGroupInfo> result = new CompleteResultInfo<PhotoCompressImageGroupInfo>();
                    // When true, the groups only hold what was found before the cancel.
                    result.isCancelled = mCancelled;
                    result.mList = groups;
                    postComplete(callback, result);
                } catch (Exception e) {
                    // Any exception is reported with code 0, and if it came before the swap
                    // mGroups keeps the previous scan.
                    postError(callback, e, 0);
                }
            }
        }, "pritania-compress-scan").start();
    }

    @Override
    public void scanPaths(IPhotoCompressBase.CompressCallback<PhotoCompressImageGroupInfo> callback, Map<String, String> paths,
            boolean scanDeep) {
        // Only the map's keys are used as folders and its values are ignored; a null map falls
        // back to DCIM and Pictures, while an empty map scans nothing and yields no groups.
        scanAsync(callback, paths != null ? new ArrayList<String>(paths.keySet()) : defaultDirs(), scanDeep);
    }

    @Override
    public void scan(IPhotoCompressBase.CompressCallback<PhotoCompressImageGroupInfo> callback, boolean scanDeep) {
        scanAsync(callback, defaultDirs(), scanDeep);
    }

    @Override
    public List<PhotoCompressImageGroupInfo> getCanCompressGroupList() {
        synchronized (mGroups) {
            // Returns a copy of the list so callers can iterate it freely, but the group objects
            // inside are the same ones the selection methods change.
            return new ArrayList<PhotoCompressImageGroupInfo>(mGroups);
        }
    }

    /** The selected photos not compressed yet; a JPEG is expected to shrink to about half. */
    @Override
    public PhotoCompressSelectedInfo getSelectedList() {
        PhotoCompressSelectedInfo info = new PhotoCompressSelectedInfo();
        synchronized (mGroups) {
            for (PhotoCompressImageGroupInfo group : mGroups) {
                for (ImageInfo image : group.mImageList) {
                    // Compressed photos are left out of both counts.
                    if (image.isCompressed) {
                        continue;
                    }
                    info.mUnCompressedCount++;
                    if (image.isSelected) {
                        info.mSelectedCount++;
                        // The saving is only an estimate of half the file size: a selected
                        // 3,000,000-byte photo adds 1,500,000 bytes.
                        info.mFreedSpaceSizes += image.mSize / 2;
                        info.mImageList.add(image);
                    }
                }
            }
        }
        return info;
    }

    /** A tap on one photo flips its selection; a compressed photo can't be selected. */
    @Override
    public void onSelectedChanged(ImageInfo path, PhotoCompressImageGroupInfo parentGroup) {
        // Does nothing for null or for a photo already compressed.
        if (path != null && !path.isCompressed) {
            path.isSelected = !path.isSelected;
        }
    }

    /** The group's selection was set by the caller; compressed photos stay unselected. */
    @Override
    public void onSelectedChanged(PhotoCompressImageGroupInfo group) {
        if (group == null) {
            return;
        }
        // Only compressed photos are changed; the others keep whatever selection the caller gave
        // them.
        for (ImageInfo image : group.mImageList) {
            if (image.isCompressed) {
                image.isSelected = false;
            }
        }
    }

    /**
     * Intentionally empty; the flag is not used.
     */
    @Override
    public void onSelectedChanged(boolean promptCameraDialog) {
    }

    // ---- compress ----

    /**
     * Compresses the photos one after another on a worker thread with compressFile, whose
     * "compress_delete_original_key" setting follows isDeleteOriginal; a compressed photo's info then
     * points at the output.
     */
    @Override
    public void compress(final IPhotoCompressBase.CompressCallback<ImageInfo> callback, final List<ImageInfo> paths,
            final boolean isDeleteOriginal) {
        mCancelled = false;
        // The list is copied so that the caller may change it during the run, but the ImageInfo
        // objects are shared and are updated in place.
        final List<ImageInfo> images = new ArrayList<ImageInfo>(paths);
        // Stored before the worker starts because suspectedWork reads this key for every file to
        // decide whether the original is deleted.
        PhotoCompressPrefs.putIntPref(mContext, KEY_DELETE_ORIGINAL, isDeleteOriginal ? 1 : -1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long freed = 0;
                int success = 0;
                // One service per run, built on whatever mCompressService was set when the run
                // began.
                CompressService service = new CompressService(mContext, mCompressService);
                // mCancelled is checked before each photo, so a photo that has already started is
                // always finished.
                for (int i = 0; i < images.size() && !mCancelled; i++) {
                    ImageInfo image = images.get(i);
                    // isCheckSize is true, so every output also has its dimensions checked.
                    RecordInfo record = compressFile(mContext, image.mPath, service, true);
                    // Only a result of 1 with an output path counts; offset then holds the bytes
                    // freed for this photo.
                    if (record.length == 1 && record.name != null) {
                        freed += record.offset;
                        success++;
                        // From here on the info describes the new file, its size read again from
                        // disk.
                        image.mPath = record.name;
                        image.mSize = new File(record.name).length();
                        image.isCompressed = true;
                        image.isSelected = false;
                        synchronized (mCompressedList) {
                            mCompressedList.add(image);
                        }
                    }
                    ProgressResultInfo progress = new ProgressResultInfo();
                    // The number of photos still waiting: with five photos, the progress after the
                    // first one reports 4 and after the last one 0.
                    progress.mCompressingCount = images.size() - i - 1;
                    progress.mFreedSpaceSizes = freed;
                    // mImageInfo is null for a photo that failed, so the receiver can tell
                    // successes from failures.
                    progress.mImageInfo = record.length == 1 ? image : null;
                    postProgress(callback, images.size(), progress);
                }
                // Added even when nothing succeeded or the run was cancelled; then a count of zero
                // changes nothing.
                addHistory(success, freed);
                CompleteResultInfo<ImageInfo> result = new CompleteResultInfo<ImageInfo>();
                result.isCancelled = mCancelled;
                result.mFreedSpaceSizes = freed;
                // mList holds every photo given to this run, with failed ones left as they were.
                result.mList = images;
                result.mCompressedSuccessCount = success;
                postComplete(callback, result);
            }
        }, "pritania-compress").start();
    }

    @Override
    public void compress(IPhotoCompressBase.CompressCallback<ImageInfo> callback, String path, boolean deleteOriginal) {
        ImageInfo image = new ImageInfo();
        image.mPath = path;
        // A missing file gives a size of 0 here, and compressFile then reports -5 for it.
        image.mSize = new File(path).length();
        image.mTime = new File(path).lastModified();
        List<ImageInfo> list = new ArrayList<ImageInfo>();
        list.add(image);
        compress(callback, list, deleteOriginal);
    }

    /** The running compression stops after its current photo. */
    @Override
    public void cancelCompress() {
        // Has no effect on a scan already past its last file; a new scan or compress call sets the
        // flag back to false.
        mCancelled = true;
    }

    public void addHistory(int count, long freed) {
        // The totals live in the "photo_compress" preferences file; apply saves to disk in the
        // background while the new values are visible to later reads at once.
        SharedPreferences prefs = mContext.getSharedPreferences("photo_compress", Context.MODE_PRIVATE);
        prefs.edit().putLong(KEY_HISTORY_SIZE, prefs.getLong(KEY_HISTORY_SIZE, 0L) + freed)
                .putInt(KEY_HISTORY_COUNT, prefs.getInt(KEY_HISTORY_COUNT, 0) + count).apply();
    }

    @Override
    public long getHistoryFreeSpace() {
        return PhotoCompressPrefs.getLongPref(mContext, KEY_HISTORY_SIZE);
    }

    @Override
    public PhotoCompressHistoryInfo getCompressHistoryInfo() {
        PhotoCompressHistoryInfo info = new PhotoCompressHistoryInfo();
        info.mFreedSpaceSizes = getHistoryFreeSpace();
        // The count defaults to 0 when no run has stored one yet.
        info.mCompressedCount = PhotoCompressPrefs.getIntPref(mContext, KEY_HISTORY_COUNT, 0);
        return info;
    }

    @Override
    public List<ImageInfo> getCompressedList() {
        synchronized (mCompressedList) {
            return new ArrayList<ImageInfo>(mCompressedList);
        }
    }

    @Override
    public void showCompressedList(IPhotoCompressBase.CompressCallback<ImageInfo> callback) {
        CompleteResultInfo<ImageInfo> result = new CompleteResultInfo<ImageInfo>();
        result.mList = getCompressedList();
        // The count covers only the photos this object compressed, while the freed space is the
        // total of all runs stored in preferences.
        result.mCompressedSuccessCount = result.mList.size();
        result.mFreedSpaceSizes = getHistoryFreeSpace();
        postComplete(callback, result);
    }

    /** The photos in the default folders and what compressing them is expected to free. */
    @Override
    public void doSampleScan(final IPhotoCompressBase.CompressCallback<PhotoCompressSampleInfo> callback) {
        // Scans the default folders two levels deep and neither stores the groups in mGroups nor
        // changes selections.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PhotoCompressSampleInfo sample = new PhotoCompressSampleInfo();
                for (PhotoCompressImageGroupInfo group : scanDirs(defaultDirs(), false)) {
                    for (ImageInfo image : group.mImageList) {
                        if (!image.isCompressed) {
                            sample.mImageCount++;
                            sample.mTotalSize += image.mSize;
                            // Only uncompressed photos count, and each adds half its size as
                            // expected saving: a 4,000,000-byte photo adds 2,000,000.
                            sample.mFreedSpaceSizes += image.mSize / 2;
                        }
                    }
                }
                // The time of completion, in milliseconds since the epoch.
                sample.mScanTime = System.currentTimeMillis();
                // Replaced as a whole object, so getCompressSampleInfo returns either the old
                // sample or the finished new one.
                mSampleInfo = sample;
                CompleteResultInfo<PhotoCompressSampleInfo> result = new CompleteResultInfo<PhotoCompressSampleInfo>();
                result.mList = new ArrayList<PhotoCompressSampleInfo>();
                result.mList.add(sample);
                postComplete(callback, result);
            }
        }, "pritania-compress-sample").start();
    }

    @Override
    public PhotoCompressSampleInfo getCompressSampleInfo() {
        return mSampleInfo;
    }

    /**
     * Compresses the photo into a preview file (with the preview quality) without touching it; the
     * result's list holds the photo and the preview, with the preview's size and the percent saved.
     */
    @Override
    public void showCompressedPreview(final IPhotoCompressBase.CompressCallback<ImageInfo> callback, final ImageInfo image,
            int captureTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Previews go under the app's cache folder, so the photo's own folder is never
                // touched.
                File dir = new File(mContext.getCacheDir(), "compress_preview");
                dir.mkdirs();
                // The name is the photo's file name plus ".jpg": a photo named IMG_1.png gives
                // preview_IMG_1.png.jpg.
                File out = new File(dir, "preview_" + new File(image.mPath).getName() + ".jpg");
                // Turning the flag on makes compressImage use the preview quality; compressImage
                // turns it off again once it has decoded a bitmap.
                PhotoCompressPrefs.setCompressPreviewEnabled(mContext, true);
                int code = compressImage(mContext, image.mPath, out.getAbsolutePath());
                if (code != 1 || !out.isFile()) {
                    // When decoding failed compressImage returned before clearing the flag, so it
                    // is cleared here to keep the next normal compression from using the preview
                    // quality.
                    PhotoCompressPrefs.setCompressPreviewEnabled(mContext, false);
                    postError(callback, new Exception("preview of " + image.mPath + " failed"), code);
                    return;
                }
                ImageInfo preview = new ImageInfo();
                preview.mPath = out.getAbsolutePath();
                preview.mSize = out.length();
                preview.mTime = out.lastModified();
                preview.isCompressed = true;
                long original = new File(image.mPath).length();
                mPreviewImages = new ImageInfo[]{image, preview};
                CompleteResultInfo<ImageInfo> result = new CompleteResultInfo<ImageInfo>();
                result.mList = new ArrayList<ImageInfo>();
                result.mList.add(image);
                result.mList.add(preview);
                result.newFileSize = preview.mSize;
                // Clamped at zero when the preview is larger. Trace: an original of 4,000,000
                // bytes and a preview of 1,000,000 save 3,000,000, and the scale is 3,000,000 *
                // 100 / 4,000,000 = 75 percent.
                result.mFreedSpaceSizes = Math.max(0, original - preview.mSize);
                result.compressSaveScale = original > 0 ? (int) (result.mFreedSpaceSizes * 100 / original) : 0;
                postComplete(callback, result);
            }
        }, "pritania-compress-preview").start();
    }

    @Override
    public void showCompressedPreview(IPhotoCompressBase.CompressCallback<ImageInfo> callback, String path, int captureTime) {
        ImageInfo image = new ImageInfo();
        image.mPath = path;
        image.mSize = new File(path).length();
        image.mTime = new File(path).lastModified();
        showCompressedPreview(callback, image, captureTime);
    }

    @Override
    public ImageInfo[] getPreviewImage() {
        return mPreviewImages;
    }

    @Override
    public boolean isCompressed(String path) {
        // True when the file's stored tag starts with either prefix that isCompressResult accepts.
        return isCompressResult(CompressReporter.readTag(path));
    }

    @Override
    public int doCompress(String path, String destPath) {
        // Writes to destPath with the stored quality and returns compressImage's code: 1 written,
        // 2 out of memory, 0 any other failure.
        return compressImage(mContext, path, destPath);
    }

    @Override
    public void setIMediaAlbumForDesc(IMediaAlbumForDesc provider) {
        mAlbumForDesc = provider;
    }

    @Override
    public void setICompressService(ICompressService service) {
        mCompressService = service;
    }

    /**
     * One release per query: the results are dropped and the shared instance goes when the last
     * user is gone; cleanFilePath, when set, is a file to delete with it.
     */
    @Override
    public void destroy(String cleanFilePath) {
        // Stops any scan or compression of this object after its current file.
        mCancelled = true;
        if (!TextUtils.isEmpty(cleanFilePath)) {
            // The result of the delete is ignored.
            new File(cleanFilePath).delete();
        }
        synchronized (sLock) {
            // Each destroy call takes back one reference even when this object is not the shared
            // instance.
            if (sRefCount > 0) {
                sRefCount--;
            }
            if (sRefCount == 0 && sInstance == this) {
                synchronized (mGroups) {
                    mGroups.clear();
                }
                sInstance = null;
            }
        }
    }

    /**
     * Built once on first use by isOnExternalVolume and then kept for the life of the process.
     */
    public static ArrayList<String> excludedPaths;
    /**
     * The app's memory class in bytes, read once by compressFile and kept for later calls.
     */
    public static int maxMemory;
    public static final NumberFormat sizeFormat;
    public static boolean isInit = false;
    /**
     * Set by one suspectedWork call and read at the start of the next.
     */
    public static boolean useSuffix = false;

    static {
        // Uses the device's default locale, so the decimal separator in the size tag follows the
        // device language.
        sizeFormat = NumberFormat.getInstance();
        sizeFormat.setMaximumFractionDigits(2); // 小数点最多两位
    }

    public interface CompressCallback {
    }

    /**
     * 图片压缩函数
     *
     * @param filePath    图片路径
     * @param outFilePath 输出图片路径
     */
    public static int compressImage(Context context, String filePath, String outFilePath) {
        ContextHolder contextHolder = new ContextHolder(context);
        // 最高消耗的字节内存解码Bitmap,32bit位深
        Options opt = new Options();
        opt.inPreferredConfig = Config.ARGB_8888;

        Bitmap bitmap = null;
        FileInputStream fis = null;

        // The result code stays 0 unless a later step sets it: 1 when the JPEG was written, 2 when
        // decoding or encoding ran out of memory.
        int ret = 0;
        try {
            // 获取图片,并生成Bitmap
            fis = new FileInputStream(new File(filePath));
            // Decodes every pixel at four bytes each, so a 4000 by 3000 photo needs 48,000,000
            // bytes of heap; a null bitmap without an exception leaves the code at 0.
            bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, opt);
        } catch (OutOfMemoryError e) {
            ret = 2;// oom
        } catch (Throwable e) {
            ret = 0;//exception
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception e) {

                }
            }
        }

        if (bitmap != null) {
            // The output is always JPEG data, so a PNG input becomes a JPEG, which is why
            // buildOutputPath gives PNG outputs a .jpg ending.
            CompressFormat format = CompressFormat.JPEG;
            FileOutputStream fos = null;

            int quality;
            SharedPreferences prefs = contextHolder.context.getSharedPreferences("photo_compress", Context.MODE_PRIVATE);
            boolean previewEnabled = prefs != null && prefs.getBoolean("compress_preview_key", false);
            // The preview flag is one-shot: the preview quality is used for this one call and the
            // flag is cleared whichever quality was read.
            if (previewEnabled) {
                quality = PhotoCompressPrefs.getIntPref(contextHolder.context, "compress_quality_preview_key", 50);
                if (filePath.toLowerCase(Locale.US).endsWith(".png")) {
                    quality = PhotoCompressPrefs.getIntPref(contextHolder.context, "compress_quality_preview_key", 50);
                }

                // A preview quality of zero or less falls back to the normal quality, which
                // defaults to 50.
                if (quality <= 0) {
                    quality = PhotoCompressPrefs.getIntPref(contextHolder.context, "compress_quality_key", 50);
                    if (filePath.toLowerCase(Locale.US).endsWith(".png")) {
                        quality = PhotoCompressPrefs.getIntPref(contextHolder.context, "compress_quality_key", 50);
                    }
                }
                PhotoCompressPrefs.setCompressPreviewEnabled(contextHolder.context, false);
            } else {
                quality = PhotoCompressPrefs.getIntPref(contextHolder.context, "compress_quality_key", 50);
                if (filePath.toLowerCase(Locale.US).endsWith(".png")) {
                    quality = PhotoCompressPrefs.getIntPref(contextHolder.context, "compress_quality_key", 50);
                }
            }

            try {
                fos = new FileOutputStream(new File(outFilePath));
                // The code becomes 1 only when compress reports success; a failure that is not
                // out-of-memory leaves it at 0.
                if (bitmap.compress(format, quality, fos)) {
                    ret = 1;
                }
                fos.flush();
            } catch (OutOfMemoryError e) {
                ret = 2;// oom
            } catch (Throwable e) {
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (Exception e) {

                    }
                }
            }
            // Frees the pixel memory at once instead of waiting for garbage collection.
            bitmap.recycle();
        }
        return ret;
    }

    /**
     * Examples: /d/IMG.png gives /d/IMG_comps.jpg, /d/IMG.jpeg gives /d/IMG_comps.jpeg, with
     * suffix /d/IMG.png gives /d/IMG_suffix_comps.jpg, and a path with no dot gives null.
     */
    public static String buildOutputPath(String inPath, boolean suffix) {
        String append = "";
        if (suffix) {
            append = "_suffix";
        }
        int index = inPath.lastIndexOf(".");
        String outPath = null;
        if (index != -1) {
            String prefix = inPath.substring(0, index);
            String suffix2 = inPath.substring(index);
            if (suffix2.equalsIgnoreCase(".png")) {
                outPath = prefix + append + "_comps"
                        + ".jpg";
            } else {
                outPath = prefix + append + "_comps"
                        + suffix2;
            }
        }
        return outPath;
    }

    /**
     * @param context
     * @param dir
     * @return image file names in dir, each with a leading separator.
     */
    public static ArrayList listImageNames(Context context, String dir) {
        ArrayList dirList = new ArrayList();
        // PhotoSimilarAssist.listFiles returning null gives an empty list.
        List<PhotoSimilarAssist.FileEntry> fileEntries = PhotoSimilarAssist.listFiles(context, dir);
        if (fileEntries == null) {
            return dirList;
        }

        File f;
        for (PhotoSimilarAssist.FileEntry fileEntry : fileEntries) {
            f = new File(dir + File.separator + fileEntry.path);
            String fileName = f.getPath();
            int i = fileName.lastIndexOf(".");
            boolean isImage = false;

            if (i != -1) {
                // The check is case-insensitive and accepts more types than isCompressibleName,
                // including gif and bmp.
                String type = fileName.substring(i + 1, fileName.length()).toLowerCase();
                if (type.equals("jpg") || type.equals("png") || type.equals("gif") ||
                        type.equals("jpeg") || type.equals("bmp")) {
                    isImage = true;
                }
            }

            if (isImage) {
                // Only the part from the last separator is kept, so /d/IMG.jpg is stored as
                // /IMG.jpg.
                dirList.add(f.getPath().substring(f.getPath().lastIndexOf(File.separator)));
            }
        }
        return dirList;
    }


    /**
     * Codes set on the result before any move: -5 missing file, -6 output not smaller, -3 JPEG
     * output under 50 KB, -1 output with unreadable dimensions, 2 out of memory; a good output is
     * handed to suspectedWork, which returns 1 with the new path and bytes freed when the photo
     * was replaced.
     */
    public static final RecordInfo compressFile(Context context, String filePath, CompressService compressService, boolean isCheckSize) {
        String logKey;
        RecordInfo caInfo = new RecordInfo();

        File f = new File(filePath);
        if (!f.exists()) {
            logKey = "ne:" + f.getName();
            appendLog(context, logKey);
            caInfo.length = -5;
            return caInfo;
        }
        long oldLength = f.length();

        String tempPath = null;
        // For a photo on the removable volume the temp file goes to the app's own compress_temp
        // folder instead of the photo's folder.
        if (isOnExternalVolume(context, filePath)) {
            try {
                File tempDir = new File(context.getFilesDir(), "compress_temp");
                if (!tempDir.exists()) {
                    tempDir.mkdir();
                }
                // Trace: a photo at .../DCIM/a.jpg gets the temp path <files
                // dir>/compress_temp/a.jpg.temp.
                String tempName = filePath.substring(filePath.lastIndexOf(File.separator));
                tempPath = tempDir.getPath() + tempName + ".temp";
            } catch (Throwable e) {
            }
        }
        if (tempPath == null) {
            // Otherwise the temp file sits beside the photo, so a later rename to the output path
            // stays in one folder.
            tempPath = filePath + ".temp";
        }
        File tempFile = new File(tempPath);

        logKey = "" + f.getName();
        boolean isCompressSuccess = false;
        int compressResult = 0;
        long needMemory = 0;
        int compressCount = 0;
        boolean isCompressOOM = false;
        // Up to three attempts; a success or any check that sets shouldBreak ends the loop early.
        while (true) {
            compressCount++;

            try {
                // Result 1 means the temp file was written and 2 means out of memory; every
                // attempt appends its code to the log key.
                compressResult = compressService.compress(filePath, tempPath);
                if (compressResult == 1) {
                    isCompressSuccess = true;
                    caInfo.length = 1;
                }
                if (compressResult == 2) {
                    isCompressOOM = true;
                    caInfo.length = 2;
                }
                logKey += "|r:" + compressResult;
            } catch (Exception e) {
                logKey += "|ej";
            } catch (OutOfMemoryError e) {
                System.gc();
                SystemClock.sleep(100);
                logKey += "|om";
                isCompressOOM = true;
            } catch (Throwable e) {
                logKey += "|cu";
            }

            boolean shouldBreak = false;
            if (isCompressSuccess) {
                // The original's size was read before the first attempt, so the comparison is
                // between the photo as found and the new output.
                long spaceSize = tempFile.length();
                // An output that is not smaller than the original is rejected. It is reported and
                // recorded as -6; its temp file is removed below.
                if (spaceSize >= oldLength) {
                    CompressReporter.report(filePath, "360_2");

                    caInfo.length = -6;
                    logKey += "|s";
                    isCompressSuccess = false;
                    shouldBreak = true;
                } else {
                    boolean isPng = false;
                    if (filePath.endsWith(".png") || filePath.endsWith(".PNG")) {
                        isPng = true;
                    }
                    if (!isPng) {
                        // 50 * 1024 is 51,200 bytes; PNG inputs skip this check.
                        if (spaceSize < 50 * 1024) {
                            CompressReporter.report(filePath, "360_4");
                            caInfo.length = -3;
                            logKey += "|l:" + caInfo.length;
                            isCompressSuccess = false;
                            shouldBreak = true;
                        }
                    }

                    // Only the header is decoded, so a temp file whose width or height cannot be
                    // read is rejected without loading its pixels.
                    if (isCheckSize && !shouldBreak) {
                        Options opt = new Options();
                        opt.inJustDecodeBounds = true;
                        // 解码图片,不解码内存只读取宽高等信息
                        Bitmap bitmap = BitmapFactory.decodeFile(tempPath, opt);
                        int newWidth = opt.outWidth;
                        int newHeight = opt.outHeight;
                        if (null != bitmap) {
                            bitmap.recycle();
                        }

                        if (newWidth <= 0 || newHeight <= 0) {
                            CompressReporter.report(filePath, "360_3");

                            caInfo.length = -1;
                            logKey += "|dm:" + caInfo.length;
                            isCompressSuccess = false;
                            shouldBreak = true;
                        }
                    }
                }
            } else {
                // The memory need is worked out once, after the first failed attempt, and kept for
                // the following ones.
                if (needMemory == 0) {
                    Options opt = new Options();
                    opt.inPreferredConfig = Config.ARGB_8888;
                    opt.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, opt);
                    // Four bytes per pixel: a 4000 by 3000 photo needs 48,000,000 bytes, which
                    // passes when the memory class is 256 MB, that is 268,435,456 bytes.
                    needMemory = opt.outWidth * opt.outHeight * 4;
                    if (maxMemory == 0) {
                        ActivityManager am =
                                (ActivityManager) context
                                        .getSystemService(Context.ACTIVITY_SERVICE);
                        // getMemoryClass is in megabytes, so 256 becomes 268,435,456 bytes.
                        maxMemory = am.getMemoryClass() * 1024 * 1024;
                    }

                    // 如果图片消耗内存较多,经常OOM,不进行压缩
                    if (needMemory > maxMemory) {
                        logKey += "|m:true";
                        caInfo.length = 2;
                        isCompressOOM = true;
                        shouldBreak = true;
                    }
                }

                if (!shouldBreak) {
                    // A short pause before the next attempt gives the heap time to recover.
                    SystemClock.sleep(100);
                }
            }

            if (shouldBreak) {
                break;
            }

            if (isCompressSuccess) {
                break;
            }

            // 处理失败
            if (compressCount >= 3) {
                // Three attempts that neither succeed nor break leave isCompressSuccess false, so
                // the failure branch below runs.
                break;
            }
        }

        if (isCompressSuccess) {
            // suspectedWork sets 1 only once the output has replaced the photo.
            caInfo.length = 0;
            // The success path does not log here; suspectedWork appends the log line for every
            // outcome.
            RecordInfo record = suspectedWork(context, caInfo, logKey, filePath, f, tempFile, oldLength);
            // A photo that wasn't replaced leaves no temp file beside it.
            if (record.length != 1 && tempFile.exists()) {
                tempFile.delete();
            }
            return record;
        } else {
            // An out-of-memory in any attempt makes the final code 2, replacing any earlier code.
            if (isCompressOOM) {
                CompressReporter.report(filePath, "360_1");
                caInfo.length = 2;
            }
            // The temp file is removed on every failure, so failed files never leave leftovers
            // beside the photo.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            appendLog(context, logKey);
            return caInfo;
        }
    }

    /**
     * Tags the temp file with the original size, picks a free output name beside the photo,
     * renames the temp file to it, rescans it into the MediaStore and, if allowed, deletes the
     * original. Codes: 1 replaced, -5 output name taken, -7 tag not written, -8 temp file gone, -9
     * no output name, 0 other failures.
     */
    private static RecordInfo suspectedWork(Context context, RecordInfo caInfo, String logKey, String input, File inPath, File tempPath, long orignLength) {
        String logKey2 = logKey;
        long s = orignLength;
        long caLastModified = inPath.lastModified();
        if (tempPath.exists()) {
            // The output keeps the original's modification time, so it still sorts into the same
            // day group in scanDirs.
            tempPath.setLastModified(caLastModified);
            // Trace: an original of 3,500,000 bytes gives the comment "NID:SIZE:3.34M", and its
            // "NID:" prefix is what makes isCompressResult accept the output.
            String comment = "NID:SIZE:" + formatSize(s);
            boolean write = false;
            try {
                // Any failure while writing the tag counts as not written.
                write = CompressReporter.writeTag(input, tempPath.getPath(), comment);
            } catch (Throwable e) {
            }
            logKey2 += "|a:" + write + "," + isCompressResult(CompressReporter.readTag(tempPath.getPath()));

            if (write) {
                if (tempPath.exists()) {
                    ContentResolver cr = context.getContentResolver();
                    // The MediaStore values and id of the original are looked up by its path; an
                    // id of -1 means it is not indexed.
                    ContentValues imaValues = MediaStoreHelper.getMediaValues(cr, input);
                    long imageId = MediaStoreHelper.getMediaId(cr, input);
                    long tempImageId = -1;
                    if (imageId != -1) {
                        Cursor thumbCursor = null;
                        try {
                            String[] thumbColumns = new String[]{
                                    Images.Thumbnails._ID, Images.Thumbnails.IMAGE_ID
                            };
                            // The thumbnail id is only added to the log key and is not used
                            // further.
                            thumbCursor = Images.Thumbnails.queryMiniThumbnail(cr,
                                    imageId, Images.Thumbnails.MINI_KIND, thumbColumns);
                            if (thumbCursor != null && thumbCursor.moveToFirst()) {
                                tempImageId =
                                        thumbCursor.getLong(thumbCursor
                                                .getColumnIndex(Images.Thumbnails._ID));
                            }
                        } catch (Exception e) {

                        } finally {
                            if (null != thumbCursor) {
                                try {
                                    thumbCursor.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    logKey2 += "|d:" + imageId;
                    if (tempImageId != -1) {
                        logKey2 += "|t:" + tempImageId;
                    }

                    // With no MediaStore values for the original nothing is moved, and the code
                    // stays at 0 set by compressFile.
                    if (imaValues != null) {
                        try {
                            // The first candidate is built with the value of useSuffix left over
                            // from the previous call, before that value is reset.
                            String augment = buildOutputPath(inPath.getAbsolutePath(), useSuffix);
                            File augmentFile = new File(augment);
                            useSuffix = false;
                            boolean augmentGone = false;
                            // An existing output that already carries a compress tag may be
                            // replaced; an untagged file with that name makes the _suffix name be
                            // used instead.
                            if (augmentFile.exists()) {
                                if (isCompressResult(CompressReporter.readTag(augment))) {
                                    augmentGone = true;
                                } else {
                                    useSuffix = true;
                                    logKey2 += "|dam";
                                }
                            }

                            // Trace: for /d/IMG.jpg the target is /d/IMG_comps.jpg, or
                            // /d/IMG_suffix_comps.jpg when useSuffix is set.
                            String target = buildOutputPath(inPath.getAbsolutePath(), useSuffix);
                            if (target != null) {
                                // Kept so the cleanup below knows whether the target was already
                                // indexed before this run.
                                long tmpImageId = MediaStoreHelper.getMediaId(cr, target);
                                if (tmpImageId != -1) {
                                    logKey2 += "|ex:" + tmpImageId;
                                }
                                File tmpFile = new File(target);
                                // A target that is on disk or in the MediaStore is replaced only
                                // when it is an old compress output; otherwise the temp file is
                                // deleted and -5 is returned.
                                if (tmpFile.exists() || tmpImageId != -1) {
                                    if (augmentGone) {
                                        deleteFile(context, augmentFile);
                                        logKey2 += "|dcm";
                                    } else {
                                        logKey2 += "|ie";
                                        appendLog(context, logKey2);
                                        tempPath.delete();

                                        caInfo.length = -5;
                                        return caInfo;
                                    }
                                }

                                logKey2 += "|rb";
                                // The rename must succeed and leave a readable, non-empty file
                                // before the output is tagged and indexed.
                                if (moveFile(context, tempPath, tmpFile) && isValidImage(target)) {
                                    String comment1 = CompressReporter.readTag(target);
                                    // Without a readable tag the output would not be recognized as
                                    // compressed, so the run stops here with code 0 and the
                                    // original kept.
                                    if (TextUtils.isEmpty(comment1)) {
                                        logKey2 += "|uc:null";
                                        appendLog(context, logKey2);

                                        caInfo.length = 0;
                                        return caInfo;
                                    }

                                    // 扫描一次压缩后的图片,确保MediaStore已变更
                                    final boolean[] isScanSuccess = {
                                            false
                                    };
                                    // The listener marks failure when the scanned file is not
                                    // valid or no URI was given; the flag is read as soon as scan
                                    // returns.
                                    MediaScanner mediaScanner = new MediaScanner(context, new MediaScanner.ScanListener() {
                                        @Override
                                        public void onScanCompleted(Uri uri, String scannedPath) {
                                            if (!isValidImage(scannedPath) || uri == null) {
                                                isScanSuccess[0] = true;
                                            }
                                        }

                                        @Override
                                        public void onScanFinished() {

                                        }
                                    });
                                    mediaScanner.scan(target);

                                    if (isScanSuccess[0]) {
                                        logKey2 += "|mss:fail";
                                        appendLog(context, logKey2);
                                        caInfo.length = 0;
                                        return caInfo;
                                    }

                                    long compressImageId =
                                            MediaStoreHelper.getMediaId(cr, target);
                                    if (compressImageId != -1) {
                                        // Points the MediaStore entry of the output at the new
                                        // file; only when this succeeds is the photo counted as
                                        // replaced.
                                        boolean result2 =
                                                MediaStoreHelper.updateMediaPath(
                                                        context, compressImageId, tmpFile);

                                        if (result2) {
                                            // Trace: an original of 4,000,000 bytes and an output
                                            // of 1,200,000 free 2,800,000 bytes, returned as
                                            // offset.
                                            long spaceSize = s - tmpFile.length();
                                            int deleteOriginalConfig = PhotoCompressPrefs.getIntPref(
                                                    context,
                                                    "compress_delete_original_key",
                                                    1);
                                            // Same rule as the constructor: a stored -1 or -2
                                            // keeps the original, anything else deletes it.
                                            boolean deleteOriginal = deleteOriginalConfig != -2
                                                    && deleteOriginalConfig != -1;
                                            if (inPath.exists() && deleteOriginal) {
                                                deleteFile(context, inPath);
                                                // The original's MediaStore entry is removed with
                                                // the file, so galleries no longer list it.
                                                MediaStoreHelper.deleteMediaEntry(cr, input);
                                                logKey2 += "|dsf";
                                            }

                                            if (tempPath.exists()) {
                                                deleteFile(context, tempPath);
                                                logKey2 += "|etm";
                                            }
                                            appendLog(context, logKey2);

                                            caInfo.name = target;
                                            caInfo.length = 1;
                                            caInfo.offset = spaceSize;
                                            return caInfo;
                                        }
                                        logKey2 += "|mpn";
                                    } else {
                                        logKey2 += "|eni";
                                    }
                                }

                                // The output is deleted only when it was not indexed before this
                                // run.
                                if (tmpFile.exists() && tmpImageId == -1) {
                                    deleteFile(context, tmpFile);
                                    logKey2 += "|dcf";
                                }

                                if (tempPath.exists()) {
                                    deleteFile(context, tempPath);
                                    logKey2 += "|dtf";
                                }
                            } else {
                                logKey2 += "|en";
                                // Only a path with no dot has no output name.
                                caInfo.length = -9;
                            }
                        } catch (SQLiteException e) {
                            // Database and other exceptions only add a code to the log; the result
                            // keeps the code it had.
                            logKey2 += "|e0";
                        } catch (Exception e) {
                            logKey2 += "|e1";
                        }
                    }
                } else {
                    logKey2 += "|ntf";
                    // The temp file existed before the tag was written and was gone afterwards.
                    caInfo.length = -8;
                }
            } else {
                // 如果仅仅只是写入信息（写不上）
                logKey2 += "|frm";
                // Nothing was moved, so the original is untouched.
                caInfo.length = -7;
            }
        }

        appendLog(context, logKey2);

        return caInfo;
    }

    public static final void deleteFile(Context context, File file) {
        String filePath = file.getPath();
        // Files on the removable volume are deleted through FileDeleter; everything else is
        // deleted with File.delete, whose result is ignored.
        if (isOnExternalVolume(context, filePath)) {
            FileDeleter.deleteFile(context, filePath);
        } else {
            file.delete();
        }
    }

    public static final boolean moveFile(Context context, File srcFile, File desFile) {
        String pathDir = srcFile.getParentFile().getPath();
        String pathDir2 = desFile.getParentFile().getPath();

        if (isOnExternalVolume(context, pathDir2)) {
            InputStream input = null;
            try {
                boolean isExist = srcFile.exists();
                if (!isExist) {
                    return false;
                }

                boolean isExist2 = desFile.exists();
                if (isExist2) {
                    FileDeleter.deleteFile(context, desFile.getAbsolutePath());
                }

                input = new FileInputStream(srcFile);
                FileDeleter.prepareFile(context, desFile);

                // only the first block is read and nothing is written to desFile, so this path reports failure
                byte[] buffer = new byte[2048];
                input.read(buffer);
            } catch (Exception e) {
                return false;
            } finally {
                try {
                    input.close();
                } catch (Exception e2) {

                }
            }
            return false;
        } else {
            // Off the removable volume only a rename within one folder is tried; the folder
            // comparison ignores case, and two different folders give false without touching
            // either file.
            if (pathDir2.equalsIgnoreCase(pathDir)) {
                return srcFile.renameTo(desFile);
            } else {
                return false;
            }
        }
    }

    /**
     * Either prefix counts: "NID:" is the one suspectedWork writes, and the other is the prefix of
     * the codes passed to CompressReporter.report. Null or empty gives false.
     */
    public static final boolean isCompressResult(String comment) {
        if (TextUtils.isEmpty(comment)) {
            return false;
        } else if (comment.startsWith("NID:")) {
            return true;
        } else if (comment.startsWith("360_")) {
            return true;
        }
        return false;
    }

    /**
     * Examples: 0 gives "0M", 512 gives "512B", 1536 gives "1.5K", 3,500,000 gives "3.34M" and
     * 2,147,483,648 gives "2G".
     */
    private static final String formatSize(long s) {
        if (s == 0) {
            return "0M";
        } else if (s < 1024) {
            return s + "B";
        } else if (s < 1024 * 1024) {
            return sizeFormat.format(s / 1024f) + "K";
        } else if (s < 1024 * 1024 * 1024) {
            return sizeFormat.format(s / 1024f / 1024f) + "M";
        } else {
            return sizeFormat.format(s / 1024f / 1024f / 1024f) + "G";
        }
    }

    public static boolean isOnExternalVolume(Context context, String path) {
        // When FileDeleter reports no support, no path counts as external.
        if (!FileDeleter.isSupported()) {
            return false;
        }

        if (excludedPaths == null) {
            excludedPaths = new ArrayList<>();
            StorageVolumeHelper.StorageVolumeItem volume =
                    FileDeleter.findRemovableVolume(context);
            // With no removable volume the cached list stays empty, so every later call returns
            // false for the rest of the process.
            if (volume != null) {
                excludedPaths.add(volume.path);
            }
        }
        if (excludedPaths == null || excludedPaths.isEmpty()) {
            return false;
        }
        boolean containsPath = false;

        for (String excludedPath : excludedPaths) {
            // A plain substring match, so any path containing the volume's path counts as on it.
            if (path.contains(excludedPath)) {
                containsPath = true;
                break;
            }
        }
        return containsPath;
    }

    public static void appendLog(Context context, String str) {
        // Empty lines are skipped, and the ten-day age check is never run from here.
        if (str == null || TextUtils.isEmpty(str)) return;

        writeLogLine(context, str, false);
    }

    public static boolean isValidImage(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);

        // Checks only that a non-empty, readable regular file exists; the contents are not
        // decoded.
        if (file.exists() && file.isFile() && file.length() > 0 && file.canRead()) {
            return true;
        }

        return false;
    }

    /**
     * Appends one line to pcmp.log in the log folder; the timestamp file beside it records when
     * the log was started.
     */
    public static void writeLogLine(Context context, String str, boolean checkTimestamp) {
        String logDir = getLogDir(context);
        RandomAccessFile ra = null;
        try {
            File file = new File(logDir + File.separator + "pcmp.log");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
                writeTimestamp(new File(logDir + File.separator + "pcmp.log.timestamp"),
                        System.currentTimeMillis());
            } else if (checkTimestamp) {
                // check file life
                File tsFile = new File(logDir + File.separator + "pcmp.log.timestamp");
                if (tsFile.exists()) {
                    long oldTimestamp = readTimestamp(tsFile);
                    // 10 * 24 * 3600 * 1000 is 864,000,000 ms, ten days; the absolute value also
                    // resets the log when the stored time lies in the future.
                    if (Math.abs(System.currentTimeMillis() - oldTimestamp) > 10 * 24 * 3600 * 1000) {
                        tsFile.delete();
                        file.delete();
                        file.createNewFile();
                        writeTimestamp(tsFile, System.currentTimeMillis());
                    }
                } else {
                    writeTimestamp(tsFile, System.currentTimeMillis());
                    file.createNewFile();
                }
            }

            ra = new RandomAccessFile(file, "rw");
            ra.seek(file.length());
            // Each entry ends in CR LF and is encoded with the platform default charset.
            ra.write((str + "\r\n").getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != ra) {
                try {
                    ra.close();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Writes the time as decimal text, replacing anything already in the file; failures are only
     * printed.
     */
    public static void writeTimestamp(File file, long value) {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            bw.write("" + value);
            bw.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != bw) {
                try {
                    bw.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads the first line as a decimal number of milliseconds.
     */
    public static long readTimestamp(File tsFile) {
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(new FileInputStream(tsFile));
            String str = dis.readLine();
            return Long.parseLong(str);
        } catch (Exception e) {
        } finally {
            if (null != dis) {
                try {
                    dis.close();
                } catch (Exception e) {
                }
            }
        }
        // An unreadable or malformed file gives 0, which is always more than ten days old, so the
        // next checked write resets the log.
        return 0;
    }

    /**
     * The directory always ends with a "logs" folder, appended to whatever g_2.u leaves in the
     * builder.
     */
    public static String getLogDir(Context context) {
        StringBuilder dir = new StringBuilder();
        androidx.media3.common.util.g_2.u(context, dir);
        dir.append(File.separator).append("logs");
        return dir.toString();
    }
}
