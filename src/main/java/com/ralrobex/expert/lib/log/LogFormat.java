/*
 * Declares an abstract log-format base with two concrete subclasses, LogFormatPrimary and
 * LogFormatSecondary. Neither subclass declares a field.
 */
package com.ralrobex.expert.lib.log;

import java.text.SimpleDateFormat;

/**
 * @Description 定义日志格式

 */
public abstract class LogFormat {

    /**
     * Built with no arguments and holds no state, so any two instances behave the same.
     */
    public static class LogFormatPrimary extends LogFormat {

        public LogFormatPrimary() {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        }

    }

    public static class LogFormatSecondary extends LogFormat {

        public LogFormatSecondary() {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        }

    }
}
