/*
 * A copy-style setting row for the check-show debug page, implementing ISettingCopy so the page
 * can ask it for a title and for text to copy.
 */
package com.xm.ark.debug;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

class CheckShowDebug$1 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
   CheckShowDebugPage this$0;

CheckShowDebug$1(CheckShowDebugPage outer) {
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
        if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
        }

        return title;
        }
        }
