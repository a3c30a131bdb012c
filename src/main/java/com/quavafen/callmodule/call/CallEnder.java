/*
 * Strategy for ending the current call; it returns a boolean result.
 */
package com.quavafen.callmodule.call;

import android.content.Context;

public interface CallEnder {
    boolean endCall(Context context);
}
