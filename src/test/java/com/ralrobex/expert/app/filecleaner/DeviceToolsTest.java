/*
 * Runs the device tools under Robolectric against a shadow package manager that each test fills
 * with fake apps and permissions. Screens are reached as users reach them: the registry factory
 * builds an intent from the main screen, the shadow records the start, and open builds the target
 * activity from that recorded intent. Since lists load in the background, waitFor pumps the main
 * looper and sleeps until a condition holds. row forces a layout so adapter positions get view
 * holders, and texts reads every TextView under a row. These helpers let assertions check the text
 * shown, the screens started and the app-list cache's reaction to package changes.
 */
package com.ralrobex.expert.app.filecleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.dialog.CommonDialog;
import com.ralrobex.expert.app.fc.device.activity.DeviceInfoActivity;
import com.ralrobex.expert.app.fc.flavor.ActivityIntentFactory;
import com.ralrobex.expert.app.fc.folder.FolderActivity;
import com.ralrobex.expert.app.fc.permission.PermissionGuideActivity;
import com.ralrobex.expert.app.fc.permission.manager.PermissionDetailActivity;
import com.ralrobex.expert.app.fc.permission.manager.PermissionManagerActivity;
import com.ralrobex.expert.app.fc.process.AppProcessActivity;
import com.ralrobex.expert.app.fc.process.AppProcessStopAdActivity;
import com.ralrobex.expert.app.fc.process.AppProcessStopGuideActivity;
import com.ralrobex.expert.app.fc.uninstallapp.UninstallApp;
import com.ralrobex.expert.app.fc.uninstallapp.UninstallAppActivity;
import com.ralrobex.expert.app.fc.uninstallapp.UninstallState;
import com.ralrobex.expert.app.fc.uninstallapp.UninstallState2;
import com.ralrobex.expert.app.fc.uninstallapp.UninstallViewModel;
import com.ralrobex.expert.app.feature.battery.BatteryActivity;
import com.ralrobex.expert.app.feature.battery.BatteryInfo;
import com.ralrobex.expert.app.main.MainActivity;
import com.ralrobex.expert.lib.utils.AppListManager;
import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.clean.settings.SizeFormatter;
import app.databinding.AppInfoItemBinding;
import app.databinding.DetailRowBinding2;
import app.databinding.ImageTextItemBinding;
import app.shortcut.OpenAppAction;

