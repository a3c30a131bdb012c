/*
 * Base for the new-people dialogs. It blocks cancelling by back press or outside touch, and sizes
 * the window to fill the screen with no padding, a transparent background and no dim. Subclasses
 * call super.initView() first to keep this behavior.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.app.Activity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.R
import com.quavafen.callmodule.ui.dialog.BindingDialog

abstract class NewPeopleDialog<V: ViewBinding>(val activity: Activity): BindingDialog<V>(activity) {

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun setWindowSize() {
        // Every window access is a safe call, so nothing changes when window is null.
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setDimAmount(0.0f)
    }

}
