/*
 * A copy-style row on the check-show debug page whose copied text is whatever
 * StandardInfo.getInfoText() returns, shown under a fixed title.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xm.ark.standard.StandardInfo;

class CheckShowDebug$2 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {
   CheckShowDebugPage this$0;

CheckShowDebug$2(CheckShowDebugPage outer) {
        }

/**
 * Nothing is cached, so each call reflects StandardInfo at the moment the row is asked.
 */
public String defaultValue() {
        String value = StandardInfo.getInfoText();
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
        }

        return value;
        }

public String showTitle() {
        String title = StringDecoder.decode("");
        for (int i = 0;i < 10; ++i) {
        }

        return title;
        }
        }
