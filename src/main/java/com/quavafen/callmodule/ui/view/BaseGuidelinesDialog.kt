/*
 * Popup that ignores ordinary dismiss calls until dismissDialog is called, and restores the host
 * window's alpha and dimming when it closes. Construction makes it focusable, blocks outside
 * touches, and stores false in KeyValueStore under the runtime class's simple name. The
 * isCanDismiss flag gates dismiss, and dismissDialog sets it before dismissing. setBackgroundAlpha
 * changes the activity window's alpha and dim flag; this class calls it only with 1f, on close.
 */
package com.quavafen.callmodule.ui.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager

import com.quavafen.callmodule.util.KeyValueStore

open class BaseGuidelinesDialog(context: Activity) : RelativePopupWindow(context) {

    private var isCanDismiss = false
    private var activity: Activity

    /**
     * Constructor
     */
    init {
        isFocusable = true
        setOutsideTouchable(false)
        // The key is the runtime subclass's simple name, so each subclass has its own entry, reset
        // to false on every construction.
        KeyValueStore.encodeBoolean(getTag(), false)
        this.activity = context
    }

    private fun getTag(): String {
        val simpleName = this.javaClass.simpleName
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return simpleName
    }

    /**
     * Calls from elsewhere, such as the popup's own back-key handling, do nothing until
     * isCanDismiss is true. Once set, it stays true, so later dismiss calls also go through.
     */
    override fun dismiss() {
        if (isCanDismiss) {
            super.dismiss()
            setBackgroundAlpha(activity, 1f)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun dismissDialog() {
        isCanDismiss = true
        dismiss()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun getContentView(): View {
        // The transparent background is applied each time the content view is asked for.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val contentView: View = super.getContentView()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return contentView
    }


    /**
     * With 1f, the dim-behind flag is cleared; any other value adds it. For example, 0.5f makes
     * the window half transparent and dims behind it. The attributes must be written back with
     * setAttributes for the change to take effect.
     */
    fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = activity.getWindow().getAttributes()
        lp.alpha = bgAlpha
        if (bgAlpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.getWindow().setAttributes(lp);
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

}
