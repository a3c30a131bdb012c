package com.xm.ark.base.utils;

import java.util.UUID;

public final class SceneUtil {

    private SceneUtil() {
    }

    /**
     * A new id, unique to one event or session.
     */
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }
}
