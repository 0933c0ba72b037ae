package com.ralrobex.expert.app.tool;

import com.ralrobex.expert.app.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(long date) {
        return new SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA).format(date);
    }
}
