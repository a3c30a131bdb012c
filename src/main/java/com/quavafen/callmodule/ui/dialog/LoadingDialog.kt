/*
 * Loading indicator dialog that wraps its content and can show an optional title and background.
 * The overridden layout, width and height describe the window. init takes the inflated view, finds
 * the LoadingView and title, applies the options and starts the animation. dismiss stops the
 * LoadingView again and only closes the window while the owning activity is still alive.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.ui.view.LoadingView
import com.quavafen.callshow.StringDecoder

/**
 * An empty _text keeps the title from the layout; when _needBackground is true, the loading view
 * gets the dialog background drawable.
 */
class LoadingDialog(activity: Activity, private val _text: String, private val _needBackground: Boolean) :
    AppCompatDialog(activity) {
    /**
     * Set in the init block from the constructor argument and read through activity when dismiss
     * checks whether the activity is still alive.
     */
    private val _activity: Activity

    /**
     * lateinit because the view is only found in init; dismiss checks isInitialized so it does not
     * throw if it runs before init.
     */
    private lateinit var _loadingView: LoadingView
    override fun getDialogHeight(): Int {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override val layout: Int
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return R.layout.dialog_call_load
        }

    override fun init(view: View) {
        if (window != null) {
            // Lightens the dim behind the dialog to 0.2, on a scale where 0 means no dimming and 1
            // means fully black.
            window!!.setDimAmount(0.2f)
        }
        _loadingView = view.findViewById(R.id.loading_view)
        val titleView = view.findViewById<TextView>(R.id.dialog_video_loading_title)
        // An empty string leaves whatever title text the layout defines.
        if (_text.isNotEmpty()) {
            titleView.text = _text
        }
        if (_needBackground) {
            _loadingView.setBackgroundResource(R.drawable.bg_dialog_loading)
        }
        _loadingView.start()
    }

    override fun dismiss() {
        if (this::_loadingView.isInitialized) {
            _loadingView.stop()
        }
        // The dialog is only closed while the activity is neither destroyed nor finishing;
        // otherwise it is left alone. Any exception from super.dismiss is caught and printed, so
        // it does not reach the caller.
        if (!activity.isDestroyed && !activity.isFinishing) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                e.printStackTrace()
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    val activity: Activity
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return _activity
        }

    init {
        this._activity = activity
    }
}
