/*
 * Wraps a DialogFragment around a layout id from subclasses, inflating it without a title bar and
 * passing the view to init once it is created. Clicks on views registered through
 * setOnClickListener are routed to the abstract onClick by view id. The fragment is added through
 * the activity held weakly by the constructor, and dismiss both drops that reference and dismisses
 * while allowing state loss.
 */
package com.quavafen.callmodule.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

@Deprecated("Stop Use,exit for history class")
abstract class BaseDialog : DialogFragment, View.OnClickListener {

    /**
     * Only the activity constructor sets this, so with the no-argument constructor show(tag) hits
     * a null here and throws.
     */
    private var mActivity: WeakReference<FragmentActivity?>? = null
    protected var mOnActionListener: OnActionListener? = null

    constructor() : super()

    constructor(activity: FragmentActivity?) : super() {
        mActivity = WeakReference<FragmentActivity?>(activity)
    }

    override fun dismiss() {
        if(mActivity != null) {
            // After clearing, a later show(tag) finds no activity and does nothing.
            mActivity!!.clear();
        }
        dismissAllowingStateLoss()
    }

    abstract val layoutId: Int

    abstract fun init(view: View?)

    abstract fun onClick(@IdRes id: Int)

    fun <T: View> findViewById(@IdRes id: Int): T? {
        // Returns null before onCreateView has run or after the view is destroyed.
        if(view == null) {
            return null
        }
        return requireView().findViewById(id)
    }

    fun getCustomTag(): String {
        return javaClass.simpleName
    }

    fun setOnActionListener(listener: OnActionListener?) {
        mOnActionListener = listener
    }

    override fun onClick(v: View) {
        onClick(v.id);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The feature is requested before the fragment's view is placed in the dialog, as Android
        // requires for window features.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(layoutId, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
    }

    fun setDimAmount(amount: Float) {
        if(dialog == null) {
            return
        }
        val window = dialog!!.window ?: return
        window.setDimAmount(amount)
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        // Unlike setDimAmount and setSize, this throws if the dialog has not been created yet.
        val window = dialog!!.window ?: return
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    fun setSize(width: Int, height: Int) {
        if(dialog == null) {
            return
        }
        dialog!!.window?: return
        dialog!!.window!!.setLayout(width, height);
    }

    fun setOnClickListener(@IdRes id: Int) {
        // Ids not found in the current view are skipped silently.
        val view = findViewById<View>(id) ?: return
        view.setOnClickListener(this)
    }

    fun show(tag: String?) {
        if (mActivity!!.get() != null) {
            val fragmentTransaction = mActivity!!.get()!!.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(this, tag)
            // Allowing state loss means the add is not rejected after the activity has saved its
            // state.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    interface OnActionListener {
        fun onPositive()
        fun onNegative()
    }
}
