/*
 * A copy-style setting row for the ad-show debug page, implementing ISettingCopy so the page can
 * ask it for a title and for text to copy.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

class AdShowDebug$4 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
   AdShowDebugPage this$0;

AdShowDebug$4(AdShowDebugPage outer) {
        }

public String defaultValue() {
        // always fails with a NullPointerException
        throw null;
        }

/**
 * The title is a fixed string and depends on no page state.
 */
public String showTitle() {
        String title = StringDecoder.decode("");
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
        }

        return title;
        }
        }
