/*
 * Base DialogFragment whose content comes from a ViewBinding the subclass creates in onCreateView,
 * after which onViewCreated passes the root to init. On every start the window is resized to full
 * width, wrapped height and centered, and the dialog is made non-cancelable before the base class
 * shows it. show adds the fragment through a transaction that tolerates state loss.
 */
package com.quavafen.callmodule.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.R

abstract class CallShowBaseDialog<V: ViewBinding> : DialogFragment() {

    lateinit var binding: V

    override fun dismiss() {
        // A fragment that is not attached ignores dismiss instead of failing.
        if(activity == null) {
            return
        }
        dismissAllowingStateLoss()
    }

    abstract fun initBinding(inflate: LayoutInflater, container: ViewGroup?)

    abstract fun init(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_center)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The subclass must assign binding here, or returning binding.root below throws.
        initBinding(inflater, container);
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    open fun setDimAmount(amount: Float) {
        // Throws if the dialog has not been created yet, as do the other window setters below.
        val window = dialog!!.window ?: return
        window.setDimAmount(amount)
    }

    open fun setBackgroundColor(@ColorInt color: Int) {
        val window = dialog!!.window ?: return
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    open fun setSize(width: Int, height: Int) {
        val window = dialog!!.window ?: return
        window.setLayout(width, height);
    }

    fun show(fragmentManager: FragmentManager?) {
        if(fragmentManager == null) {
            // A null manager fails loudly with an empty message instead of being skipped silently.
            throw NullPointerException("")
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        // the tag is the text of the bound function reference, not the class name itself
        fragmentTransaction.add(this, (javaClass::getSimpleName).toString())
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    override fun onStart() {
        dialog?.apply {
            val window = window
            window?.apply {
                 val params = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
                attributes = params
                // This is forced on every start, so a caller's setCancelable(true) does not
                // survive a restart of the fragment.
                this@CallShowBaseDialog.setCancelable(false)
                this@CallShowBaseDialog.isCancelable = false
            }
        }
        // Called last so the window attributes are in place before the base class shows the
        // dialog.
        super.onStart()
    }
}
