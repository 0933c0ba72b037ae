package com.ralrobex.expert.lib.utils;

import com.ralrobex.expert.lib.log.Logger2;

/** Remote on/off switches: 1 is on, anything else off. */
public final class SwitchUtils {
    /**
     * Passes each check's name, raw value and outcome to Logger2.debug.
     */
    public static boolean isOn(int value, String name) {
        boolean on = value == 1;
        Logger2.debug(name, value, on);
        return on;
    }
}
