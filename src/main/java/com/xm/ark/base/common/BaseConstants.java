/*
 * File paths of the SDK, each produced by StringDecoder.decode when Path is first used.
 */
package com.xm.ark.base.common;

import com.quavafen.callshow.StringDecoder;

public interface BaseConstants {

    interface Path {
        String LOG_TEST_FILE = StringDecoder.decode("");
        String DOWNLOAD_APP_PATH = StringDecoder.decode("");
    }
}
