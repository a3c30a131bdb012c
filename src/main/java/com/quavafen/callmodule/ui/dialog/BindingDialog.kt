/*
 * Hosts a ViewBinding as dialog content. onCreate asks the subclass to create the binding, sets
 * its root as content, lets the subclass wire views, then sizes the window. Helper methods switch
 * the window between centered full-width, full-screen and wrap-content layouts.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.R

abstract class BindingDialog<V: ViewBinding>(context: Context): androidx.appcompat.app.AppCompatDialog(context) {

    lateinit var binding: V

    abstract fun initBinding()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so initBinding must assign it here or setContentView below throws.
        initBinding()
        setContentView(binding.root)
        initView()
        // Runs after initView, so width and gravity set in initView are replaced, while height is
        // left as it is.
        setWindowSize()
    }
    /**
     * 设置弹框大小
     */
    open fun setWindowSize() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
        }?.attributes?.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.CENTER
        }?.also {
            window?.attributes = it
        }
    }

    /**
     * 设置弹框为全屏
     */
    fun setFullScreen(){
        window?.apply {
            // Full screen dims the background more strongly (0.7) than setWrapContent does (0.5).
            setDimAmount(0.7f)
            setBackgroundDrawableResource(R.color.transparent)
        }?.attributes?.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT
        }?. also {
            window?.attributes = it
        }
    }

    /**
     * 设置弹框为自适应大小
     */
    fun setWrapContent() {
        window?.apply {
            setDimAmount(0.5f)
            setBackgroundDrawableResource(R.color.transparent)
        }?.attributes?.also {
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }?. also {
            window?.attributes = it
        }
    }

    fun showAndGetBinding(): V {
        // The first show runs onCreate, so binding is assigned before it is returned.
        show()
        return binding
    }
}
