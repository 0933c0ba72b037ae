/*
 * Sorts the device into one of three tiers (0, 1 or 2) from an estimated release year, computed
 * once and cached for the process. The year comes mainly from total memory, with CPU frequency
 * splitting some memory bands. Only when memory cannot be read does it fall back to the median of
 * separate guesses from core count, CPU frequency and memory, each of which reports -1 when its
 * input is missing. Years up to 2014 map to tier 0, 2015–2016 to tier 1, and later years or no
 * estimate at all to tier 2.
 */
package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public class AndroidVersionEstimator {
    /**
     * Holds the tier, not a year. It is volatile so that the unsynchronized first null check in
     * getEstimatedYear sees a value fully published by another thread.
     */
    private volatile static Integer cachedYear;
    public final static int ANDROID_RELEASE_VERSION_4 = 0;
    public final static int ANDROID_RELEASE_VERSION_5 = 1;
    public final static int ANDROID_RELEASE_VERSION_6 = 2;


    /**
     * 按估算年份返回设备档次：0、1、2
     */
    public static int getEstimatedYear(Context context) {
        // Double-checked locking: the estimate runs at most once, even when several threads call
        // this at the same time.
        if (cachedYear == null) {
            synchronized (AndroidVersionEstimator.class) {
                if (cachedYear == null) {
                    int estimatedYear = estimateYearByRamAndCpu(context);
                    if (estimatedYear > -1) {
                        // Example: a 3 GB device gives 2014, which is at most 2014, so the result
                        // is tier 0; a 6 GB device gives 2016 and tier 1.
                        if (estimatedYear <= 2014) {
                            cachedYear = ANDROID_RELEASE_VERSION_4;
                        } else if (estimatedYear <= 2016) {
                            cachedYear = ANDROID_RELEASE_VERSION_5;
                        } else {
                            cachedYear = ANDROID_RELEASE_VERSION_6;
                        }
                    } else {
                        // -1 means neither memory nor any fallback source produced a year; such
                        // devices get the top tier.
                        cachedYear = ANDROID_RELEASE_VERSION_6;
                    }
                }
            }
        }

        return cachedYear;
    }

    /**
     * 日期通过内存 CPU估算
     */
    private static int estimateYearByRamAndCpu(Context context) {
        // -1 is the only value that triggers the fallback. Any other value goes through the bands
        // below, which are inclusive upper bounds checked from smallest to largest.
        long total = SystemInfo.getTotalMemory(context);
        //如果获取不到内存，那么走中位数获取
        if (total == -1) {
            return estimateYearByMedian(context);
        }
        //估算内存
        if (total <= 1610612736) {
            //1. 1.5GB
            return SystemInfo.getCpuFreq() < 1800000 ? 2012 : 2013;

        } else if (total <= 2147483648L) {
            //2. 2G
            return 2013;

        } else if (total <= 3221225472L) {
            //3，3G
            return 2014;

        } else if (total <= 5368709120L) {
            //4，5G
            return 2015;

        } else if (total <= 6442450944L) {
            //5，6G
            return 2016;

        } else if (total <= 8589934592L) {
            //6，8G
            int cpuFreq = SystemInfo.getCpuFreq();

            // In the 8 GB band the frequency picks the year: below 2500000 gives 2017, below
            // 2810000 gives 2018, otherwise 2019.
            return cpuFreq < 2500000 ? 2017 : cpuFreq < 2810000 ? 2018 : 2019;

        } else if (total <= 12884901888L) {
            //7，12G
            return SystemInfo.getCpuFreq() < 2810000 ? 2019 : 2020;

        } else {
            return 2021;

        }
    }

    /**
     * 获取年份的中位数
     */
    private static int estimateYearByMedian(Context context) {
        // Sources returning -1 are dropped by addYear, so the list holds zero to three years.
        ArrayList<Integer> allYearsList = new ArrayList<Integer>();
        addYear(allYearsList, estimateYearByCpuCores());
        addYear(allYearsList, estimateYearByCpuFreq());
        addYear(allYearsList, estimateYearByRamSize(context));
        if (allYearsList.isEmpty()) {
            return -1;
        }

        Collections.sort(allYearsList);
        // With one or three years the middle element is taken; for example, 2010, 2011 and 2013
        // give 2011.
        if ((allYearsList.size() & 1) == 1) {
            return allYearsList.get(allYearsList.size() / 2);
        }

        // With two years the result is their midpoint rounded down: 2011 and 2014 give 2011 + 3/2
        // = 2012.
        int low = allYearsList.get(allYearsList.size() / 2 - 1);
        int high = allYearsList.get((allYearsList.size() / 2 - 1) + 1);
        return low + (high - low) / 2;
    }

    /**
     * 通过CPU频率估算版本
     */
    private static int estimateYearByCpuFreq() {
        // Thresholds are inclusive upper bounds; anything above the last one is 2014.
        long cpuFreqMax = SystemInfo.getCpuFreq();
        if (cpuFreqMax == -1) {
            return -1;
        }

        if (cpuFreqMax <= 528000) {
            return 2008;
        } else if (cpuFreqMax <= 620000) {
            return 2009;
        } else if (cpuFreqMax <= 1020000) {
            return 2010;
        } else if (cpuFreqMax <= 1220000) {
            return 2011;
        } else if (cpuFreqMax <= 1520000) {
            return 2012;
        } else if (cpuFreqMax <= 2020000) {
            return 2013;
        } else {
            return 2014;
        }
    }

    private static void addYear(ArrayList<Integer> allYearsList, int year) {
        if (year == -1) {
            return;
        }
        allYearsList.add(year);
    }

    /**
     * 通过CPU核数估算
     */
    private static int estimateYearByCpuCores() {
        int coreCount = ScanUtils.getCpuCoreCount();
        // A count below one is treated as unknown.
        if (coreCount < 1) {
            return -1;
        }

        if (coreCount == 1) {
            return 2008;
        } else if (coreCount <= 3) {
            return 2011;
        } else {
            return 2012;
        }
    }

    /**
     * 通过内存大小估算
     */
    private static int estimateYearByRamSize(Context context) {
        long total = SystemInfo.getTotalMemory(context);
        // Zero is also treated as unknown here, unlike estimateYearByRamAndCpu, which only checks
        // for -1.
        if (total <= 0) {
            return -1;
        }

        if (total <= 201326592L) {
            return 2008;
        } else if (total <= 304087040L) {
            return 2009;
        } else if (total <= 536870912L) {
            return 2010;
        } else if (total <= 1073741824L) {
            return 2011;
        } else if (total <= 1610612736L) {
            return 2012;
        } else if (total <= 2147483648L) {
            return 2013;
        } else {
            return 2014;
        }
    }
}
