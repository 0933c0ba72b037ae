/*
 * Exercises the virus scan under Robolectric with fake installed apps. install writes an APK file
 * and returns its SHA-256, and threatList writes lines of digest, score and name to the app's
 * files folder. scan() opens the scan from the main screen, accepts the consent if it is shown,
 * and follows the launches to the screen the scan ends on. Other tests build VirusListActivity
 * straight from VirusItem extras, then reach the ignore list (ResultListActivity) and its picker
 * (ItemSelectActivity). Activities are chained by popping intents with next, which drops the
 * intents it skips. Background loads are awaited by idling the looper while sleeping.
 */
package com.ralrobex.expert.app.fc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.dialog.CommonDialog;
import com.ralrobex.expert.app.fc.model.data.virus.VirusItem;
import com.ralrobex.expert.app.fc.ui.result.ResultActivity;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.lib.utils.AppListManager;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.databinding.ListPageBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.TwoButtonBinding;
import app.ralvorio.ListFactory;
import app.viewmodel2.ScanStatusViewModel;
import prefs.PreferenceStore;
import upgrade.UpgradeAction;

/** The virus scan: first-use consent, the scan, the threats list, the ignore list and its app picker. */
@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Clears the static AppListManager instance so none built in an earlier test carries into
        // this one.
        AppListManager.instance = null;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper (and lets background work run) until the screen finishes. */
    private static void waitFinished(Activity activity) throws InterruptedException {
        // Runs up to 300 rounds of 10 ms looper time and 40 ms real sleep. It returns silently on
        // timeout, so callers check the outcome afterwards.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            idle(10);
            Thread.sleep(40);
        }
    }

    private Intent next(String className) {
        Intent intent;
        // Drains the application's started-activity queue until it finds an intent for className,
        // dropping every other intent it passes, and returns null if the queue runs out. Because
        // it consumes intents, a later call sees only launches after the match.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Opens the virus scan from the main screen's first result card. */
    private VirusScanActivity openVirusScan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "")).setup().get();
        // Idling 1 s lets the main screen's start-up work run before the card is clicked.
        idle(1000);
        new UpgradeAction(main, "").onClick(null);
        VirusScanActivity scan = Robolectric.buildActivity(VirusScanActivity.class,
                next(VirusScanActivity.class.getName())).setup().get();
        idle(10);
        return scan;
    }

    /**
     * Returns the first attached CommonDialog fragment, or null if none is attached.
     */
    private static CommonDialog dialogOf(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) {
                return (CommonDialog) f;
            }
        }
        return null;
    }

    /** Installs a launchable app whose APK holds these bytes; returns the APK's SHA-256. */
    private String install(String pkg, String apkText) throws Exception {
        File apk = new File(app.getCacheDir(), pkg + ".apk");
        // The APK file holds only the given text in UTF-8, so the returned digest is the SHA-256
        // of those bytes.
        Files.write(apk.toPath(), apkText.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        // Registers the package with sourceDir set to that file, then adds a Main activity with a
        // MAIN/LAUNCHER filter, so the app is launchable.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // Lowercase hex with two digits per byte, so the 32-byte digest gives 64 characters, the
        // form the threat-list lines use.
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(apk.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private void threatList(String... lines) throws Exception {
        // Overwrites threat-list.txt in the files folder with the lines joined by newlines. Each
        // entry line is a digest, a score and a name.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "threat-list.txt"))) {
            out.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Accepts the consent if asked and runs a quick scan; returns the screen the scan ended on. */
    private Intent scan() throws Exception {
        VirusScanActivity start = openVirusScan();
        CommonDialog consent = dialogOf(start);
        // The consent shows only until it is accepted, and its secondary button accepts. Once the
        // preference is false there is no dialog and this step is skipped.
        if (consent != null) {
            consent.getBinding().secondaryButton.performClick();
        }
        ((TwoButtonBinding) start.binding).positiveButton.performClick();
        ScanResultActivity progress = Robolectric.buildActivity(ScanResultActivity.class,
                next(ScanResultActivity.class.getName())).setup().get();
        waitFinished(progress);
        // The scan screen must finish with its progress at 100 before the end screen is looked
        // for.
        assertEquals(Integer.valueOf(100), ((ScanStatusViewModel) progress.model).percent.getValue());
        Intent end;
        // The end screen is the first ResultActivity or VirusListActivity launch. Other launches
        // are skipped, and null means neither came.
        while ((end = shadowOf(app).getNextStartedActivity()) != null) {
            String name = end.getComponent().getClassName();
            if (name.equals(ResultActivity.class.getName()) || name.equals(VirusListActivity.class.getName())) {
                return end;
            }
        }
        return null;
    }

    /** The threats list as the scan hands it over, holding the given app. */
    private VirusListActivity threats(String... pkgs) {
        ArrayList<VirusItem> items = new ArrayList<>();
        for (String pkg : pkgs) {
            // Every package gets the same fixed values: its name twice, "00", 9, a /data/app path,
            // an apk name and "Trojan".
            items.add(new VirusItem(pkg, pkg, "00", 9, "/data/app/" + pkg, pkg + ".apk", "Trojan"));
        }
        // The threats list takes its items from ITEMS_EXTRA_KEY, so it opens without a scan.
        Intent intent = new Intent(app, VirusListActivity.class).putExtra(VirusListActivity.ITEMS_EXTRA_KEY, items);
        VirusListActivity list = Robolectric.buildActivity(VirusListActivity.class, intent).setup().get();
        idle(10);
        return list;
    }

    /** Idles (letting background loads run) until the list holds this many rows. */
    private static void waitRows(RecyclerView list, int count) throws InterruptedException {
        // Polls until the adapter reports exactly count rows, then asserts it, so a timeout fails
        // showing the actual count.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() != count; i++) {
            idle(10);
            Thread.sleep(40);
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private static View row(RecyclerView list, int index) {
        // Lays the list out at 1080 × 1920 so its children exist; index counts among the laid-out
        // child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    @Test
    public void theConsentIsAskedUntilAcceptedAndDecliningLeaves() {
        VirusScanActivity first = openVirusScan();
        // The consent's primary button declines, so the scan screen finishes and the main screen
        // opens.
        dialogOf(first).getBinding().primaryButton.performClick();
        assertTrue(first.isFinishing());
        assertNotNull(next(MainActivity.class.getName()));

        VirusScanActivity second = openVirusScan();
        dialogOf(second).getBinding().secondaryButton.performClick();
        // The secondary button accepts. Reading the key with a default of true and getting false
        // proves the value was written.
        assertFalse(PreferenceStore.getBoolean("key_virus_first_confirm", null, true));
        ((TwoButtonBinding) second.binding).positiveButton.performClick();
        assertNotNull(next(ScanResultActivity.class.getName()));

        // A third opening shows no consent.
        assertNull(dialogOf(openVirusScan()));
    }

    @Test
    public void theScanEndsOnTheResultWithoutThreatsAndOnTheThreatsListWithAListedApp() throws Exception {
        // Without a threat list, the installed app's digest matches nothing and the scan ends on
        // the result. Listing that digest with score 9 sends the scan to the threats list instead.
        String hash = install("com.example.bad", "bad apk");
        assertEquals(ResultActivity.class.getName(), scan().getComponent().getClassName());

        threatList("# digest score name", hash + " 9 Android.Trojan.Agent");
        assertEquals(VirusListActivity.class.getName(), scan().getComponent().getClassName());
    }

    @Test
    public void uninstallingAThreatAsksTheSystemAndAnEmptyListEndsOnTheResult() throws Exception {
        install("com.example.bad", "bad apk");
        VirusListActivity list = threats("com.example.bad");
        RecyclerView rows = list.findViewById(R.id.rz);
        // Row 1 is the threat, because this list shows one row more than its threats: 2 rows for
        // one threat and 3 for two in the ignore-list test. R.id.s3 asks the system to uninstall
        // the app and waits for a result.
        row(rows, 1).findViewById(R.id.s3).performClick();
        Intent uninstall = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.bad", uninstall.getDataString());

        // Answering request 924 with RESULT_OK finishes the list and opens the result screen.
        shadowOf(list).callOnActivityResult(924, Activity.RESULT_OK, null);
        assertTrue(list.isFinishing());
        assertNotNull(next(ResultActivity.class.getName()));
    }

    @Test
    public void ignoringAThreatMovesItToTheIgnoreListAndEndsOnTheResult() throws Exception {
        install("com.example.bad", "bad apk");
        VirusListActivity list = threats("com.example.bad");
        RecyclerView rows = list.findViewById(R.id.rz);
        // R.id.s2 opens a confirmation, and its valueText confirms, saving the package in the list
        // that ListFactory.list() returns.
        row(rows, 1).findViewById(R.id.s2).performClick();
        idle(10);
        list.getConfirmDialog().getBinding().valueText.performClick();
        assertEquals(Collections.singletonList("com.example.bad"), ListFactory.list());
        assertTrue(list.isFinishing());
        assertNotNull(next(ResultActivity.class.getName()));
    }

    @Test
    public void theIgnoreListShowsIgnoredAppsRemovingOnePutsItBackAndThePickerAddsApps() throws Exception {
        install("com.example.bad", "bad apk");
        install("com.example.good", "good apk");
        // The ignore list is stored as a JSON array under ListFactory.PREFS_KEY. With bad ignored,
        // the two threats show as 2 rows, one fewer than the 3 shown once bad is put back.
        PreferenceStore.save(ListFactory.PREFS_KEY, "[\"com.example.bad\"]");
        VirusListActivity threats = threats("com.example.bad", "com.example.good");
        RecyclerView threatRows = threats.findViewById(R.id.rz);
        assertEquals(2, threatRows.getAdapter().getItemCount());

        // Menu item R.id.bc opens the ignore list, whose rows load in the background, hence
        // waitRows.
        shadowOf(threats).clickMenuItem(R.id.bc);
        ResultListActivity ignored = Robolectric.buildActivity(ResultListActivity.class,
                next(ResultListActivity.class.getName())).setup().get();
        RecyclerView ignoredRows = ((ListPageBinding) ignored.binding).recyclerContent;
        waitRows(ignoredRows, 1);
        // R.id.a0v removes the only ignored app, leaving both the stored list and the rows empty.
        row(ignoredRows, 0).findViewById(R.id.a0v).performClick();
        assertTrue(ListFactory.list().isEmpty());
        assertEquals(0, ignoredRows.getAdapter().getItemCount());
        // Returning to the threats list with request 1002 and RESULT_OK reloads it, now including
        // bad: 3 rows.
        shadowOf(threats).callOnActivityResult(1002, Activity.RESULT_OK, null);
        assertEquals(3, threatRows.getAdapter().getItemCount());

        ((ListPageBinding) ignored.binding).textEmpty.performClick();
        ItemSelectActivity picker = Robolectric.buildActivity(ItemSelectActivity.class,
                next(ItemSelectActivity.class.getName())).setup().get();
        RecyclerView apps = ((RecyclerBinding2) picker.binding).recyclerView;
        waitRows(apps, 2);
        for (int i = 0; i < 2; i++) {
            View app = row(apps, i);
            // The test does not fix the row order, so the good app's row is picked by the text in
            // R.id.a0p.
            if ("com.example.good".contentEquals(((TextView) app.findViewById(R.id.a0p)).getText())) {
                app.performClick();
            }
        }
        ((RecyclerBinding2) picker.binding).label.performClick();
        // The picker's label saves the pick and closes the picker. The list holds only good,
        // because bad was removed above.
        assertEquals(Collections.singletonList("com.example.good"), ListFactory.list());
        assertTrue(picker.isFinishing());

        // Removing one of two ignored apps keeps the list of the other on screen.
        PreferenceStore.save(ListFactory.PREFS_KEY, "[\"com.example.bad\",\"com.example.good\"]");
        // Two apps are ignored. Removing one leaves 1 row, with the list still shown and
        // contentContainer hidden.
        ResultListActivity two = Robolectric.buildActivity(ResultListActivity.class).setup().get();
        RecyclerView twoRows = ((ListPageBinding) two.binding).recyclerContent;
        waitRows(twoRows, 2);
        row(twoRows, 0).findViewById(R.id.a0v).performClick();
        assertEquals(1, twoRows.getAdapter().getItemCount());
        assertTrue(twoRows.isShown());
        assertFalse(((ListPageBinding) two.binding).contentContainer.isShown());
    }

    @Test
    public void onlyAListedDigestScoredAboveFiveAndNotIgnoredCountsAsAThreat() throws Exception {
        String hash = install("com.example.bad", "bad apk");
        String other = install("com.example.other", "other apk");
        // With consent already given, scan() skips the dialog.
        PreferenceStore.putBoolean("key_virus_first_confirm", null, false);
        // A score of 5 for bad's digest is not above five. The second digest is other's with every
        // a turned to b and every 0 turned to 1, so it differs from other's unless that hex has
        // neither character. The scan therefore ends on the result.
        threatList(hash + " 5 Android.Adware.Low", other.replace('a', 'b').replace('0', '1') + " 9 Android.Trojan.Agent");
        assertEquals(ResultActivity.class.getName(), scan().getComponent().getClassName());

        // A score of 6 would count, but bad is on the ignore list, so again no threat is found.
        threatList(hash + " 6 Android.Trojan.Agent");
        PreferenceStore.save(ListFactory.PREFS_KEY, "[\"com.example.bad\"]");
        assertEquals(ResultActivity.class.getName(), scan().getComponent().getClassName());
    }
}
