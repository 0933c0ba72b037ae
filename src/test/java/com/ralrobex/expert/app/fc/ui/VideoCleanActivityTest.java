/*
 * Tests the video clean screen using real files in Robolectric's external storage plus a fake
 * media provider. It also holds helpers that the other screen tests import. waitUntil polls while
 * the looper and background work advance, passClickGuard moves the fake clock past ClickGuard,
 * layout sizes a whole window, and tap sends touch events. The first test enters from the main
 * screen's AppUninstallAction, checks the categories on VideoClearPage, checks one category,
 * confirms the delete and plays the overlay animation so the screen finishes into the result
 * screen. The second test drives selection through the adapter's listener.
 */
package com.ralrobex.expert.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.lib.utils.ClickGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.clean.ui.VideoClearPage;
import app.viewmodel2.TreeNode;
import com.ralrobex.expert.app.main.adapter.VideoCategoryItem;
import app.databinding.BaseToolbarBinding;
import app.databinding.ScanResultBaseBinding;
import app.shortcut.AppUninstallAction;
import clear.sdk.VideoClearTest;

/** The video clean screen, opened from its tile: videos in app folders and the MediaStore listed by app, the selection deleted, the result screen next. */
@RunWith(RobolectricTestRunner.class)
public class VideoCleanActivityTest {
    /**
     * Polls done up to 1500 times. Each round advances the main looper by 50 ms and sleeps 40 ms
     * of real time so background work can post back, which gives up to 75 s of looper time. The
     * final assertion fails the test if done never became true.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
        }
        assertTrue(done.getAsBoolean());
    }

    /** ClickGuard is process-wide and keeps the last click of an earlier test, whose clock may have run further. */
    public static void passClickGuard() {
        // Each minute of fake clock pushes the last click further into the past until the guard
        // allows a click. The extra second then separates the test's next click from this last
        // check.
        while (!ClickGuard.getInstance().isNotDoubleClick()) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /**
     * Measures and lays out the whole window at exactly 1080 × 1920, so list rows exist and have
     * positions before findViewHolderForAdapterPosition, findViewById or tap uses them.
     */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A finger down and up at the centre of the view, sent to its window. */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f);
    }

    /** A finger down and up on the view at x (in the view's own coordinates) and half its height, sent to its window. */
    public static void tap(View view, float xInView) {
        // Converts to window coordinates. For a view at (100, 300) that is 200 high, tap(view, 40)
        // sends x = 140 and y = 400.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + xInView;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share the same down time, and the up is stamped 50 ms later, well short of a
        // long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click that the up event posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoTileListsVideosAndDeletesTheSelection() throws Exception {
        // The two files hold 1000 bytes under Movies and 3000 bytes in an app's video folder, so
        // the scan should find 4000 bytes in two categories.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1000]);
        }
        File whatsApp = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Video/VID-1.mp4");
        whatsApp.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(whatsApp)) {
            out.write(new byte[3000]);
        }
        // The fake media provider is pointed at the Movies file before it is registered under the
        // media authority.
        VideoClearTest.Media.path = video.getAbsolutePath();
        Robolectric.setupContentProvider(VideoClearTest.Media.class, "media");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new AppUninstallAction(main).onToggled(true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCleanActivity.class.getName(), intent.getComponent().getClassName());

        VideoCleanActivity screen = Robolectric.buildActivity(VideoCleanActivity.class, intent).setup().get();
        waitUntil(() -> screen.adapter.getItemCount() > 0);
        VideoClearPage page = (VideoClearPage) screen.resourceHolder;
        // There are two categories, and 1000 + 3000 = 4000 bytes.
        assertEquals(2, page.categories.size());
        assertEquals(4000L, page.totalSize);
        // The test does not fix the category order. It takes whatever file heads the first
        // category and expects the other file to survive.
        VideoCategoryItem first = ((TreeNode) screen.adapter.getItems().get(0)).category;
        File chosen = new File(first.items.get(0).info.path);
        File kept = chosen.equals(video) ? whatsApp : video;

        BaseToolbarBinding binding = screen.binding;
        RecyclerView list = binding.headerBinding.recyclerView;
        // Layout comes before the lookup, because findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        layout(screen);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(
                com.ralrobex.expert.ultra.battlefield6.R.id.checkbox).performClick();
        // Checking the first category selects its one video, so the selected size equals that
        // file's length.
        assertEquals(chosen.length(), page.getSelectedSize());
        assertTrue(binding.headerBinding.label.isEnabled());

        passClickGuard();
        binding.headerBinding.label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ScanResultBaseBinding) page.progressDialog.getBinding()).secondaryButton.performClick();
        // The progress dialog's secondary button confirms the delete; the poll then waits for the
        // file to disappear.
        waitUntil(() -> !chosen.exists());
        // the delete's callback has recounted the categories and waits for the clean overlay's animation to end
        waitUntil(() -> first.totalSize == 0);
        // Robolectric's window never turns visible and it stops an endless animation after two rounds;
        // on a device the overlay's animation is showing and still looping when the delete ends
        binding.itemBinding.animationView.getDrawable().setVisible(true, false);
        binding.itemBinding.animationView.playAnimation();
        waitUntil(screen::isFinishing);
        assertEquals(ResultActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The unchecked video is untouched. After the recount, the categories sum to its length,
        // for example 3000 when the Movies file was the one deleted.
        assertTrue(kept.exists());
        // the emptied category holds nothing, the other its video
        long left = 0;
        for (VideoCategoryItem category : page.categories) {
            left += category.totalSize;
        }
        assertEquals(0, first.totalSize);
        assertEquals(kept.length(), left);
    }

    @Test
    public void categoryAndVideoChecksToggleTheSelection() throws Exception {
        // Two videos of 100 and 200 bytes share one folder, giving one category of 300 bytes. This
        // time the screen is opened straight from its intent, not through the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        for (String name : new String[]{"VID-1.mp4", "VID-2.mp4"}) {
            File file = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Video/" + name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[name.equals("VID-1.mp4") ? 100 : 200]);
            }
        }
        VideoCleanActivity screen = Robolectric.buildActivity(VideoCleanActivity.class,
                VideoCleanActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
        waitUntil(() -> screen.adapter.getItemCount() > 0);
        VideoClearPage page = (VideoClearPage) screen.resourceHolder;
        TreeNode category = (TreeNode) screen.adapter.getItems().get(0);
        TreeNode video = (TreeNode) category.children.get(0);

        // The clicks go through the adapter's listener, not through views. The category click
        // selects both videos (300). A video click deselects that video (300 minus its size) and
        // clears allSelected. A second click on it restores allSelected. The category click then
        // clears everything, which disables the delete label.
        screen.adapter.getListener().onItemClick(category);
        assertTrue(category.category.allSelected);
        assertEquals(300L, page.getSelectedSize());
        screen.adapter.getListener().onItemClick(video);
        assertFalse(category.category.allSelected);
        assertEquals(300L - video.section.info.size, page.getSelectedSize());
        screen.adapter.getListener().onItemClick(video);
        assertTrue(category.category.allSelected);
        screen.adapter.getListener().onItemClick(category);
        assertEquals(0L, page.getSelectedSize());
        assertFalse(screen.binding.headerBinding.label.isEnabled());
    }
}
