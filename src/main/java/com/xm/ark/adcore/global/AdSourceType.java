package com.xm.ark.adcore.global;

/**
 * The kind of ad a loader gives, with the number that statistics and the render checks use.
 */
public enum AdSourceType {
    FEED(1),
    REWARD_VIDEO(2),
    SPLASH(3),
    INTERACTION(4),
    BANNER(5),
    FULL_VIDEO(6),
    OTHER(7),
    ERROR(-1);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
