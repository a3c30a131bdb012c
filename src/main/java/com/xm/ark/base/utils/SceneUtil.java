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

    /**
     * A new random id as a positive int.
     */
    public static int newRandomIdInt() {
        return UUID.randomUUID().hashCode() & Integer.MAX_VALUE;
    }
}
