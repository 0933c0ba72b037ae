/*
 * Covers the professional clean screen in two ways: a full run from the main screen's tile over
 * WhatsApp media files, and a direct check of how category and item checks change the selected
 * sum. The full run installs the package and seeds the engine's app list. It then waits for the
 * scan to hide the main layout, ticks rows in the sticky tree list, confirms the clean and checks
 * which files are gone. The engine holder and cleaner singletons are reset before each test.
 */
package com.ralrobex.expert.app.fc.ui;

import static clear.sdk.VideoClearTest.write;

import static com.ralrobex.expert.app.fc.ui.VideoCleanActivityTest.layout;
import static com.ralrobex.expert.app.fc.ui.VideoCleanActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.ralrobex.expert.app.cusview.StickyTreeListView;
import com.ralrobex.expert.app.cusview.TreeHelper;
import com.ralrobex.expert.app.fc.helper.whatsapp.ProfessionalClearHolder;
import com.ralrobex.expert.app.fc.helper.whatsapp.WhatsAppCleaner;
import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.clean.ui.WhatsAppCleanPage;
import app.databinding.MainScreenBinding2;
import app.databinding.ScanResultBaseBinding;
import app.shortcut.PermissionPromptAction;

/**
 * The WhatsApp clean screen, opened from its tile. The build hides WhatsApp's package name, so the
 * test installs the app and names it in the engine's app list under the name the build gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfessionalCleanActivityTest {

    /**
     * Searches only the visible children and compares node data by identity. A row scrolled out of
     * view or not yet laid out fails the test.
     */
    static View row(StickyTreeListView list, Object data) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object node = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (((TreeHelper.TreeNode) node).data == data) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + data);
    }

    /** A fresh app process: the engine holder keeps the storage roots it first saw. */
    @Before
    public void freshProcess() {
        ProfessionalClearHolder.instance = null;
        WhatsAppCleaner.instance = null;
    }

    @Test
    public void whatsAppTileCleansACategoryAndAnItem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The images are 100 and 200 bytes and the stickers 30 and 40, so the categories sum to
        // 300 and 70.
        File image1 = write("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", 100);
        File image2 = write("WhatsApp/Media/WhatsApp Images/IMG-2.jpg", 200);
        File sticker1 = write("WhatsApp/Media/WhatsApp Stickers/s1.webp", 30);
        File sticker2 = write("WhatsApp/Media/WhatsApp Stickers/s2.webp", 40);

        PackageInfo installed = new PackageInfo();
        installed.packageName = ProfessionalCleanActivity.featureKey;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        WhatsAppCleaner.instance = new WhatsAppCleaner();
        // Each engine entry for com.whatsapp is renamed to PKG_WhatsApp and added, so the new
        // cleaner's list holds only those entries.
        for (ProfessionalApp listed : ClearSDKUtils.getProfessionalClearImpl(app).getAppList()) {
            if ("com.whatsapp".equals(listed.packageName)) {
                listed.packageName = WhatsAppCleaner.PKG_WhatsApp;
                WhatsAppCleaner.instance.apps.add(listed);
            }
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        new PermissionPromptAction(main).onToggled(true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfessionalCleanActivity.class.getName(), intent.getComponent().getClassName());

        ProfessionalCleanActivity screen = Robolectric.buildActivity(ProfessionalCleanActivity.class, intent).setup().get();
        MainScreenBinding2 binding = screen.binding;
        // The main layout turning gone is taken as the end of the scan.
        waitUntil(() -> binding.mainLayout.getVisibility() == View.GONE);
        // Stickers come first and images second in the category list.
        ProfessionalCategory stickers = screen.createModel().getCategories().get(0);
        ProfessionalCategory images = screen.createModel().getCategories().get(1);
        assertEquals(70L, stickers.size);
        assertEquals(300L, images.size);
        // 370 = 70 + 300, every file of both categories.
        assertEquals(370L, (long) screen.createModel().selectedSize.getValue());

        StickyTreeListView list = binding.subLayout.progressView;
        layout(screen);
        // Ticking the stickers box is separate from clicking the images row. The row click opens
        // the category so its files get rows, which is why a second layout follows.
        row(list, stickers).findViewById(R.id.checkbox).performClick();
        View imagesRow = row(list, images);
        list.performItemClick(imagesRow, list.getPositionForView(imagesRow), 0);
        layout(screen);
        // IMG-1 is picked by its path, so the order of items inside the category is not relied on.
        ProfessionalInfo first = images.professionalInfoList.get(0).path.equals(image1.getAbsolutePath())
                ? images.professionalInfoList.get(0) : images.professionalInfoList.get(1);
        row(list, first).findViewById(R.id.checkbox).performClick();
        // 170 = 70 of stickers + 100 of IMG-1. This matches the files deleted below, while IMG-2
        // (200 bytes) stays.
        assertEquals(170L, screen.createModel().getTotalSize());
        assertTrue(binding.subLayout.label.isEnabled());

        VideoCleanActivityTest.passClickGuard();
        binding.subLayout.label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WhatsAppCleanPage page = (WhatsAppCleanPage) screen.resourceHolder;
        ((ScanResultBaseBinding) page.getConfirmDialog().getBinding()).secondaryButton.performClick();
        waitUntil(screen::isFinishing);
        assertEquals(ResultActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sticker1.exists() || sticker2.exists() || image1.exists());
        assertTrue(image2.exists());
    }

    static ProfessionalInfo info(long size) {
        ProfessionalInfo info = new ProfessionalInfo();
        // Only the size matters to the selection sums below.
        info.size = size;
        return info;
    }

    @Test
    public void categoryAndItemChecksKeepTheSelectedSum() {
        ProfessionalCleanActivity screen = Robolectric.buildActivity(ProfessionalCleanActivity.class).setup().get();
        ProfessionalCategory category = new ProfessionalCategory();
        category.professionalInfoList.add(info(10));
        category.professionalInfoList.add(info(20));
        category.professionalInfoList.get(0).isSelected = true;
        // The sum starts at 10, matching the single selected item of 10.
        screen.createModel().totalSize.setValue(10L);
        TreeHelper.TreeNode root = new TreeHelper.TreeNode(null, null);
        TreeHelper.TreeNode categoryNode = StickyTreeListView.createNode(category, root, true, false);
        TreeHelper.TreeNode second = StickyTreeListView.createNode(category.professionalInfoList.get(1), categoryNode, false, false);

        // Checking the category also selects the 20 item: 10 + 20 = 30. Unchecking that item
        // leaves 10 and clears the category. Checking it again selects the category, since both
        // items are on. The last category action clears both items and the sum drops to 0.
        screen.onItemAction(0, categoryNode);
        assertTrue(category.isSelected);
        assertEquals(30L, screen.createModel().getTotalSize());
        screen.onItemAction(1, second);
        assertFalse(category.isSelected);
        assertEquals(10L, screen.createModel().getTotalSize());
        screen.onItemAction(1, second);
        assertTrue(category.isSelected);
        screen.onItemAction(0, categoryNode);
        assertFalse(category.professionalInfoList.get(0).isSelected || category.professionalInfoList.get(1).isSelected);
        assertEquals(0L, screen.createModel().getTotalSize());
    }
}
