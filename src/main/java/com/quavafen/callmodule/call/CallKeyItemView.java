/*
 * A dial-pad key that tells its listener only when its pressed state really flips; calls to
 * setPressed that repeat the current value are not reported.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 拨号键盘的一个按键：按下和松开时通知 OnPressedListener（KeyboardFragment 据此播放和停止 DTMF 音）
 */
public class CallKeyItemView extends TextView {

    public interface OnPressedListener {
        void onPressed(android.view.View view, boolean pressed);
    }

    private OnPressedListener onPressedListener;

    public CallKeyItemView(Context context) {
        super(context);
    }

    public CallKeyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallKeyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPressedListener(OnPressedListener listener) {
        this.onPressedListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        // Read before super changes the state; after that call isPressed would already equal
        // pressed and no change would ever be seen.
        boolean changed = pressed != isPressed();
        super.setPressed(pressed);
        if (changed && onPressedListener != null) {
            onPressedListener.onPressed(this, pressed);
        }
    }
}
