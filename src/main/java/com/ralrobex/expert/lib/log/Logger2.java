/*
 * Static logging helper that sends messages to the shared AdLogger.instance printer, setting the
 * printer's tag right before each print. log is the central path: it checks enabled, records the
 * caller's file, method and line from the stack, resolves a tag, prefixes the message and
 * dispatches by Level when printable is true. info, warn and error go through log, while debug
 * writes to the printer directly.
 */
package com.ralrobex.expert.lib.log;

import android.text.TextUtils;

import java.util.ArrayList;

import logging.AdLogger;

/**
 * @Description 日志管理.
 * <p/> 日志的改变将对整个模块的log输出产生影响.
 */
public final class Logger2 {
    /**
     * Used when no tag is passed and no file name was captured; with the default empty value the
     * tag becomes null.
     */
    public static String defaultTag = "";
    /**
     * When false, log returns before any stack inspection; debug does not check this flag.
     */
    public static boolean enabled = true;// 打印 开关
    /**
     * When false, log prints nothing but still updates the caller-location fields.
     */
    public static boolean printable = true; //是否可打印
    /**
     * Caller location from the latest log call; a stack shorter than six frames leaves the
     * previous values in place.
     */
    public static String fileName;
    public static String methodName;
    public static int lineNumber;
    public static ArrayList cache;

    /**
     * Always throws, so the class is used only through its static members.
     */
    public Logger2() {
        throw new AssertionError();
    }

    /**
     * Joins the arguments with " , " and prints at debug level with no prefix. For example,
     * debug("T", "a", 1) prints "a , 1" under tag "T".
     */
    public static void debug(String tag, Object... msg) {
        String joined = TextUtils.join(" , ", msg);
        AdLogger.Printer printer = AdLogger.instance;
        printer.setTag(tag);
        printer.debug(joined);

    }



    /**
     * Levels from least to most severe; log has a case for each one, and a constant without a case
     * would print nothing.
     */
    public enum Level {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        ASSERT;

        Level() {
        }
    }

    public static void log(Level type, String tag, String msg, Throwable tr) {
        if (!enabled)
            return;
        //类名 方法名 行号
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // Only frame 5 is read, so the method it names depends on how many wrapper calls lead into
        // log.
        if (elements.length >= 6) {
            fileName = elements[5].getFileName();
            methodName = elements[5].getMethodName();
            lineNumber = elements[5].getLineNumber();
        }
        // The tag falls back from the passed tag to the captured file name, then to defaultTag,
        // then to null. For example, tag "" with fileName "Main.java" becomes "Main.java".
        if (TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(fileName)) {
                tag = fileName;
            } else if (!TextUtils.isEmpty(defaultTag)) {
                tag = defaultTag;
            } else {
                tag = null;
            }
        }
        StringBuffer sb = new StringBuffer();
        // 前缀为函数名称及行号
        String printPreString = sb.append("[").append(methodName).append(":").append(lineNumber).append("]").append(msg).toString();
        if (printable) {
            // 将log输出给控制台;根据类型输出相应的log格式
            switch (type) {
                // Each branch sets the tag just before printing because one shared printer holds a
                // single tag for all callers.
                case ERROR:
                    if (tr == null) {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.error(printPreString);
                    } else {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.error(tr, printPreString);
                    }
                    break;
                case INFO:
                    if (tr == null) {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.info(printPreString);
                    } else {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.info(tr, printPreString);
                    }
                    break;
                case VERBOSE:
                    if (tr == null) {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.verbose(printPreString);
                    } else {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.verbose(tr, printPreString);
                    }
                    break;
                case WARN:
                    if (tr == null) {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.warn(printPreString);
                    } else {
                        if (TextUtils.isEmpty(printPreString)) {
                            AdLogger.instance.setTag(tag);
                            AdLogger.instance.warn(tr);
                        } else {
                            AdLogger.instance.setTag(tag);
                            AdLogger.instance.warn(tr,printPreString);
                        }
                    }
                    break;
                case ASSERT:
                    if (tr == null) {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.wtf(printPreString);
                    } else {
                        if (TextUtils.isEmpty(printPreString)) {
                            AdLogger.instance.setTag(tag);
                            AdLogger.instance.wtf(tr);
                        } else {
                            AdLogger.instance.setTag(tag);
                            AdLogger.instance.wtf(tr,printPreString);
                        }
                    }
                    break;
                case DEBUG:
                    if (tr == null) {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.debug(printPreString);
                    } else {
                        AdLogger.instance.setTag(tag);
                        AdLogger.instance.debug(tr,printPreString);
                    }
                    break;
            }
        }
    }

    /**
     * 不指定tag时将以log所在类为tag
     */
    public static void info(String tag, String info) {
        log(Level.INFO, tag, info, null);
    }

    /**
     * 不指定tag时将以log所在类为tag
     */
    public static void warn(String tag, String info) {
        log(Level.WARN, tag, info, null);
    }

    /**
     * Joins with a bare "," and goes through log, so enabled, printable and the prefix all apply.
     * For example, error("T", "a", 2) logs "[method:line]a,2".
     */
    public static void error(String tag, Object... msg) {
        String printPreString = TextUtils.join(",", msg);
        Logger2.log(Level.ERROR, tag, printPreString, null);
    }

}
