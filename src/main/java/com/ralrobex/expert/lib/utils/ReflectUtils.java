package com.ralrobex.expert.lib.utils;

import java.lang.reflect.Field;

/** Reads fields the SDK does not expose. */
public final class ReflectUtils {
    /** The value of the named field of the object, searched up its class chain; null when absent. */
    public static Object getField(Object target, String name) {
        // Walks from the runtime class up to Object, so a field declared in a superclass is still
        // found.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                // The nearest class is tried first, so a field that shadows a superclass field of
                // the same name wins.
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // Denied access ends the search; superclasses are not tried.
                return null;
            }
        }
        return null;
    }
}
