/*
 * Builds a dialog from a layout resource that subclasses supply, inflating it on creation and then
 * shaping the window through overridable size, gravity, offset and animation hooks. onCreate
 * drives the sequence: inflate, set content, size the window, hand the view to init, then install
 * the dismiss listener. Builder-style setters store listeners and return the dialog for chaining.
 * showDialog and hideDialog act only while the owning activity is alive.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt

@Deprecated("Stop Use,exit for history class")
abstract class AppCompatDialog(private val activity: Activity) : androidx.appcompat.app.AppCompatDialog(activity) {

    private var mCloseClickListener: View.OnClickListener? = null
    private var mCancelClickListener: View.OnClickListener? = null
    private var mConfirmClickListener: View.OnClickListener? = null
    private var isAutoDismiss = true
    /**
     * This listener is passed to the dialog only in onCreate, so dismissCallback must be called
     * before the first show to take effect.
     */
    private var mDismissListener: DialogInterface.OnDismissListener? = null

    abstract val layout: Int

    abstract fun init(view: View)

    open fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    open fun getDistanceY(): Int {
        return 0
    }

    open fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getDialogAnimation(): Int {
        return 0
    }

    private fun initDefaultClick() {
        setOnDismissListener(mDismissListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A zero layout skips everything below, leaving the dialog without content, window sizing,
        // init or dismiss listener.
        if (layout == 0) return
        val contentView = LayoutInflater.from(context).inflate(layout, null)
        setContentView(contentView)
        setWindowSize()
        init(contentView)
        initDefaultClick()
    }

    open fun setWindowSize() {
        window?.run {
            // Zero, the default, and negative values leave the window's animations untouched.
            if (getDialogAnimation() > 0) {
                setWindowAnimations(getDialogAnimation())
            }
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes?.apply {
                width = getDialogWidth()
                height = getDialogHeight()
                gravity = getDialogGravity()
                // The y offset is measured from the gravity position, so the default CENTER
                // gravity with 0 leaves the dialog exactly centered.
                y = getDistanceY()
            }?.also {
                // Writing the attributes back is what makes the window apply the changed fields.
                attributes = it
            }
        }
    }

    /**
     * 设置是否自动关闭
     */
    fun setAutoDissmiss(isAuto: Boolean): androidx.appcompat.app.AppCompatDialog {
        isAutoDismiss = isAuto
        return this
    }

    fun showDialog() {
        // Both guards turn the call into a no-op, so the dialog is never shown twice or shown over
        // a finishing activity.
        if (isShowing) return
        if (activity.isDestroyed || activity.isFinishing) return
        show()
    }

    fun hideDialog() {
        if (!isShowing) return
        // While the activity is finishing or destroyed, this returns without dismissing.
        if (activity.isDestroyed || activity.isFinishing) return
        dismiss()
    }

    open fun setBackgroundColor(@ColorInt color: Int) {
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    fun confirmClickCallback(clickListener: View.OnClickListener): AppCompatDialog {
        mConfirmClickListener = clickListener
        return this
    }

    fun cancelClickCallback(clickListener: View.OnClickListener): androidx.appcompat.app.AppCompatDialog {
        mCancelClickListener = clickListener
        return this
    }

    fun closeBtnCallback(clickListener: View.OnClickListener): androidx.appcompat.app.AppCompatDialog {
        mCloseClickListener = clickListener
        return this
    }


    fun dismissCallback(listener: DialogInterface.OnDismissListener): androidx.appcompat.app.AppCompatDialog {
        mDismissListener = listener
        return this
    }
}
