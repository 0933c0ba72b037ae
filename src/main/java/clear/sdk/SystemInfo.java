package clear.sdk;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;

/** Device memory and CPU figures for the release-year estimate. */
public class SystemInfo {
    /** Total RAM in bytes; 0 when unknown. */
    public static long getTotalMemory(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // totalMem is in bytes; any failure, a missing service included, gives 0.
            return info.totalMem;
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The highest maximum frequency of all cores in kHz; 0 when unknown. */
    public static int getCpuFreq() {
        int max = 0;
        int cores = ScanUtils.getCpuCoreCount();
        for (int i = 0; i < cores; i++) {
            BufferedReader reader = null;
            // A core whose file can't be read is skipped; the result is the highest readable
            // value, or 0.
            try {
                // The value is in kHz, e.g. 2400000 for 2.4 GHz.
                reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq"));
                String line = reader.readLine();
                if (line != null) {
                    max = Math.max(max, FileUtils.toInt(line, 0));
                }
            } catch (Exception ignored) {
            } finally {
                CollectionUtils.closeQuietly(reader);
            }
        }
        return max;
    }
}