/** The device tools: battery, device info, running apps, permission manager, uninstall, and the registry that opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {
    /**
     * The application whose package manager, broadcasts and started activities all the tests
     * share.
     */
    private Application app;
    /**
     * Shadow of the application's package manager, so installs and removals here are what the
     * screens query.
     */
    private ShadowPackageManager packages;

    @Before
    public void setUp() {
        // Each test gets a fresh application, so setUp runs again on it before every test.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        packages = shadowOf(app.getPackageManager());
        // The app list is a process-wide cache: start each test from this test's package manager.
        AppListManager.instance = null;
        // Registering the fresh cache's receiver lets the removal broadcast sent by removePackage
        // reach it.
        AppListManager.getInstance().registerReceiver();
    }

    // ---- helpers ----

    private static void idle() {
        // Runs main-looper tasks that fall due within 100 ms of virtual time, which includes
        // posted and short delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 200 rounds, each advancing the looper by 100 ms and sleeping 10 ms of real time,
        // so background threads get about 2 s of wall time and 20 s of looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is checked once more after the loop, and the test fails with "timed out"
        // if it still does not hold.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static MainActivity startMain() {
        Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication(), "");
        // setup drives the activity through create, start and resume, and idle then lets its first
        // posted work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Opens the screen of registry type [type] from the main screen, as the registry's factory builds its intent. */
    private static <T extends Activity> T openTool(int type, Class<T> screen) {
        MainActivity main = startMain();
        // invoke returns an untyped result, which is cast because the registry factory's result is
        // an Intent.
        Intent intent = (Intent) new ActivityIntentFactory(type).invoke(main, "", "");
        // The shadow only records this start, and getNextStartedActivity takes that recorded
        // intent back for open.
        main.startActivity(intent);
        return open(shadowOf(main).getNextStartedActivity(), screen);
    }

    private static <T extends Activity> T open(Intent started, Class<T> screen) {
        assertNotNull(started);
        // Fails early when the intent targets another screen, before building an activity from it.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return activity;
    }

    /**
     * requestedPermissions and requestedPermissionsFlags are parallel arrays, so flags[i] applies
     * to permissions[i], and null leaves the app with no requested permissions.
     */
    private void install(String pkg, String label, boolean launchable, boolean stopped, String[] permissions, int[] flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // stopped sets only FLAG_STOPPED and replaces every other application flag with zero.
        info.applicationInfo.flags = stopped ? ApplicationInfo.FLAG_STOPPED : 0;
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = flags;
        packages.installPackage(info);
        // A launchable app gets an activity named pkg + ".Main" with a MAIN/LAUNCHER filter, so
        // launcher-intent queries find it; with launchable false, "Quiet" in the running-apps test
        // has no such activity.
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);
        }
    }

    private void install(String pkg, String label) {
        // The default app is launchable, not stopped and requests no permissions.
        install(pkg, label, true, false, null, null);
    }

    private void dangerous(String... names) {
        for (String name : names) {
            PermissionInfo permission = new PermissionInfo();
            permission.name = name;
            // The label is the permission name itself, which is why detail rows can be matched
            // against names such as CAMERA.
            permission.nonLocalizedLabel = name;
            // Only names registered here count as dangerous, while a requested permission with no
            // PermissionInfo, such as INTERNET, does not.
            permission.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
            packages.addPermissionInfo(permission);
        }
    }

    private void removePackage(String pkg) {
        packages.removePackage(pkg);
        // Removing the package alone changes only what is queried; the
        // ACTION_PACKAGE_FULLY_REMOVED broadcast with a package: URI is what tells an open list to
        // reload, and idle delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.fromParts("package", pkg, null)));
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // An exact measure and layout at 1080 by 4000 px makes the RecyclerView bind holders for
        // the visible positions, and the short lists here all fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position outside the laid-out range has no holder, so the helper fails here instead of
        // returning null.
        assertNotNull(holder);
        return holder.itemView;
    }

    /**
     * Depth-first collection of every TextView text under the view, so buttons, whose class
     * extends TextView, are included.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    private static CommonDialog dialog(FragmentActivity activity) {
        CommonDialog found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last added CommonDialog in fragment-list order and returns null when none
            // is shown.
            if (fragment instanceof CommonDialog && fragment.isAdded()) found = (CommonDialog) fragment;
        }
        return found;
    }

    // ---- jobs ----

    @Test
    public void batteryScreenOpensFromItsToolEntryAndShowsItsRows() {
        // Type 4 maps to BatteryActivity in the registry order checked by
        // registryOpensEachToolTypeOnItsScreen.
        BatteryActivity battery = openTool(4, BatteryActivity.class);
        assertEquals(battery.getString(R.string.aw), battery.getBinding().firstItem.titleText.getText().toString());
        assertEquals(battery.getString(R.string.bd), battery.getBinding().thirdItem.titleText.getText().toString());
        // The screen renders what its view model holds: level, health, plug type, temperature, technology, current.
        battery.getViewModel().mutableState.setValue(new BatteryInfo(2, 2, 2, 31, 450, "Li-ion", 4000, 95));
        idle();
        assertEquals(battery.getString(R.string.b8), battery.getBinding().unitText.getText().toString());
        assertEquals(battery.getString(R.string.b3), battery.getBinding().titleText.getText().toString());
        assertEquals(battery.getString(R.string.ax, "4000"), battery.getBinding().firstItem.descriptionText.getText().toString());
        assertEquals(battery.getString(R.string.bc, "31"), battery.getBinding().secondItem.descriptionText.getText().toString());
        assertEquals("Li-ion", battery.getBinding().thirdItem.descriptionText.getText().toString());
        assertEquals(battery.getString(R.string.bg, "450"), battery.getBinding().fourthItem.descriptionText.getText().toString());
        // The header's pair 1 and 35 comes from the last value 95, split as 1 × 60 + 35.
        assertEquals(battery.getString(R.string.az, "1", "35"), battery.getBinding().headerItem.labelText.getText().toString());
        // Unknown level, health, plug type, technology and remaining time show as unknown.
        battery.getViewModel().mutableState.setValue(new BatteryInfo(0, 1, 1, 0, 0, "", 0, -1));
        idle();
        String unknown = battery.getString(R.string.be);
        assertEquals(unknown, battery.getBinding().unitText.getText().toString());
        assertEquals(unknown, battery.getBinding().titleText.getText().toString());
        assertEquals(battery.getString(R.string.ax, unknown), battery.getBinding().firstItem.descriptionText.getText().toString());
        assertEquals(unknown, battery.getBinding().thirdItem.descriptionText.getText().toString());
        assertEquals(unknown, battery.getBinding().headerItem.labelText.getText().toString());
    }

    @Test
    public void deviceInfoShowsModelVersionScreenMemoryStorageAndBattery() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 42);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
        battery.putExtra(BatteryManager.EXTRA_VOLTAGE, 3900);
        // Sticky, so a later registration for ACTION_BATTERY_CHANGED receives this intent right
        // away without any new broadcast.
        app.sendStickyBroadcast(battery);

        DeviceInfoActivity device = openTool(1, DeviceInfoActivity.class);
        RecyclerView list = device.binding.listView;
        // The adapter is only set once the background load is done.
        waitFor(() -> list.getAdapter() != null);
        // Position 0 is the device header, holding model and Android release.
        List<String> head = texts(row(list, 0));
        assertTrue(head.contains(Build.MODEL));
        assertTrue(head.contains(Build.VERSION.RELEASE));
        List<String> all = new ArrayList<>();
        // Starts at 1 so the header is left out; the later rows carry memory, storage, display and
        // battery values.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) all.addAll(texts(row(list, i)));
        assertTrue(all.toString(), all.contains("RAM") && all.contains("ROM") && all.contains("DISPLAY"));
        assertTrue(all.toString(), all.contains("42%"));
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 appears as 31.5 °C, while
        // level 42 of scale 100 appears as 42% and voltage 3900 appears in mV unchanged.
        assertTrue(all.toString(), all.contains("31.5 °C"));
        assertTrue(all.toString(), all.contains("3900 mV"));
    }

    @Test
    public void runningAppsListsTheAppsNotStoppedAndHandsOneToTheSystemScreen() {
        install("com.example.alpha", "Alpha");
        // Beta is launchable but stopped, so only Alpha is listed and the count is 1.
        install("com.example.beta", "Beta", true, true, null, null);
        MainActivity main = startMain();
        // Toggling the shortcut action on starts the running-apps screen from the main activity.
        new OpenAppAction(main, "").onToggled(true);
        AppProcessActivity process = open(shadowOf(main).getNextStartedActivity(), AppProcessActivity.class);
        RecyclerView list = process.binding.recyclerView;
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row shows the package name, not only the label.
        assertTrue(texts(row(list, 0)).contains("com.example.alpha"));

        row(list, 0).performClick();
        Intent handOff = shadowOf(process).getNextStartedActivity();
        assertEquals(AppProcessStopAdActivity.class.getName(), handOff.getComponent().getClassName());
        // The package name and the show-ad flag share one hidden extra key: the flag, put last, wins, so the
        // hand-off screen gets no package and closes. With the package alone it does its job:
        assertTrue(Robolectric.buildActivity(AppProcessStopAdActivity.class, handOff).setup().get().isFinishing());
        // Built by hand with only the package extra, to show the screen working when it gets one.
        Intent withPackage = new Intent(process, AppProcessStopAdActivity.class).putExtra("", "com.example.alpha");
        AppProcessStopAdActivity stop = Robolectric.buildActivity(AppProcessStopAdActivity.class, withPackage).setup().get();
        // The stop screen's first start is the system app-details page, whose data URI ends with
        // the package.
        Intent details = shadowOf(stop).getNextStartedActivity();
        assertTrue(details.getData().toString().endsWith("com.example.alpha"));
        // Advancing the looper by 700 ms runs the delayed step, which opens the guide and finishes
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(AppProcessStopGuideActivity.class.getName(), shadowOf(stop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stop.isFinishing());
    }

    @Test
    public void permissionManagerListsAppsWithDangerousPermissionsAndDropsARemovedOne() {
        dangerous(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        int granted = PackageInfo.REQUESTED_PERMISSION_GRANTED;
        install("com.example.cam", "Cam", true, false,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET},
                new int[]{granted, 0, granted});
        // Maps also requests CAMERA, so both apps are listed and the list has two rows.
        install("com.example.maps", "Maps", true, false, new String[]{Manifest.permission.CAMERA}, new int[]{granted});
        PermissionManagerActivity manager = openTool(3, PermissionManagerActivity.class);
        RecyclerView list = manager.binding.recyclerList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> first = texts(row(list, 0));
        // The "2" matches Cam's two dangerous permissions requested, though only one of them is
        // granted.
        assertTrue(first.toString(), first.contains("Cam") && first.contains("2"));

        row(list, 0).performClick();
        Intent detailIntent = shadowOf(manager).getNextStartedActivity();
        assertEquals(PermissionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The package and the click count share one hidden extra key (the count wins): the detail gets no package
        // and closes. With the package alone it opens:
        assertTrue(Robolectric.buildActivity(PermissionDetailActivity.class, detailIntent).setup().get().isFinishing());
        Intent withPackage = new Intent(manager, PermissionDetailActivity.class).putExtra("", "com.example.cam");
        PermissionDetailActivity detail = open(withPackage, PermissionDetailActivity.class);
        RecyclerView groups = detail.binding.recyclerList;
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        // Two group rows, both collapsed at first: the dangerous group and the group holding
        // INTERNET.
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("Cam", detail.binding.nameText.getText().toString());
        detail.binding.actionButton.performClick();
        // The action button sends the user to the system details page for this app.
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("com.example.cam", settings.getData().getSchemeSpecificPart());

        // The manager screen stays open, and the removal broadcast alone makes its list reload.
        removePackage("com.example.cam");
        // The list drops from 2 to 1 and keeps only Maps.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("Maps"));
    }

    @Test
    public void uninstallSendsTheSystemUninstallForEachSelectedAppAndDropsThem() {
        install("com.example.one", "One");
        install("com.example.two", "Two");
        install("com.example.three", "Three");
        UninstallAppActivity screen = openTool(2, UninstallAppActivity.class);
        RecyclerView list = screen.binding.contentBinding.recyclerList;
        // The three installed apps appear once the load is done.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Usage access can't be seen as granted (its service name is hidden): the screen asks for it.
        CommonDialog ask = dialog(screen);
        assertNotNull(ask);
        // The primary button dismisses the usage-access request; the secondary one, used in the
        // usage-access test, opens the settings instead.
        ask.getBinding().primaryButton.performClick();
        idle();

        ((DetailRowBinding2) DataBindingUtil.getBinding(row(list, 0))).selectBox.performClick();
        ((DetailRowBinding2) DataBindingUtil.getBinding(row(list, 1))).selectBox.performClick();
        // With the checkboxes of rows 0 and 1 ticked, retryButton, which starts the uninstall,
        // becomes enabled.
        idle();
        assertTrue(screen.binding.contentBinding.retryButton.isEnabled());
        screen.binding.contentBinding.retryButton.performClick();
        idle();
        CommonDialog confirm = dialog(screen);
        assertNotNull(confirm);
        // The confirm dialog's secondary button goes ahead with the uninstall.
        confirm.getBinding().secondaryButton.performClick();
        idle();

        List<String> uninstalled = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each selected app yields its own ACTION_UNINSTALL_PACKAGE start for result, taken
            // here one at a time.
            Intent uninstall = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
            String pkg = uninstall.getData().getSchemeSpecificPart();
            uninstalled.add(pkg);
            // The package is removed before RESULT_OK is delivered, so the reload that follows the
            // result no longer sees it.
            packages.removePackage(pkg);
            shadowOf(screen).receiveResult(uninstall, Activity.RESULT_OK, null);
            // The list shrinks from 3 to 2 after the first result (i = 0) and to 1 after the
            // second (i = 1).
            int left = 2 - i;
            waitFor(() -> list.getAdapter().getItemCount() == left);
        }
        // The two uninstall intents name two different packages, so no app is sent twice.
        assertEquals(2, new java.util.HashSet<>(uninstalled).size());
        List<UninstallApp> left = ((UninstallState2.Loaded) screen.getViewModel().getUiState().getValue()).getItems();
        assertFalse(uninstalled.contains(left.get(0).getLabel()));
    }

    // ---- rules ----

    @Test
    public void registryOpensEachToolTypeOnItsScreen() {
        MainActivity main = startMain();
        Class<?>[] screens = {AppProcessActivity.class, DeviceInfoActivity.class, UninstallAppActivity.class,
                PermissionManagerActivity.class, BatteryActivity.class, FolderActivity.class};
        // The index is the tool type, so types 0 to 5 open, in order, running apps, device info,
        // uninstall, permission manager, battery and folders.
        for (int type = 0; type < screens.length; type++) {
            Intent intent = (Intent) new ActivityIntentFactory(type).invoke(main, "", "");
            assertEquals(screens[type].getName(), intent.getComponent().getClassName());
        }
        // From outside an activity (a push) the screen opens in a new task.
        Intent fromPush = BatteryFuncConfigs.forFlavor("").getIntentFactory().invoke(app, "", "");
        assertTrue((fromPush.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The tool keys are hidden, so every key takes the registry's first entry: running apps.
        assertEquals(AppProcessActivity.class.getName(), fromPush.getComponent().getClassName());
        // The flavor's title resource is checked alongside its intent factory.
        assertEquals(R.string.ah, BatteryFuncConfigs.forFlavor("").getTitleRes());
    }

    @Test
    public void runningAppsAreTheLaunchableNotStoppedAppsAndAreReadAgainOnReturn() {
        install("com.example.zed", "Zed");
        install("com.example.ann", "Ann");
        install("com.example.quiet", "Quiet", false, false, null, null);
        // Of four apps, Quiet has no launcher activity and Sleep is stopped, so two are listed.
        install("com.example.sleep", "Sleep", true, true, null, null);
        MainActivity main = startMain();
        Intent intent = (Intent) new ActivityIntentFactory(0).invoke(main, "", "");
        ActivityController<AppProcessActivity> controller = Robolectric.buildActivity(AppProcessActivity.class, intent).setup();
        AppProcessActivity process = controller.get();
        RecyclerView list = process.binding.recyclerView;
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Ann comes before Zed although Zed was installed first, so rows follow label order.
        assertTrue(texts(row(list, 0)).contains("Ann"));
        assertTrue(texts(row(list, 1)).contains("Zed"));

        // Ann is stopped from its settings page: back on the list it is read again and shown stopped.
        row(list, 0).performClick();
        // Marking Ann stopped straight in the package info plays the part of the settings page
        // stopping it.
        packages.getInternalMutablePackageInfo("com.example.ann").applicationInfo.flags |= ApplicationInfo.FLAG_STOPPED;
        // This lifecycle round trip is a return from another screen, and resuming makes the screen
        // read the apps again.
        controller.pause().stop().restart().start().resume();
        // A stopped app is drawn at half alpha and stays in the list, while the count text shows
        // 1.
        waitFor(() -> ((AppInfoItemBinding) DataBindingUtil.getBinding(row(list, 0))).iconImage.getAlpha() == 0.5f);
        assertEquals(String.format(process.getString(R.string.ai), 1), process.binding.tv3.getText().toString());

        // Zed is uninstalled from its settings page: it drops out.
        row(list, 1).performClick();
        // Only the package manager changes here, with no broadcast, so the resume re-read is what
        // drops Zed.
        packages.removePackage("com.example.zed");
        controller.pause().stop().restart().start().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("Ann"));
    }

    @Test
    public void permissionDetailListsTheDangerousGroupFirstAndMarksWhatIsGranted() {
        dangerous(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        int granted = PackageInfo.REQUESTED_PERMISSION_GRANTED;
        install("com.example.cam", "Cam", true, false,
                new String[]{Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS},
                new int[]{granted, granted, 0});
        // Net asks only for INTERNET, which is not registered as dangerous.
        install("com.example.net", "Net", true, false, new String[]{Manifest.permission.INTERNET}, new int[]{granted});
        PermissionManagerActivity manager = openTool(3, PermissionManagerActivity.class);
        RecyclerView list = manager.binding.recyclerList;
        // An app that asks for no dangerous permission is not listed.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());

        PermissionDetailActivity detail = open(new Intent(manager, PermissionDetailActivity.class).putExtra("", "com.example.cam"),
                PermissionDetailActivity.class);
        RecyclerView groups = detail.binding.recyclerList;
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        // The count text names the two groups.
        assertEquals(String.format(detail.getString(R.string.ip), 2), detail.binding.countText.getText().toString());
        // Each group header names its protection level.
        assertTrue(texts(row(groups, 0)).contains("dangerous (2)"));
        // The header text comes from the level name plus the detail count, so one INTERNET detail
        // gives "normal (1)".
        assertTrue(texts(row(groups, 1)).contains("normal (1)"));
        // Clicking the dangerous header expands it and gives 2 headers + 2 details = 4 rows.
        row(groups, 0).performClick();
        idle();
        assertEquals(4, groups.getAdapter().getItemCount());
        assertTrue(texts(row(groups, 1)).contains(Manifest.permission.CAMERA));
        // CAMERA was granted, so its icon is VISIBLE, and ungranted READ_CONTACTS on the next row
        // keeps an INVISIBLE icon.
        assertEquals(View.VISIBLE, ((ImageTextItemBinding) DataBindingUtil.getBinding(row(groups, 1))).imageView.getVisibility());
        assertEquals(View.INVISIBLE, ((ImageTextItemBinding) DataBindingUtil.getBinding(row(groups, 2))).imageView.getVisibility());
    }

    @Test
    public void uninstallConfirmationTellsTheSizeFreedBySelectedApps() {
        install("com.example.one", "One");
        install("com.example.two", "Two");
        install("com.example.three", "Three");
        UninstallAppActivity screen = openTool(2, UninstallAppActivity.class);
        RecyclerView list = screen.binding.contentBinding.recyclerList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Closes the usage-access request before selecting rows.
        dialog(screen).getBinding().primaryButton.performClick();
        idle();
        List<UninstallApp> apps = ((UninstallState2.Loaded) screen.getViewModel().getUiState().getValue()).getItems();
        // Sizes are set on the items the loaded state holds, so the confirmation reads these
        // values.
        apps.get(0).setDataSize(1_000_000);
        apps.get(1).setDataSize(2_000_000);
        apps.get(2).setDataSize(4_000_000);
        ((DetailRowBinding2) DataBindingUtil.getBinding(row(list, 0))).selectBox.performClick();
        ((DetailRowBinding2) DataBindingUtil.getBinding(row(list, 2))).selectBox.performClick();
        // Rows 0 and 2 are ticked, and their sizes are 1,000,000 and 4,000,000, so the message
        // names 5,000,000 formatted.
        idle();
        screen.binding.contentBinding.retryButton.performClick();
        idle();
        // The message is the fixed text followed by the formatted total of the selected apps.
        String expected = screen.getString(R.string.ql) + screen.getString(R.string.qm, SizeFormatter.format(5_000_000L));
        assertEquals(expected, dialog(screen).getBinding().messageText.getText().toString());
    }

    @Test
    public void withNoAppToShowEachToolShowsItsEmptyView() {
        // No app is installed in this test, so each list loads empty.
        AppProcessActivity process = openTool(0, AppProcessActivity.class);
        waitFor(() -> process.binding.emptyListView.getVisibility() == View.VISIBLE);
        PermissionManagerActivity manager = openTool(3, PermissionManagerActivity.class);
        waitFor(() -> manager.binding.emptyRetryView.getVisibility() == View.VISIBLE);
        UninstallAppActivity uninstall = openTool(2, UninstallAppActivity.class);
        waitFor(() -> uninstall.binding.contentBinding.emptyView.getVisibility() == View.VISIBLE);
        // With nothing to select, the uninstall button stays disabled.
        assertFalse(uninstall.binding.contentBinding.retryButton.isEnabled());
    }

    @Test
    public void uninstallAsksForUsageAccessThroughTheSettingsAndItsGuide() {
        install("com.example.one", "One");
        UninstallAppActivity screen = openTool(2, UninstallAppActivity.class);
        RecyclerView list = screen.binding.contentBinding.recyclerList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        CommonDialog ask = dialog(screen);
        assertEquals(screen.getString(R.string.qr), ask.getBinding().messageText.getText().toString());
        // The secondary button opens the usage-access settings for this app, with a data URI
        // ending in its own package.
        ask.getBinding().secondaryButton.performClick();
        idle();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(settings.getData().toString().endsWith(screen.getPackageName()));
        // 700 ms later the guide screen opens and gets the same text as the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(screen.getString(R.string.qr), guide.getStringExtra(PermissionGuideActivity.EXTRA_TEXT));
    }

    @Test
    public void uninstallListSortsByNameSizeAndLastUseBothWays() {
        // The view model is driven directly, so its sorting is tested without any screen.
        UninstallViewModel vm = new UninstallViewModel();
        List<UninstallApp> apps = new ArrayList<>();
        // Sizes are Beta 300, Gamma 200 and alpha 100, and the last-use values are Beta 10, Gamma
        // 20 and alpha 30.
        apps.add(app("Beta", "b", 300, 10));
        apps.add(app("alpha", "a", 100, 30));
        apps.add(app("Gamma", "g", 200, 20));
        // A Loaded state is seeded by hand so changeSort has items to reorder.
        vm.getUiState().setValue(new UninstallState2.Loaded(apps, 0, 0, new UninstallState.PendingState(false)));
        vm.setIncludeSystemApps(true);
        // Lowercase alpha comes before Beta, so name order ignores case.
        assertEquals("[alpha, Beta, Gamma]", sorted(vm, new UninstallState.PendingState(false)));
        assertEquals("[Gamma, Beta, alpha]", sorted(vm, new UninstallState.PendingState(true)));
        // DoneState orders by size, 100, 200, 300, and reverses when flagged.
        assertEquals("[alpha, Gamma, Beta]", sorted(vm, new UninstallState.DoneState(false)));
        assertEquals("[Beta, Gamma, alpha]", sorted(vm, new UninstallState.DoneState(true)));
        // ForcedState orders by the last-use value, 10, 20, 30, and reverses when flagged.
        assertEquals("[Beta, Gamma, alpha]", sorted(vm, new UninstallState.ForcedState(false)));
        assertEquals("[alpha, Gamma, Beta]", sorted(vm, new UninstallState.ForcedState(true)));
        // Without usage access only the name order applies; size and last use keep the list as it is.
        vm.setIncludeSystemApps(false);
        // The order before this call was [alpha, Gamma, Beta], and DoneState(false) leaves it
        // unchanged.
        assertEquals("[alpha, Gamma, Beta]", sorted(vm, new UninstallState.DoneState(false)));
    }

    private static UninstallApp app(String label, String pkg, long size, long lastUsed) {
        UninstallApp app = new UninstallApp(label, pkg, new android.graphics.drawable.ColorDrawable());
        app.setDataSize(size);
        // The last-use value is stored through setCacheSize, and that is the field ForcedState
        // orders by in the test above.
        app.setCacheSize(lastUsed);
        return app;
    }

    private static String sorted(UninstallViewModel vm, UninstallState mode) {
        // changeSort publishes a new state object, so waiting until the state is no longer the
        // same reference shows the re-sort has landed.
        Object before = vm.getUiState().getValue();
        vm.changeSort(mode);
        // Up to 100 rounds of idle plus 10 ms; if the state never changes, the current list is
        // read without failing.
        for (int i = 0; i < 100 && vm.getUiState().getValue() == before; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        List<String> names = new ArrayList<>();
        for (UninstallApp app : ((UninstallState2.Loaded) vm.getUiState().getValue()).getItems()) names.add(app.getPackageName());
        return names.toString();
    }
}
