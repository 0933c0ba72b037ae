/*
 * Front door for statistics events. Each report method checks that type and action are non-empty,
 * queues a NormalReportTask on ReportScheduler and flags app_env install, open and update events
 * as daily. It then forwards allow-listed event types to the static analytics with common device
 * parameters attached. NormalReportTask reads baseUrl, channel and appVersion, so these must be
 * set first; while baseUrl is empty, queued tasks are only retried. analytics is used without a
 * null check, so it must be assigned before an allow-listed type is reported.
 */
package app.stats2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.analytics.Analytics;

import com.ralrobex.expert.lib.log.Logger2;
import com.ralrobex.expert.lib.utils.AppContext;
import com.ralrobex.expert.lib.utils.DeviceIdHelper;

import java.util.ArrayList;
import java.util.Locale;

public class Stats {
    /**
     * Double-checked locking. volatile ensures that other threads see a fully constructed
     * instance.
     */
    public static volatile Stats instance;
    public static Analytics analytics;

    /**
     * An empty value makes every NormalReportTask return false, so tasks stay queued until this is
     * set.
     */
    public static String baseUrl = "";
    public static String channel = "";
    /**
     * Sent as appver in the query string and as app_version in analytics bundles.
     */
    public static int appVersion = 0;

    public static Stats getInstance() {
        if (instance == null) {
            synchronized (Stats.class) {
                if (instance == null) {
                    instance = new Stats();
                }
            }
        }
        return instance;
    }

    /**
     * True only for type app_env combined with action app_new_install, app_open or update. Callers
     * pass the result on as the task's daily flag.
     */
    public static boolean isAppEnvEvent(String type, String action) {
        if ("app_env".equals(type) && "app_new_install".equals(action)) {
            return true;
        }

        if ("app_env".equals(type) && "app_open".equals(action)) {
            return true;
        }

        return "app_env".equals(type) && "update".equals(action);
    }

