package com.ralrobex.expert.app.fc.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.log.Logger2;

import hints.BlockingCall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class SystemPropertyUtils {
    public static final String presetKey = StringDecoder.decode("", "");
    public static final String markerValue = StringDecoder.decode("", "");
    public static final String commandPrefix = StringDecoder.decode("", "");
    public static final String logTag = StringDecoder.decode("", "");
    public static final String leadingPart = StringDecoder.decode("", "");
    public static final String trailingPart = StringDecoder.decode("", "");
    public static final String defaultValue = StringDecoder.decode("", "");
    public static final String alternateKey = StringDecoder.decode("", "");
    public static Class<?> cachedClass = null;

    /**
     * Reads a property from the JVM first, then through a reflective getter,
     * and finally from the output of an external command.
     */
    @SuppressLint({"PrivateApi"})
    @BlockingCall
    public static String getSystemProperty(String propertyName) {
        String property = System.getProperty(propertyName);
        if (!TextUtils.isEmpty(property)) {
            return property;
        }
        String value = defaultValue;
        try {
            Method getter = findPropertyGetter();
            if (getter != null) {
                value = (String) getter.invoke(null, new Object[]{propertyName, defaultValue});
                try {
                    if (Logger2.enabled) {
                        Logger2.debug(logTag, StringDecoder.decode("", "") + getter.getName() + StringDecoder.decode("", "") + propertyName + StringDecoder.decode("", "") + value);
                    }
                } catch (Exception unused) {
                }
            }
        } catch (Exception unused) {
        }
        if (defaultValue.equals(value)) {
            String output = null;
            BufferedReader bufferedReader = null;
            try {
                Process process = Runtime.getRuntime().exec(commandPrefix + propertyName);
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine).append("\n");
                }
                output = stringBuilder.length() > 0 ? stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString() : "";
            } catch (IOException e) {
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e2) {
                    }
                }
            }
            if (Logger2.enabled) {
                Logger2.debug(logTag, StringDecoder.decode("", "") + propertyName + StringDecoder.decode("", "") + output);
            }
            if (output != null && !output.isEmpty()) {
                value = output;
            }
        }
        return value;
    }

    public static Method findPropertyGetter() {
        String methodName = StringDecoder.decode("", "");
        Class[] parameterTypes = {String.class, String.class};
        try {
            Class cls = cachedClass;
            if (cls == null) {
                try {
                    cachedClass = Class.forName(StringDecoder.decode("", ""));
                } catch (Exception unused) {
                }
                cls = cachedClass;
            }
            if (cls != null) {
                Method declaredMethod = cls.getDeclaredMethod(methodName, parameterTypes);
                declaredMethod.setAccessible(true);
                return declaredMethod;
            }
        } catch (Exception unused2) {
        }
        return null;
    }
}
