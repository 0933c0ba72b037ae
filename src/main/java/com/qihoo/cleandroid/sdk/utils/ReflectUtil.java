package com.qihoo.cleandroid.sdk.utils;

import java.lang.reflect.Field;

/** Field reads by reflection; null when the field can't be read. */
public class ReflectUtil {
    public static Object getField(String className, Object target, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Throwable e) {
            return null;
        }
    }
}
