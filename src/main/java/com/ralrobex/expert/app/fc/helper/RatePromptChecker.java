package com.ralrobex.expert.app.fc.helper;

import com.ralrobex.expert.app.Constants;
import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.log.Logger2;
import com.ralrobex.expert.lib.utils.AdsUtils;

import prefs.PreferenceStore;

public class RatePromptChecker {
    public static final String logTag = StringDecoder.decode("", "");

    /**
     * Counts calls and returns true once the stored count reaches the configured interval,
     * then resets the count.
     */
    public static boolean shouldShowRatePrompt() {
        if (!AdsUtils.isAppInstalled("com.android.vending")) {
            Logger2.debug(logTag, StringDecoder.decode("", ""));
            return false;
        }

        if (!Constants.trueValue) {
            Logger2.debug(logTag, StringDecoder.decode("", ""));
            return false;
        }
        boolean hasRated = PreferenceStore.getBoolean("user_already_scored", null, false);
        if (hasRated) {
            Logger2.debug(logTag, StringDecoder.decode("", ""));
            return false;
        }
        final int showCount = PreferenceStore.getInt(0, "five_star_show_count", null);
        final int minShowInterval = PreferenceStore.getInt(5, "five_star_server_interval_count", null);
        if (showCount < minShowInterval) {
            Logger2.debug(logTag, StringDecoder.decode("", "") + (1 + showCount));
            PreferenceStore.putInt(1 + showCount, "five_star_show_count", null);
            return false;
        }

        Logger2.debug(logTag, StringDecoder.decode("", ""));
        PreferenceStore.putInt(0, "five_star_show_count", null);
        return true;
    }

}
