/*
 * Builds an AppInfoRecord from PackageManager data for one package and renders such a record as
 * one semicolon-separated line. queryAppInfo fills install time, package name, version name and
 * system flag; formatAppInfo, reached through AppInfoRecord.toRecord, writes them after type and
 * before source type.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.utils.SystemUtils;

public class AppInfoFormatter {
    public static String formatAppInfo(AppInfoRecord record) {
        if (record == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Output starts with a colon; e.g. type 2, package "a.b", version "1.0", time "100", flag
        // 1, source 1 gives ":2;a.b;1.0;100;1;1", and a null field prints as "null".
        sb.append(":" + record.type + ";").append(record.packageName + ";");
        sb.append(record.versionName + ";");
        sb.append(record.installTime + ";");
        sb.append(record.systemFlag + ";");
        sb.append(record.sourceType + "");
        return sb.toString();
    }

    public static AppInfoRecord queryAppInfo(Context context, String packageName) {
        PackageInfo packageInfo;
        // A null context throws, while an empty package name, a null PackageManager or an unknown
        // package returns null.
        if (context == null) {
            throw new IllegalArgumentException("context not init!");
        } else if (TextUtils.isEmpty(packageName)) {
            return null;
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }
            try {
                packageInfo = PackageQuery.getPackageInfo(pm, packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }
            if (packageInfo == null) {
                return null;
            }
            AppInfoRecord appInfo = new AppInfoRecord();
            // firstInstallTime is in milliseconds, so this stores whole seconds as text.
            appInfo.installTime = String.valueOf(packageInfo.firstInstallTime / 1000);
            appInfo.packageName = packageInfo.packageName;
            appInfo.versionName = packageInfo.versionName;
            // 1 marks a system package and 2 any other; type and sourceType keep their defaults.
            appInfo.systemFlag = AppNameResolver.isSystemPackage(appInfo.packageName, pm) ? 1 : 2;
            return appInfo;
        }
    }
}
