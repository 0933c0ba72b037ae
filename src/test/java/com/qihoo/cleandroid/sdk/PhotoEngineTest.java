/*
 * Drives the photo engine through Robolectric, using JPEGs written to emulated external storage.
 * The first test writes sharp, softened, dark, ramp, screenshot-folder and unrelated photos, runs
 * the similar-photo scan, checks which category each photo lands in, and then deletes the selected
 * member of the similar pair. The other two tests register camera JPEGs in the in-test Media
 * provider, scan them for compression and compress them. Scans, deletes and compressions report
 * through callbacks, so runUntil pumps the main looper until a flag set by a callback turns true.
 * Media.rows is static and shared, and PritaNia.instance is cleared after each test.
 */
package com.qihoo.cleandroid.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;
import com.ralrobex.expert.lib.utils.DeviceIdHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/** The photo engine the similar-photo and photo-compress screens drive, on real JPEGs on the storage. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEngineTest {
    /** The MediaStore's image table: rows of _id, _data, _display_name, _size; thumbnails none. */
    public static class Media extends ContentProvider {
        /**
         * The order matches the slots of each row array: 0 is the id, 1 the path, 2 the name and 3
         * the size. query emits values in this order.
         */
        static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size"};
        /**
         * Static, so the provider instance Robolectric creates and the test see the same list.
         * cameraPhotos clears it, and insert derives new ids from its size.
         */
        public static final List<Object[]> rows = new ArrayList<>();

        /**
         * A linear search on slot 1, the path. It returns the first match, or null when no row
         * holds the path.
         */
        static Object[] row(String path) {
            for (Object[] row : rows) {
                if (row[1].equals(path)) return row;
            }
            return null;
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns follow the caller's projection, falling back to all four when
            // the projection is null.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            // Only the single-path lookup "_data=?" is answered. Any other selection, including
            // null, gives an empty cursor.
            Object[] row = "_data=?".equals(selection) ? row(args[0]) : null;
            // A thumbnails URI never gets a row, so the engine finds no thumbnail for any image.
            if (row != null && !uri.getPath().contains("thumbnails")) {
                MatrixCursor.RowBuilder out = cursor.newRow();
                // Adding by column name puts each value under its own column, and RowBuilder skips
                // names the projection left out.
                for (int i = 0; i < COLUMNS.length; i++) out.add(COLUMNS[i], row[i]);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids count from the list size, so the first insert after a clear gets 1 and the
            // second gets 2.
            long id = rows.size() + 1;
            rows.add(new Object[]{id, values.getAsString("_data"), values.getAsString("_display_name"), values.getAsLong("_size")});
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            for (Object[] row : rows) {
                // Update matches the id passed as a string in args[0]. It overwrites path, name
                // and size of the first row with that id and reports 1, or 0 when none matches.
                if (String.valueOf(row[0]).equals(args[0])) {
                    row[1] = values.getAsString("_data");
                    row[2] = values.getAsString("_display_name");
                    row[3] = values.getAsLong("_size");
                    return 1;
                }
            }
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete takes args[0] as a file path, not an id. When no row has that path, row()
            // gives null, nothing is removed and the result is 0.
            return rows.remove(row(args[0])) ? 1 : 0;
        }

        @Override public String getType(Uri uri) { return null; }
    }

    private Application app;
    private PritaNia engine;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric's device has no ANDROID_ID, so the id the Application set is empty: give the
        // device one and set it as the Application does.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        PritaNia.setUniqueId(DeviceIdHelper.getDeviceId());
        engine = PritaNia.getInstance(app);
    }

    @After
    public void tearDown() {
        // the engines are process-wide; each test has an Application of its own
        PritaNia.instance = null;
    }

    /**
     * Each round runs posted main-looper work, then sleeps 25 ms so work elsewhere can progress.
     * It stops as soon as done is set, and fails the test after 400 rounds, about ten seconds of
     * sleep.
     */
    private static void runUntil(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.get());
    }

    /** A w x h JPEG of square blocks of random grey (sharp edges), smoothed radius times when asked. */
    private static File photo(File file, int w, int h, long seed, int block, int radius, int quality) throws Exception {
        // A seeded Random makes the pixels repeatable: two calls with the same seed and block size
        // start from the same grey blocks.
        Random random = new Random(seed);
        int[] grey = new int[w * h];
        // The row stride is w / block + 1, which leaves a slot for a partial block at the right
        // and bottom edges. For example, 320 x 240 with block 16 gives 21 x 16 = 336 blocks.
        int[] blocks = new int[(w / block + 1) * (h / block + 1)];
        // Block levels lie in 40..219, so they are never near pure black or white.
        for (int i = 0; i < blocks.length; i++) blocks[i] = 40 + random.nextInt(180);
        for (int y = 0; y < h; y++) {
            // A block of 1 switches to per-pixel noise in 0..255, which cameraPhotos uses; the
            // block table is still filled first.
            for (int x = 0; x < w; x++) grey[y * w + x] = block == 1 ? random.nextInt(256) : blocks[(y / block) * (w / block + 1) + x / block];
        }
        // Each pass is a 3x3 box average over interior pixels, and the one-pixel border keeps its
        // values. Reading from grey and writing to a copy makes every pixel use only the previous
        // pass's values.
        for (int pass = 0; pass < radius; pass++) {
            int[] next = grey.clone();
            for (int y = 1; y < h - 1; y++) {
                for (int x = 1; x < w - 1; x++) {
                    int i = y * w + x;
                    // Integer division truncates: eight neighbours at 100 with a centre of 220
                    // give 1020 / 9 = 113.
                    next[i] = (grey[i - w - 1] + grey[i - w] + grey[i - w + 1] + grey[i - 1] + grey[i] + grey[i + 1]
                            + grey[i + w - 1] + grey[i + w] + grey[i + w + 1]) / 9;
                }
            }
            grey = next;
        }
        return write(file, w, h, grey, quality);
    }

    private static File write(File file, int w, int h, int[] grey, int quality) throws Exception {
        int[] argb = new int[w * h];
        // Multiplying by 0x010101 copies the level into red, green and blue, so 8 becomes 0x080808
        // with opaque alpha. Levels must stay within 0..255 for each channel to hold its own byte.
        for (int i = 0; i < argb.length; i++) argb[i] = 0xff000000 | grey[i] * 0x010101;
        Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        // Creates folders such as DCIM/Camera; the result is ignored because they may already
        // exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }

    /**
     * Reads only singleList, so photos a category holds in mGroupList don't appear here.
     */
    private static List<String> paths(PhotoSimilarCategory category) {
        List<String> paths = new ArrayList<>();
        for (PhotoSimilarItemInfo item : category.singleList) paths.add(item.imagePath);
        return paths;
    }

    /** Named without "screenshot": the emulated storage's path holds the test's name, and screenshots are told by path. */
    @Test
    public void similarDarkBlurryAndSnapshotPhotosAreSortedAndTheSelectedSimilarOneDeleted() throws Exception {
        // now anchors the modification times: sharp is set two hours old and soft one hour.
        long now = System.currentTimeMillis();
        File root = Environment.getExternalStorageDirectory();
        // sharp and soft share size, seed and block size, and soft gets one blur pass. That makes
        // one scene, and the test expects the sharper copy to be the pair's best.
        File sharp = photo(new File(root, "DCIM/Camera/a.jpg"), 320, 240, 1, 16, 0, 95);
        File soft = photo(new File(root, "DCIM/Camera/b.jpg"), 320, 240, 1, 16, 1, 95);
        sharp.setLastModified(now - 7_200_000);
        soft.setLastModified(now - 3_600_000);
        int[] black = new int[320 * 240];
        // A uniform level of 8 on every pixel, which is near black.
        java.util.Arrays.fill(black, 8);
        File dark = write(new File(root, "DCIM/Camera/dark.jpg"), 320, 240, black, 95);
        int[] ramp = new int[320 * 240];
        // Each row ramps left to right with no edges: x = 0 gives 60, and x = 319 gives 60 + 319 *
        // 140 / 320 = 199.
        for (int i = 0; i < ramp.length; i++) ramp[i] = 60 + (i % 320) * 140 / 320;
        File blurry = write(new File(root, "DCIM/Camera/blurry.jpg"), 320, 240, ramp, 95);
        File shot = photo(new File(root, "Pictures/Screenshots/Screenshot_1.jpg"), 240, 320, 3, 8, 0, 95);
        // A different seed with sharp blocks and mid-range levels; it is expected in no category.
        File other = photo(new File(root, "DCIM/Camera/other.jpg"), 320, 240, 2, 16, 0, 95);

        IPhotoSimilar similar = (IPhotoSimilar) engine.queryInterface(IPhotoSimilar.class);
        AtomicBoolean scanned = new AtomicBoolean();
        AtomicBoolean deleted = new AtomicBoolean();
        similar.setOption(new IPhotoSimilar.PhotoSimilarOption());
        similar.registerUiCallback(new IPhotoSimilar.UiCallback() {
            @Override public void onScanStart() { }
            @Override public void onScanProgress(int index, int count, int scanned, long free) { }
            @Override public void onScanFoundOneGroup(EnumPhotoSimilarType category) { }
            // Only the end of the scan and the end of a delete are waited on; the other callbacks
            // are left empty.
            @Override public void onScanFinishedAll() { scanned.set(true); }
            @Override public void onSelectStateChanged() { }
            @Override public void onDeleteCompleted(boolean hasChanged) { deleted.set(true); }
        });
        similar.startForceScan();
        runUntil(scanned);

        PhotoSimilarCategory same = similar.getCategory(EnumPhotoSimilarType.MORE_SHOOTING);
        assertEquals(1, same.mGroupList.size());
        List<PhotoSimilarItemInfo> pair = same.mGroupList.get(0).mItemList;
        assertEquals(2, pair.size());
        // Exactly one of the two items is marked best, and it must be the unblurred photo and left
        // unselected.
        PhotoSimilarItemInfo best = pair.get(0).isBest ? pair.get(0) : pair.get(1);
        assertEquals(sharp.getPath(), best.imagePath);
        assertFalse(best.isSelected);
        assertEquals(List.of(dark.getPath()), paths(similar.getCategory(EnumPhotoSimilarType.DARK_BRIGHT)));
        assertEquals(List.of(blurry.getPath()), paths(similar.getCategory(EnumPhotoSimilarType.BLUR)));
        assertEquals(List.of(shot.getPath()), paths(similar.getCategory(EnumPhotoSimilarType.SNAPSHOT)));
        // other must appear in no category's singleList.
        for (PhotoSimilarCategory category : similar.getAllCategoryList()) {
            assertFalse(paths(category).contains(other.getPath()));
        }

        // The delete removes the selected item. soft goes from the disk, and afterwards the
        // surviving sharp photo is listed in this same category's singleList.
        similar.deleteItems(same);
        runUntil(deleted);
        assertFalse(soft.exists());
        assertTrue(sharp.exists());
        assertEquals(List.of(sharp.getPath()), paths(same));
        similar.destroy();
    }

    /** Compresses the photos, waiting for the end. */
    private static IPhotoCompressBase.CompleteResultInfo<ImageInfo> compress(IPhotoCompress compressor, List<ImageInfo> images,
            boolean deleteOriginal) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // The anonymous callback can't assign a captured local, so it hands its result out through
        // this list.
        List<IPhotoCompressBase.CompleteResultInfo<ImageInfo>> result = new ArrayList<>();
        compressor.compress(new Callback<ImageInfo>() {
            @Override public void onComplete(IPhotoCompressBase.CompleteResultInfo<ImageInfo> info) {
                result.add(info);
                done.set(true);
            }
        }, images, deleteOriginal);
        runUntil(done);
        // The first completion. If the callback never fires, runUntil fails before this line is
        // reached.
        return result.get(0);
    }

    /** The photos a scan of the camera folders offers for compression. */
    private static List<ImageInfo> scanSelected(IPhotoCompress compressor) throws Exception {
        AtomicBoolean scanned = new AtomicBoolean();
        compressor.scan(new Callback<PhotoCompressImageGroupInfo>() {
            @Override public void onComplete(IPhotoCompressBase.CompleteResultInfo<PhotoCompressImageGroupInfo> info) {
                scanned.set(true);
            }
        }, false);
        runUntil(scanned);
        // After the scan, the photos offered are whatever the compressor holds as selected.
        return compressor.getSelectedList().mImageList;
    }

    /** Large camera JPEGs, the ones named in rows of the MediaStore. */
    private static List<File> cameraPhotos(Application app, int side, int quality, boolean inMediaStore, String... names) throws Exception {
        // Clears the shared rows and registers Media for the authority "media", so MediaStore
        // image URIs reach it.
        Media.rows.clear();
        Robolectric.setupContentProvider(Media.class, "media");
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        List<File> files = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Per-pixel noise with seed i at side x side pixels. Noise compresses poorly, so each
            // file must exceed 100 KiB, that is 102,400 bytes.
            File file = photo(new File(camera, names[i]), side, side, i, 1, 0, quality);
            assertTrue(file.length() > 100 * 1024);
            files.add(file);
            // When inMediaStore is false, only the first file gets a row, and the rest are unknown
            // to the provider.
            if (inMediaStore || i == 0) {
                ContentValues values = new ContentValues();
                values.put("_data", file.getPath());
                values.put("_display_name", file.getName());
                values.put("_size", file.length());
                app.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        return files;
    }

    private abstract static class Callback<T> implements IPhotoCompressBase.CompressCallback<T> {
        @Override public void onProgress(int total, IPhotoCompressBase.ProgressResultInfo info) { }
        /**
         * Any reported error fails the test with that exception; subclasses supply only
         * onComplete.
         */
        @Override public void onError(Exception e, int arg) { throw new AssertionError(e); }
    }

    @Test
    public void largeCameraPhotosShrinkAndStillDecodeKeepingOrDeletingTheOriginal() throws Exception {
        // 500 x 500 noise at quality 100, with both files registered in the provider.
        List<File> photos = cameraPhotos(app, 500, 100, true, "IMG_1.jpg", "IMG_2.jpg");
        long[] before = {photos.get(0).length(), photos.get(1).length()};
        IPhotoCompress compressor = (IPhotoCompress) engine.queryInterface(IPhotoCompress.class);
        List<ImageInfo> selected = scanSelected(compressor);
        assertEquals(2, selected.size());
        // Sorting by path puts IMG_1 first, so the keep and delete cases don't depend on scan
        // order.
        selected.sort((a, b) -> a.mPath.compareTo(b.mPath));

        // IMG_1 is compressed keeping its original, and IMG_2 with its original deleted.
        ImageInfo kept = compress(compressor, List.of(selected.get(0)), false).mList.get(0);
        ImageInfo dropped = compress(compressor, List.of(selected.get(1)), true).mList.get(0);
        assertTrue(photos.get(0).exists());
        assertFalse(photos.get(1).exists());
        // Each output must be smaller than the size its source had before compression.
        assertTrue(new File(kept.mPath).length() < before[0]);
        assertTrue(new File(dropped.mPath).length() < before[1]);
        for (ImageInfo out : new ImageInfo[]{kept, dropped}) {
            Bitmap decoded = BitmapFactory.decodeFile(out.mPath);
            assertNotNull(decoded);
            // The width stays 500, so the bytes shrank without scaling the picture.
            assertEquals(500, decoded.getWidth());
        }
        compressor.destroy(null);
    }

    /** A photo that doesn't shrink, and one the MediaStore doesn't know, stay with no temp file left beside them. */
    @Test
    public void photosThatCannotBeCompressedAreLeftAsTheyWereWithNothingBesideThem() throws Exception {
        // 1000 x 1000 noise already at quality 20; only IMG_3 gets a provider row.
        List<File> photos = cameraPhotos(app, 1000, 20, false, "IMG_3.jpg", "IMG_4.jpg");
        IPhotoCompress compressor = (IPhotoCompress) engine.queryInterface(IPhotoCompress.class);

        // Neither photo counts as compressed successfully.
        assertEquals(0, compress(compressor, scanSelected(compressor), true).mCompressedSuccessCount);
        String[] left = photos.get(0).getParentFile().list();
        java.util.Arrays.sort(left);
        // The folder must hold just the two originals; sorting makes the comparison independent of
        // listing order.
        assertEquals(List.of("IMG_3.jpg", "IMG_4.jpg"), List.of(left));
        compressor.destroy(null);
    }
}
