/*
 * Keeps one manager that shows a small tip window over the current top activity. The tip has a
 * text message and either an image loaded from a URL or a drawable icon. Both public show methods
 * go through showTip, which dismisses any current tip, inflates the layout, fills it and adds it
 * through the top activity's WindowManager. The view is held only through a weak reference, and
 * dismiss removes it if it is still attached and then clears that reference.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.base.R;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.ref.WeakReference;

public class TipWindowManager {

    /**
     * 100 dp converted to pixels once, when the class loads. It is the tip's distance from the top
     * of the screen.
     */
    private static final int yOffsetPx = SizeUtils.dp2px(100f);
    /**
     * Null before the first tip. After dismiss or garbage collection it holds no view, so every
     * use checks or re-creates it.
     */
    private WeakReference<View> tipView;
    private static volatile TipWindowManager instance;

    private TipWindowManager() {
    }

    /**
     * Uses the top activity's WindowManager and returns null when no activity is on top, so
     * callers skip adding or removing the view.
     */
    private WindowManager getWindowManager() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        return (WindowManager) activity.getSystemService(StringDecoder.decode(""));
    }

    public void showImageTip(CharSequence message, String imagesUrl) {
        // An icon of -1 means no icon.
        showTip(true, message, imagesUrl, -1);
    }

    public void showIconTip(CharSequence message, @DrawableRes int icon) {
        showTip(false, message, "", icon);
    }

    /**
     * Returns silently when the message is empty, or when image mode has an empty URL. An icon of
     * -1 keeps the layout's own image.
     */
    private void showTip(boolean isImage, CharSequence message, String imagesUrl, @DrawableRes int icon) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (isImage && TextUtils.isEmpty(imagesUrl)) {
            return;
        }
        // Dismissing first keeps at most one tip from this manager attached at a time.
        dismiss();
        Activity context = ActivityUtils.getTopActivity();
        if (context == null) {
            return;
        }
        tipView = new WeakReference<>(LayoutInflater.from(context).inflate(R.layout.huyi_window_video_tip, null));

        TextView tipTextView = tipView.get().findViewById(R.id.tv_message);
        tipTextView.setText(message);

        ImageView imageView = tipView.get().findViewById(R.id.iv_icon);
        if (isImage) {
            Glide.with(context).load(imagesUrl).into(imageView);
        } else if (icon != -1) {
            imageView.setImageResource(icon);
        }
        tipView.get().setLayoutParams(createLayoutParams());

        // If addView throws, the error is printed and the tip is simply not shown, while tipView
        // still holds the inflated view.
        try {
            WindowManager windowManager = getWindowManager();
            if (windowManager != null) {
                windowManager.addView(tipView.get(), createLayoutParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The focus and touch flags make the tip ignore input, so touches pass through to the activity
     * below.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSPARENT;
        // 窗口的宽和高
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 窗口位置
        layoutParams.y = yOffsetPx;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.windowAnimations = 0;

        // 点击事件传递，但未获得焦点
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
//        设置悬浮窗类型
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        return layoutParams;
    }

    /**
     * The view is removed only if it still exists, has a parent and a WindowManager is available.
     * A removal error is printed. After that the reference is cleared and ThreadUtils2 is asked to
     * drop a dismiss callback on the main thread.
     */
    public void dismiss() {
        if (tipView == null) {
            return;
        }
        WindowManager windowManager = getWindowManager();
        if (tipView.get() != null && tipView.get().getParent() != null && windowManager != null) {
            try {
                windowManager.removeView(tipView.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tipView.clear();
        ThreadUtils2.removeFromMain(this::dismiss);
    }
    /**
     * Double-checked locking on the volatile field creates the single instance at most once, even
     * across threads.
     */
    public static TipWindowManager getInstance() {
        if (instance == null) {
            synchronized (TipWindowManager.class) {
                if (instance == null) {
                    instance = new TipWindowManager();
                }
            }
        }
        return instance;
    }

}
