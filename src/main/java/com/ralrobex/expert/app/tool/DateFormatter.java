package com.ralrobex.expert.app.tool;

import com.ralrobex.expert.app.SafSupport;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(long date) {
        return new SimpleDateFormat(SafSupport.decode("", ""), Locale.CHINA).format(date);
    }
}
