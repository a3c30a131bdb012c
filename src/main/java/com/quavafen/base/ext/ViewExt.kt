package com.quavafen.base.ext

import android.os.SystemClock
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.showView() = show()

fun View.hideView() = hide()

/** Blinks the view once to draw the eye to it. */
fun View.highlight() {
    animate().alpha(0.3f).setDuration(150).withEndAction {
        animate().alpha(1f).setDuration(150).start()
    }.start()
}

/** A click listener that ignores clicks following the last one within [windowMillis]. */
fun View.onThrottleClick(windowMillis: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= windowMillis) {
            lastClick = now
            action(it)
        }
    }
}

object ViewExt {
    @JvmStatic
    fun hide(view: View) = view.hide()
}
