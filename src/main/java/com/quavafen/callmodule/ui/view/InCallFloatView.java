/*
 * A plain text view styled as a centered, padded badge; its owner pushes the elapsed-time text
 * into it through updateTime.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;


/**
 * 通话中离开通话页时的悬浮窗：显示通话时长，点击回到通话页（CallActivity 设置点击）
 */
public class InCallFloatView extends TextView {

    public InCallFloatView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xCC2E7D32);
        // 12 dp of padding converted to pixels by the screen density, e.g. 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void updateTime(String time) {
        setText(time);
    }
}
