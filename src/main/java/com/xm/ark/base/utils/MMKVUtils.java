/*
 * Opens the MMKV store named by the given id.
 */
package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

public final class MMKVUtils {

    private MMKVUtils() {
    }

    public static MMKV mmkvWithID(String id) {
        return MMKV.mmkvWithID(id);
    }
}
