/*
 * Builds lists of ActivityManager.RunningAppProcessInfo describing running apps, with
 * getRunningProcesses choosing the source: PackageQuery when SdkEnv.systemTypeFlag is set, usage
 * stats on Android O and later (given usage access), and running services below O. Usage-stats
 * entries are filtered by SDK level through reflective probes of UsageStats getters. A separate
 * path, listProcessesFromPs, takes the output of the ps command from ShellExec and splits each row
 * into column offsets. It keeps the rows judged to be app processes and resolves their uid and
 * packages through PackageUtils.
 */
package clear.sdk;

import android.Manifest;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProcessLister {

  /**
   * Returns true when Manifest.permission has no REAL_GET_TASKS field on this platform, found by
   * reflection rather than by an SDK check.
   */
  public static boolean isRealGetTasksMissing() {
    try {
      Manifest.permission.class.getDeclaredField("REAL_GET_TASKS");
      return false;
    } catch (NoSuchFieldException e) {
      return true;
    }
  }

  private static final List<ActivityManager.RunningAppProcessInfo>
  listViaActivityManager(final Context context) {
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> result =
        PackageQuery.getRunningAppProcesses(activityManager);
    return result;
  }

  /**
   * Turns every running service into a process entry with no count limit; several services in one
   * process yield one entry each, not a merged one.
   */
  private static final List<ActivityManager.RunningAppProcessInfo>
  listFromRunningServices(final Context context) {
    final List<ActivityManager.RunningAppProcessInfo> result =
        new ArrayList<ActivityManager.RunningAppProcessInfo>();
    final ActivityManager activityManager = (ActivityManager)
        context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo serviceInfo
      : activityManager.getRunningServices(Integer.MAX_VALUE)) {
      final ActivityManager.RunningAppProcessInfo info =
          convertServiceInfo(context, serviceInfo);
      if (info != null) {
        result.add(info);
      }
    }

    return result;
  }

  private static final List<ActivityManager.RunningAppProcessInfo>
  listFromUsageStats(final Context context) {
    final List<ActivityManager.RunningAppProcessInfo> result =
        new ArrayList<ActivityManager.RunningAppProcessInfo>();
      final UsageStatsManager usageManager = (UsageStatsManager)
          context.getSystemService(Context.USAGE_STATS_SERVICE);
    try {
      // The window runs from 27 seconds before now to 3 seconds after it; at now = 100000 ms, end
      // is 103000 and start is 73000.
      final long endTimeMillis = System.currentTimeMillis() + 3000;
      final long startTimeMillis = endTimeMillis - 1000 * 30;
      final List<UsageStats> usageStatsList =
          usageManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST,
                                       startTimeMillis, endTimeMillis);
      if (usageStatsList == null) {
        return result;
      }

      for (UsageStats usageStats : usageStatsList) {
        ActivityManager.RunningAppProcessInfo info =
            new ActivityManager.RunningAppProcessInfo();
        info.processName = usageStats.getPackageName();
        info.pkgList = new String[] {info.processName};

        // With AccessGate enabled on Q or later, only visible time counts. On S and later, recent
        // use of any component or of a foreground service also counts. From Q up to below S,
        // either a foreground service or visible time counts. Below Q every entry is kept.
        boolean allowThisApp;
        if (AccessGate.instance.isEnabled()
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          allowThisApp = wasVisibleRecently(usageStats);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          allowThisApp =
              hasRecentUsage(usageStats) || wasVisibleRecently(usageStats);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          allowThisApp =
              isForegroundServiceUsed(usageStats) || wasVisibleRecently(usageStats);
        } else {
          allowThisApp = true;
        }
        if (allowThisApp) {
          result.add(info);
        }

      }
    } catch (Exception e) {
      // failures while querying usage stats leave the collected list as is
    }

    return result;
  }

  public static final List<ActivityManager.RunningAppProcessInfo>
  getRunningProcesses(final Context context) {
    // Returns null, not an empty list, when usage access is missing on O and later or when reading
    // running services throws, so callers must handle null.
    if (SdkEnv.systemTypeFlag) {
      return listViaActivityManager(context);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (!CollectionUtils.hasUsageAccess(context)) {
        return null;
      }
      return listFromUsageStats(context);
    } else {
      try {
        return listFromRunningServices(context);
      } catch (Throwable ignored) {
      }
    }
    return null;
  }

  /**
   * Mirrors the usage-stats branch of getRunningProcesses: true on O and later unless
   * SdkEnv.systemTypeFlag is set.
   */
  public static boolean canUseUsageStats() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !SdkEnv.systemTypeFlag;
  }

  /**
   * Calls getTotalTimeVisible by reflection and treats any nonzero total as visible; when the
   * method is absent or the call fails it prints the error and returns true, so the entry is kept
   * rather than dropped.
   */
  public static boolean wasVisibleRecently(UsageStats usageStats) {

    try {
      final Method method = usageStats.getClass().getMethod("getTotalTimeVisible");
      final long lastTimeVisibleInMs =
          (Long) method.invoke(usageStats);
      return lastTimeVisibleInMs != 0;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return true;
  }

  /**
   * Reads getLastTimeForegroundServiceUsed by reflection; a nonzero timestamp means a foreground
   * service ran, and any failure yields false.
   */
  public static boolean isForegroundServiceUsed(UsageStats usageStats) {

    try {
      final Method method = usageStats.getClass().getMethod("getLastTimeForegroundServiceUsed");
      final long lastTimeVisibleInMs =
          (Long) method.invoke(usageStats);
      return lastTimeVisibleInMs != 0;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * True when either getLastTimeAnyComponentUsed or getLastTimeForegroundServiceUsed returns
   * nonzero; if either reflective call fails the result falls back to true.
   */
  public static boolean hasRecentUsage(UsageStats usageStats) {

    try {
      final Method method = usageStats.getClass().getMethod("getLastTimeAnyComponentUsed");
      final long lastTimeVisibleInMs =
          (Long) method.invoke(usageStats);
      final Method method2 = usageStats.getClass().getMethod("getLastTimeForegroundServiceUsed");
      final long lastTimeServiceUsed =
          (Long) method2.invoke(usageStats);
      return lastTimeServiceUsed != 0 || lastTimeVisibleInMs != 0;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return true;
  }

  public static List<ActivityManager.RunningAppProcessInfo>
  listProcessesFromPs(final Context context) {
    final List<ActivityManager.RunningAppProcessInfo> processInfoList =
        new ArrayList<ActivityManager.RunningAppProcessInfo>();
    final ShellExec.ExecResult execResult =
        ShellExec.exec("ps");
    // Each failure code from ShellExec is negative (-1, 0x80000001, 0x80000002), so this test
    // catches them all, while a positive exit status from ps is still parsed.
    if (execResult.returnCode < 0) {
      return processInfoList;
    }
    final List<String> lines = execResult.getOutputLines();
    // Output holding only the header line, or nothing, yields an empty list.
    if (lines.size() < 2) {
      return processInfoList;
    }
    // drop the header row of the ps output
    lines.remove(0);

    for (String line : lines) {
      final ActivityManager.RunningAppProcessInfo info =
          parsePsLine(context, line);
      if (info == null) {
        continue;
      }
      processInfoList.add(info);
    }
    return processInfoList;
  }

  /**
   * Returns the start offsets of the first nine whitespace-separated columns of a ps row: entry 0
   * is always 0 and entry k is where a non-space follows a space for the k-th time. For "u0_a12
   * 1234 ..." entry 1 is 9. Entries past the last column found stay 0.
   */
  private static final int[]
  splitColumns(final String psLine) {
    final int[] blankIndices = new int[9];
    int blankCount = 0;
    blankIndices[blankCount] = 0;
    final int limit = psLine.length();

    for (int i = 1; i < limit; i++) {
      final char previousChar = psLine.charAt(i - 1);
      final char currentChar = psLine.charAt(i);
      // The counter is raised first and lowered again when no column starts here, so it only
      // advances on a boundary; once eight boundaries are recorded, the next character takes it to
      // 9 and ends the scan.
      blankCount++;
      if (blankCount >= 9) {
        break;
      }
      if (previousChar == ' ' && currentChar != ' ') {
        blankIndices[blankCount] = i;
      } else {
        blankCount--;
      }
    }
    return blankIndices;
  }

  private static final ActivityManager.RunningAppProcessInfo
  parsePsLine(final Context context, final String psLine) {
    final int[] blankIndices = splitColumns(psLine);
    // Column 0 is the user, column 1 the pid, and everything from column 8 on is the process name,
    // so names with spaces stay whole; a row with fewer than nine columns leaves offset 8 at 0 and
    // the name becomes the whole row.
    final String asUser = psLine.substring(0, blankIndices[1]).trim();
    final String asProcessName = psLine.substring(blankIndices[8]);
    if (!isAppProcess(asUser, asProcessName)) {
      return null;
    }
    final int uid = PackageUtils.getUidForUser(asUser);
    final ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
        new ActivityManager.RunningAppProcessInfo();
    // A user that resolves to -1 drops the row.
    if (uid == -1) {
      return null;
    }
    runningAppProcessInfo.uid = uid;
    // A non-numeric pid column throws NumberFormatException, which neither this method nor
    // listProcessesFromPs catches.
    final int pid =
        Integer.parseInt(psLine.substring(blankIndices[1], blankIndices[2]).trim());

    runningAppProcessInfo.pid = pid;
    // If the package lookup throws, pkgList stays null and the entry is still returned.
    try {
      runningAppProcessInfo.pkgList =
          PackageUtils.getPackagesForUid(context, uid);
    } catch (Throwable ignored) {
    }
    runningAppProcessInfo.processName = asProcessName;
    // Each parsed row gets IMPORTANCE_VISIBLE; nothing is read from the ps output for importance.
    runningAppProcessInfo.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;

    return runningAppProcessInfo;
  }

  /**
   * Copies uid, pid and process name from the service record, fills pkgList from the uid when the
   * lookup succeeds, marks the entry IMPORTANCE_VISIBLE, and never returns null.
   */
  private static final ActivityManager.RunningAppProcessInfo
  convertServiceInfo(final Context context, final ActivityManager.RunningServiceInfo serviceInfo) {
    final ActivityManager.RunningAppProcessInfo processInfo =
        new ActivityManager.RunningAppProcessInfo();
    processInfo.uid = serviceInfo.uid;
    processInfo.pid = serviceInfo.pid;

    try {
      processInfo.pkgList =
          PackageUtils.getPackagesForUid(context, serviceInfo.uid);
    } catch (Throwable ignored) {
    }

    processInfo.processName = serviceInfo.process;
    processInfo.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    return processInfo;
  }

  /**
   * Users prefixed u0_, u1_ or app_ always pass. For the system user and any other user, the name
   * must contain a dot and no slash, and system also rejects names containing "system_". For
   * example, system with com.android.phone passes, system with system_server fails, and root with
   * /sbin/foo fails.
   */
  private static final boolean
  isAppProcess(final String asUser, final String asProcessName) {
    if (asUser.startsWith("u0_") || asUser.startsWith("u1_") || asUser.startsWith("app_")) {
      return true;
    } else if (TextUtils.equals(asUser, "system")) {
      if (asProcessName.contains("/")) {
        return false;
      }

      if (asProcessName.contains("system_")) {
        return false;
      }

      if (asProcessName.contains(".")) {
        return true;
      }
      return false;
    } else {
      if (asProcessName.contains("/")) {
        return false;
      }
      if (asProcessName.contains(".")) {
        return true;
      }
      return false;
    }
  }
}
