/*
 * Keeps one Universal Image Loader option set that caches images both in memory and on disk.
 */
package com.xm.ark.base.net.imageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class ImageOptionUtils {

    /**
     * Built once when the class loads; every call returns this same instance.
     */
    private static final DisplayImageOptions DEFAULT_OPTION = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    private ImageOptionUtils() {
    }

    public static DisplayImageOptions getDefaultOption() {
        return DEFAULT_OPTION;
    }
}