    /**
     * The region comes from the SIM country ISO, upper-cased, and falls back to the default
     * locale's country when that is empty. It stays empty when no TelephonyManager is available or
     * when any exception occurs.
     */
    public static void fillCommonParams(Bundle bundle) {
        String region;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.context.getSystemService(Context.TELEPHONY_SERVICE);
            region = "";
            if (telephonyManager != null) {
                region = telephonyManager.getSimCountryIso().toUpperCase();
                if (TextUtils.isEmpty(region)) {
                    region = Locale.getDefault().getCountry().toUpperCase();
                }
            }
        } catch (Exception e) {
            region = "";
            e.printStackTrace();
        }
        bundle.putString("region", region);
        bundle.putString("android_version", Build.VERSION.RELEASE);
        bundle.putInt("app_version", appVersion);
        bundle.putString("mid", DeviceIdHelper.getDeviceId());
        bundle.putString("brand", Build.BRAND);
        bundle.putString("model", Build.MODEL);
    }

    /**
     * The match is exact and case-sensitive, and the list is rebuilt on every call. For example,
     * first_open passes but First_Open does not.
     */
    public static Boolean isAllowedEvent(String eventName) {
        ArrayList<String> list = new ArrayList<>();
        list.add("ad_impression");
        list.add("Ad_Impression_Revenue");
        list.add("Total_Ads_Revenue_001");
        list.add("first_open");
        list.add("session_start");
        return list.contains(eventName);
    }

    /**
     * Filters on type, not action. The value is added to the bundle alongside the common
     * parameters and action.
     */
    public static void reportToAnalytics(String type, String action, String value) {
        if (!isAllowedEvent(type)) {
            Logger2.error("TAG-Statists", "type\u4e3a " + type + "");
            return;
        }
        Bundle bundle = new Bundle();
        fillCommonParams(bundle);
        bundle.putString("action", action);
        bundle.putString("", value);
        analytics.trackEvent(bundle, type);
    }

    /**
     * 打点接口--无额外参数传递
     */
    public void report(String type, String action) {
        // An empty value sends the event down the sendSimple path.
        reportWithExtra(type, action, "");
    }

    /**
     * 打点接口--额外的值值传递
     *
     * @param type   category
     * @param action 具体事件
     * @param value  该事件额外的一个参数--再一定程度上表示事件的具体内容
     */
    public void reportWithExtra(String type, String action, String value) {
        // Computed before validation, and later passed as the daily flag of the queued task.
        boolean appEnvEvent = isAppEnvEvent(type, action);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" type: ");
        stringBuilder.append(type);
        stringBuilder.append(" , action: ");
        stringBuilder.append(action);

        if (!TextUtils.isEmpty(value)) {
            stringBuilder.append("");
            stringBuilder.append(value);
        }
        Logger2.debug("TAG-Statists", stringBuilder.toString());

        // An empty type or action stops both the HTTP report and the analytics call.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            Logger2.error("TAG-Statists", "type \u6216 action \u4e3a\u7a7a\uff0c\u4e0d\u8fdb\u884c\u6253\u70b9");
            return;
        }

        // A non-empty value becomes the task's single value. Otherwise only the common parameters
        // are sent.
        if (!TextUtils.isEmpty(value)) {
            ReportScheduler.getInstance().sendNormal(type, action, value, appEnvEvent);
        } else {
            ReportScheduler.getInstance().sendSimple(type, action, appEnvEvent);
        }

        // Runs even when value is empty, and is still subject to the allow-list check on type.
        reportToAnalytics(type, action, value);
    }

    /**
     * 打点接口---多额外的值传递
     */
    public void reportWithValues(String type, String action, String... values) {
        boolean appEnv = isAppEnvEvent(type, action);
        ArrayList<String> arrayList = new ArrayList<>();
        // Empty or null entries are dropped first, so ("a", "", "b") becomes [a, b].
        for (String str : values) {
            if (!TextUtils.isEmpty(str)) {
                arrayList.add(str);
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" type: ");
        stringBuilder.append(type);
        stringBuilder.append(" , action: ");
        stringBuilder.append(action);
        stringBuilder.append("");
        stringBuilder.append(arrayList);
        Logger2.debug("TAG-Statists", stringBuilder.toString());

        // The number of non-empty values picks the path: none behaves like report, one like
        // reportWithExtra, and two or more are sent as numbered fields.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            Logger2.error("TAG-Statists", "type \u6216 action \u4e3a\u7a7a\uff0c\u4e0d\u8fdb\u884c\u6253\u70b9");
        } else if (arrayList.isEmpty()) {
            ReportScheduler.getInstance().sendSimple(type, action, appEnv);

            if (!isAllowedEvent(type)) {
                Logger2.error("TAG-Statists", "type\u4e3a " + type + "");
                return;
            }

            // With no values, the analytics bundle carries only the common parameters and action.
            Bundle bundle = new Bundle();
            fillCommonParams(bundle);
            bundle.putString("action", action);
            analytics.trackEvent(bundle, type);
        } else if (arrayList.size() == 1) {
            String str = arrayList.get(0);
            ReportScheduler.getInstance().sendNormal(type, action, str, appEnv);
            reportToAnalytics(type, action, str);
        } else {
            String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
            ReportScheduler scheduler = ReportScheduler.getInstance();
            // 透传字段组合上报
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && strArr != null && strArr.length > 0) {
                // The ';'-joined form is built only for the log line, so [a, b] logs expand:a;b.
                StringBuilder expand = new StringBuilder();
                for (String str : strArr) {
                    expand.append(str);
                    expand.append(";");
                }
                String substring = expand.length() > 0 ? expand.substring(0, expand.length() - 1) : "";
                Logger2.debug("Statistics", "send type", type + " action :" + action + " expand:" + substring);
                // Queues the array directly, then starts delivery the same way sendNormal does.
                scheduler.tasks.add(new NormalReportTask(action, type, strArr, appEnv));
                scheduler.schedule();
            } else {
                Logger2.error("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
            }

            if (!isAllowedEvent(type)) {
                Logger2.error("TAG-Statists", "type\u4e3a " + type + "");
                return;
            }

            Bundle bundle = new Bundle();
            fillCommonParams(bundle);
            bundle.putString("action", action);
            // Bundle keys "1", "2", ... match the numbering NormalReportTask uses in the URL.
            for (int i = 0; i < strArr.length; i++) {
                bundle.putString("" + (i + 1), strArr[i]);
            }
            analytics.trackEvent(bundle, type);
        }
    }

}
