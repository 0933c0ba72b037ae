package com.ralrobex.expert.app.tool;

import android.text.TextUtils;

import app.stats2.Stats;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity;

import java.util.ArrayList;

public class EventLogger {

    public static final ArrayList<String> EVENT_NAMES = new ArrayList<>(6);

    static {
        EVENT_NAMES.add(StringDecoder.decode("", ""));
        EVENT_NAMES.add(StringDecoder.decode("", ""));
        EVENT_NAMES.add(StringDecoder.decode("", ""));
        EVENT_NAMES.add(StringDecoder.decode("", ""));
        EVENT_NAMES.add(StringDecoder.decode("", ""));
        EVENT_NAMES.add(StringDecoder.decode("", ""));
        EVENT_NAMES.add(StringDecoder.decode("", ""));
        EVENT_NAMES.add(StringDecoder.decode("", ""));
        EVENT_NAMES.add(StringDecoder.decode("", ""));
    }

    public static void reportEvent(String eventName, String value) {
        if (TextUtils.isEmpty(value))
            com.applovin.mediation.adapters.b_2.w("", "", Stats.getInstance(),
                    StringDecoder.decode("", ""), eventName);
        else
            Stats.getInstance().reportWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), eventName, value);
    }

    public static void reportToggle(String name, boolean checked) {
        if (!checked) {
            androidx.media3.common.util.g_2.A("QB+VYvc/5ZJrAJtpzRT3mFsH\n", "NHD6DqhLhPA=\n", Stats.getInstance(),
                    StringDecoder.decode("", ""));
        } else {
            com.applovin.mediation.adapters.b_2.w("", "", Stats.getInstance(),
                    StringDecoder.decode("", ""), name);
        }
    }

    public static String normalizeValue(String data) {
        if (TextUtils.equals(data, StringDecoder.decode("", "")) || TextUtils.equals(data, StringDecoder.decode("", ""))) {
            return StringDecoder.decode("", "");
        }
        return data;
    }

    public static void reportItemOpen(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    public static void reportItemShare(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    public static void reportItemDelete(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    public static void reportItemEdit(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    public static void reportItemCopy(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    public static void reportItemSelect(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    public static void reportItemRename(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    public static void reportItemPin(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    public static void reportItemHide(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    /** The clean-confirm dialog was left without cleaning. */
    public static void reportItemClose(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    /** The preview dialog of an item was shown. */
    public static void reportItemPreview(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    /** The detail dialog of an item was shown. */
    public static void reportDialogShown(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    /** The detail dialog of a trash entry was shown. */
    public static void logTrashDetailShown(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    /** The prompt asking whether to leave the screen was shown. */
    public static void logExitPromptShown(BaseFunctionActivity activity) {
        Stats.getInstance().reportWithValues(activity.getScreenKey(), StringDecoder.decode("", ""), activity.pageTitle, activity.source);
    }

    /** A scan has produced its result on the screen with this title and key. */
    public static void reportScanResult(String title, String screenKey, String source) {
        Stats.getInstance().reportWithValues(screenKey, StringDecoder.decode("", ""), title, source);
    }

    public static void reportIfKnown(String value, String category, String extra) {
        if (EVENT_NAMES.contains(category)) {
            Stats.getInstance().reportWithValues(category, StringDecoder.decode("", ""), value, extra);
        }
    }

    public static void reportSimple(String value, String category, String extra) {
        Stats.getInstance().reportWithValues(category, StringDecoder.decode("", ""), value, extra);
    }
}
