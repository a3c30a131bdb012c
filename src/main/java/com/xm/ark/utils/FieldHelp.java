package com.xm.ark.utils;

import java.lang.reflect.Field;

/**
 * Reads a field that an ad SDK's classes keep to themselves (the loaders dig the advertiser's information out of
 * the SDK's ad objects this way).
 */
public final class FieldHelp {

    private FieldHelp() {
    }

    /** The value of the field {@code name} that {@code type} declares, read from {@code target}; null when none. */
    public static Object getField(Object target, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
