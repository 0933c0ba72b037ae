/*
 * Loads and caches the list of launchable installed apps, updates it on package install and
 * full-removal broadcasts, and notifies registered listeners. getInstance returns a lazily created
 * singleton. getApps fills installedApps through loadApps when it is null or empty, otherwise it
 * returns a sorted copy. loadApps queries the PackageManager, builds an AppInfo per app, marks
 * apps found in a '#'-separated whitelist from PreferenceStore, and returns them through sortApps.
 * The loading flag tells findByPackage and the receiver to leave the cache alone while a load
 * runs.
 */
package com.ralrobex.expert.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import attribution.AttributionUtils;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppListManager {

    /**
     * Null until getApps first runs. The receiver adds and removes entries in place, which works
     * because sortApps returns either a new ArrayList or the CopyOnWriteArrayList it was given,
     * both mutable.
     */
    public List<AppInfo> installedApps = null;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile AppListManager instance;
    /**
     * Set to true only while getApps runs loadApps; readers skip the cache while it is true.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Elements are cast to PackageChangeListener when a broadcast arrives, so any other object
     * stored here causes a ClassCastException at that point.
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AppListManager getInstance() {
        if (instance == null) {
            synchronized (AppListManager.class) {
                if (instance == null) {
                    instance = new AppListManager();
                }
            }
        }

        return instance;
    }

    /**
     * Puts non-whitelisted apps first and whitelisted apps last, each group sorted with
     * AppNameComparator. For example, a whitelisted X with plain Y and Z gives Y and Z in key
     * order, then X. A null input returns an empty list, and an empty input is returned as is
     * rather than copied.
     */
    @NonNull
    public static List sortApps(List inputApps) {
        if (inputApps == null) {
            return Collections.emptyList();
        } else if (inputApps.isEmpty()) {
            return inputApps;
        } else {
            Comparator comparator = new AppNameComparator();
            List result = new ArrayList();
            List whiteApps = new ArrayList();
            List apps = new ArrayList();
            for (AppInfo app : (List<AppInfo>) inputApps) {
                if (app.whitelisted) {
                    whiteApps.add(app);
                } else {
                    apps.add(app);
                }
            }

            Collections.sort(whiteApps, comparator);
            Collections.sort(apps, comparator);

            result.addAll(apps);
            result.addAll(whiteApps);
            return result;
        }

    }

    /**
     * Orders by AppInfo.sortKey of each label, not by the raw label; elements other than AppInfo
     * fail the cast.
     */
    public static class AppNameComparator implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            AppInfo o1 = (AppInfo) a;
            AppInfo o2 = (AppInfo) b;
            String label1 = o1.label;
            String label2 = o2.label;
            return com.ralrobex.expert.lib.utils.AppInfo.sortKey(label1).compareTo(com.ralrobex.expert.lib.utils.AppInfo.sortKey(label2));
        }

    }

    /**
     * Linear search of the cache by package name, and it never starts a load. Returns null when
     * the cache is null, a load is running, or no entry matches.
     */
    public final AppInfo findByPackage(String packageName) {
        if (installedApps != null && !loading.get()) {
            for (AppInfo item : installedApps) {
                if (TextUtils.equals(item.packageName, packageName)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * synchronized, so concurrent callers run at most one load at a time. An empty cache counts as
     * not loaded, so an empty result is loaded again on every call. The first call returns
     * installedApps itself; later calls return a new sorted list.
     */
    public final synchronized List<AppInfo> getApps() {
        if (installedApps == null || installedApps.isEmpty()) {
            loading.set(true);
            // 获取安装的所有App数据,耗时
            installedApps = loadApps();
            loading.set(false);
            return installedApps;
        } else {
            return sortApps(installedApps);
        }
    }

    /**
     * Set when the instance is built, so AppContext.getContext() must return a usable context by
     * the first getInstance call.
     */
    public final PackageManager packageManager = AppContext.getContext().getPackageManager();

    /**
     * Packages listed even when they have no launch intent.
     */
    public final List<String> systemWhitelist = Arrays.asList(
            "com.android.bloetswencryptcr", "android.system.message.services.plb");

    public final List<AppInfo> loadApps() {
        CopyOnWriteArrayList appList = new CopyOnWriteArrayList();

        ArrayList<ApplicationInfo> pm;

        // getInstalledPackages is tried first. If it throws or returns nothing,
        // getInstalledApplications is used instead, and an exception from that call leaves pm
        // empty.
        try {
            ArrayList<PackageInfo> exceptionSafePackages;
            synchronized (AppListManager.class) {

                pm = new ArrayList<>();
                try {
                    exceptionSafePackages = new ArrayList<>();

                    // This lock is the same class monitor as the outer block, so the current
                    // thread re-enters it without blocking.
                    synchronized (AppListManager.class) {
                        exceptionSafePackages.addAll(packageManager.getInstalledPackages(0));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    exceptionSafePackages = new ArrayList<>();
                }
                if (!exceptionSafePackages.isEmpty()) {
                    Iterator packageIterator = exceptionSafePackages.iterator();

                    while (packageIterator.hasNext()) {
                        PackageInfo pi = (PackageInfo) packageIterator.next();
                        // Only the ApplicationInfo of each package is kept for the loop below.
                        pm.add(pi.applicationInfo);
                    }
                } else {

                    pm.addAll(packageManager.getInstalledApplications(0));
                }
            }
        } catch (Throwable e) {
            pm = new ArrayList();
        }

        // The stored whitelist is one string with package names separated by '#'. When it is null
        // or empty, the built-in set below is used for this load.
        String listPackagesString = PreferenceStore.getString("key_user_notification_whit_list", null);

        Set<String> whiteListSet;
        if (TextUtils.isEmpty(listPackagesString)) {
            whiteListSet = new HashSet();
            whiteListSet.add("com.android.providers.telephony");
            whiteListSet.add("com.android.server.telecom");
            whiteListSet.add("com.android.mms");
            whiteListSet.add("com.google.android.dialer");
            whiteListSet.add("com.google.android.contacts");
            whiteListSet.add("com.google.android.deskclock");
            whiteListSet.add("com.sec.android.app.clockpackage");
            whiteListSet.add("com.android.deskclock");
            whiteListSet.add("com.android.email");
            whiteListSet.add("com.google.android.email");
            whiteListSet.add("com.google.android.apps.photos");
            whiteListSet.add("com.android.calendar");
            whiteListSet.add("com.google.android.calendar");
            whiteListSet.add("com.android.settings");
            whiteListSet.add("com.android.providers.downloads");
            whiteListSet.add("com.tencent.mqq");
            whiteListSet.add("com.tencent.mobileqq");
            whiteListSet.add("com.tencent.mm");
            whiteListSet.add("com.sina.weibo");
            whiteListSet.add("com.facebook.katana");
            whiteListSet.add("com.twitter.android");
            whiteListSet.add("com.instagram.android");
            whiteListSet.add("com.snapchat.android");
            whiteListSet.add("com.whatsapp");
            whiteListSet.add("com.tencent.qqlite");
            whiteListSet.add("com.tencent.mobileqqi");
            whiteListSet.add("com.tencent.qq.kddi");
            whiteListSet.add("com.facebook.orca");
            whiteListSet.add("com.pinterest");
            whiteListSet.add("com.skype.rover");
            whiteListSet.add("com.skype.raider");
            whiteListSet.add("com.cnn.mobile.android.phone");
            whiteListSet.add("com.yahoo.mobile.client.android.yahoo");
            whiteListSet.add("com.yahoo.mobile.client.android.mail");
            whiteListSet.add("com.google.android.gm");
            whiteListSet.add(AppContext.getContext().getPackageName());
            StringBuilder sb = new StringBuilder();
            ArrayList<String> systemWhiteList = new ArrayList();
            systemWhiteList.add("#com.android.phone");
            systemWhiteList.add("#com.android.server.telecom");
            systemWhiteList.add("#com.android.incallui");
            systemWhiteList.add("#android");
            systemWhiteList.add("#com.android.systemui");
            Iterator systemIterator = systemWhiteList.iterator();

            while (systemIterator.hasNext()) {
                String packageName = (String) systemIterator.next();
                sb.append(packageName);
            }

            // The five system entries each start with '#' and are joined directly, giving
            // "#com.android.phone#com.android.server.telecom#..."; whiteListSet itself keeps the
            // default packages.
            AttributionUtils.saveWhiteList(sb.toString());
        } else {
            // A string starting with '#' gives a leading empty entry that matches no package; for
            // example, "#a#b" gives {"", "a", "b"}.
            whiteListSet = new HashSet(Arrays.asList(listPackagesString.split("#")));
        }

        AppInfo appInfo;
        for (ApplicationInfo applicationInfo : pm) {
            // The app's own package is always skipped, so it never appears in the list.
            if (AppContext.getContext().getPackageName().equals(applicationInfo.packageName)) {
                continue;
            }
            Intent lanuchIntent = null;
            try {
                lanuchIntent = packageManager.getLaunchIntentForPackage(applicationInfo.packageName);
            } catch (Exception e) {
            }

            // An app is listed only if it has a launch intent or is in systemWhitelist; a failed
            // intent lookup counts as no intent.
            if (lanuchIntent != null || this.systemWhitelist.contains(applicationInfo.packageName)) {
                appInfo = null;
                try {
                    appInfo = new AppInfo();
                    appInfo.label = applicationInfo.loadLabel(packageManager).toString();
                    appInfo.packageName = applicationInfo.packageName;
                    appInfo.icon = applicationInfo.loadIcon(packageManager);
                    // Bit value 1 is ApplicationInfo.FLAG_SYSTEM, so system is true for system
                    // apps.
                    appInfo.system = (applicationInfo.flags & 1) > 0;
                } catch (Exception e) {
                    // A failure loading the label or icon drops only this app.
                    appInfo = null;
                }

                if (appInfo != null) {
                    String listPackagesStringV2 = PreferenceStore.getString("key_user_notification_whit_list", null);

                    // A whitelisted app missing from the stored string is appended after a '#' and
                    // saved; for example, stored "a#b" and app "c" give "a#b#c". Inserting at
                    // index 0 does not fix its final place, because sortApps moves whitelisted
                    // apps to the end.
                    if (whiteListSet.contains(appInfo.packageName)) {
                        Set<String> whiteListSetV2 = new HashSet(Arrays.asList(listPackagesStringV2.split("#")));
                        if (!whiteListSetV2.contains(appInfo.packageName)) {
                            StringBuilder whiteListBuilder = new StringBuilder(listPackagesStringV2 + "#");
                            whiteListBuilder.append(appInfo.packageName);
                            AttributionUtils.saveWhiteList(whiteListBuilder.toString());
                        }

                        appList.add(0, appInfo);
                        appInfo.whitelisted = true;
                    } else {
                        appList.add(appInfo);
                    }
                }
            }
        }

        // Returns a new sorted ArrayList, or appList itself when no app qualified.
        return sortApps(appList);
    }

    /**
     * 注册广播监听应用的安装状态
     */
    public final void registerReceiver(){
        // Each call registers a new receiver, so calling this twice delivers every broadcast
        // twice.
        PackageChangeReceiver receiver = new PackageChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so the filter needs this scheme to match them.
        intentFilter.addDataScheme("package");
        ContextCompat.registerReceiver(AppContext.getContext(), receiver, intentFilter, 2);
    }

    /**
     * An inner class, so it notifies the listeners of the manager that created it, while cache
     * changes go through getInstance(). These are the same object only when registerReceiver was
     * called on the singleton.
     */
    public class PackageChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The scheme-specific part of the URI is the package name; for example,
            // "package:com.example.app" gives "com.example.app".
            String packageName = intent.getData().getSchemeSpecificPart();
            String action = intent.getAction();
            if (action == null) {
                return;
            } else {
                // Codes: 0 replaced, 1 removed, 2 added, 3 fully removed. Any other action stays
                // -1 and reaches the default branch.
                int actionType = -1;
                // 监听到应用安装
                // 监听到应用替换安装
                // 监听到应用移除(可能还能有数据)
                // 监听到应用移除(数据也移除了)
                switch (action) {
                    case Intent.ACTION_PACKAGE_REPLACED:
                        actionType = 0;
                        break;
                    case Intent.ACTION_PACKAGE_REMOVED:
                        actionType = 1;
                        break;
                    case Intent.ACTION_PACKAGE_ADDED:
                        actionType = 2;
                        break;
                    case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                        actionType = 3;
                        break;
                }

                Iterator listenerIterator;
                switch (actionType) {

                    // Appends an AppInfo unless the package is already cached; whitelisted and
                    // system are not set here, and the new entry is not sorted into place. The
                    // cache is untouched when it is null or a load is running, and any exception
                    // leaves it unchanged. Listeners are notified in every case.
                    case 2:
                        AppListManager appListMgr = AppListManager.getInstance();
                        PackageManager pm = appListMgr.packageManager;
                        if (appListMgr.installedApps != null && !appListMgr.loading.get()) {
                            try {
                                Iterator appIterator = appListMgr.installedApps.iterator();
                                boolean alreadyListed = false;

                                while (appIterator.hasNext()) {
                                    AppInfo appInfo = (AppInfo) appIterator.next();
                                    if (TextUtils.equals(appInfo.packageName, packageName)) {
                                        alreadyListed = true;
                                        break;
                                    }
                                }

                                if (!alreadyListed) {
                                    ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                                    AppInfo addedApp = new AppInfo();
                                    addedApp.label = ai.loadLabel(pm).toString();
                                    addedApp.packageName = ai.packageName;
                                    addedApp.icon = ai.loadIcon(pm);
                                    appListMgr.installedApps.add(addedApp);
                                }
                            } catch (Exception e) {
                            }
                        }

                        listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            PackageChangeListener listener = (PackageChangeListener) listenerIterator.next();
                            listener.onPackageAdded(packageName);
                        }
                        break;
                    // Only the first matching entry is removed. Breaking right after removing
                    // through the list, not the iterator, avoids advancing an iterator over a list
                    // that has just changed.
                    case 3:
                        AppListManager manager = AppListManager.getInstance();

                        if (manager.installedApps != null && !manager.loading.get()) {
                            Iterator appIterator = manager.installedApps.iterator();

                            while (appIterator.hasNext()) {
                                AppInfo item = (AppInfo) appIterator.next();
                                if (TextUtils.equals(item.packageName, packageName)) {
                                    manager.installedApps.remove(item);
                                    break;
                                }
                            }
                        }

                        listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            PackageChangeListener listener = (PackageChangeListener) listenerIterator.next();
                            listener.onPackageRemoved(packageName);
                        }
                        break;
                    // A plain removal, where data may remain, leaves the cache unchanged; only a
                    // full removal drops the entry.
                    case 1:
                        listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            PackageChangeListener listener = (PackageChangeListener) listenerIterator.next();
                            listener.getClass();
                        }
                        break;
                    // A replacement keeps the cached entry, including its old label and icon.
                    case 0:
                        listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            PackageChangeListener listener = (PackageChangeListener) listenerIterator.next();
                            listener.getClass();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
