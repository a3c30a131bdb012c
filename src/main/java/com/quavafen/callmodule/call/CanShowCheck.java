/*
 * Single-method contract that returns whether a given Context meets a condition for availability.
 */
package com.quavafen.callmodule.call;

import android.content.Context;

/**
 * 查询是否满足运行条件
 */
public interface CanShowCheck {
    public boolean isAvailable(Context context);
}
