/*
 * Registers fake ACTION_SEND text/plain targets with Robolectric's package manager and opens
 * ShareChooserActivity from the intent the settings' share row starts. It checks which path the
 * chooser takes by the number of targets: a paged grid dialog for several, a direct send for one,
 * and the system chooser for none. Targets are always added before openFromSettings runs.
 * assertSharedTo reads the application's started-activity queue, so each check sees the send the
 * chooser made.
 */
package com.ralrobex.expert.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;

import com.ralrobex.expert.app.SettingsActivity;
import com.ralrobex.expert.app.tool.ShareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing the app from the settings' share row: the pager of apps that take a text, or the one app, or the system chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareChooserActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers an activity named pkg.Share in pkg that answers ACTION_SEND of text/plain and is
     * labelled with the package name. Calls add up within a test, so two calls give two targets.
     */
    private void addShareTarget(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = pkg;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Share";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, info);
    }

    /**
     * Clicks the settings' share row and builds ShareChooserActivity from the intent that click
     * started. It then idles the main looper so the chooser settles on its path before the test
     * checks it.
     */
    private ShareChooserActivity openFromSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        settings.binding.topPanel.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        ShareChooserActivity chooser = Robolectric.buildActivity(ShareChooserActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chooser;
    }

    /**
     * Checks that the next started activity is a send aimed straight at pkg, carrying the app's
     * share text from ShareHelper.
     */
    private void assertSharedTo(String pkg) {
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(pkg, sent.getComponent().getPackageName());
        assertEquals(ShareHelper.getShareText(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theChosenAppReceivesTheShare() {
        addShareTarget("org.example.mail");
        addShareTarget("org.example.chat");
        ShareChooserActivity chooser = openFromSettings();
        assertTrue(chooser.getChooserDialog().isShowing());

        // The pager's first page is a grid of the two targets, and position 1 is the second one
        // registered.
        GridView page = (GridView) chooser.getChooserDialog().getPagerAdapter().getViews().get(0);
        assertEquals(2, page.getAdapter().getCount());
        page.performItemClick(null, 1, 0);
        assertSharedTo("org.example.chat");
        assertFalse(chooser.getChooserDialog().isShowing());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void oneAppGetsTheShareDirectlyNoneOpensTheSystemChooser() {
        // With no target registered, the screen starts the system chooser intent.
        ShareChooserActivity none = openFromSettings();
        Intent chooser = shadowOf(none).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        addShareTarget("org.example.mail");
        // With one target, the share goes to it directly and no dialog is ever created.
        ShareChooserActivity one = openFromSettings();
        assertSharedTo("org.example.mail");
        assertTrue(one.isFinishing());
        assertEquals(null, one.getChooserDialog());
    }
}
