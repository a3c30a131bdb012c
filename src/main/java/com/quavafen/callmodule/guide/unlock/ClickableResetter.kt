/*
 * Runnable that makes the wrapped view clickable again when it runs.
 */
package com.quavafen.callmodule.guide.unlock

import android.view.View

class ClickableResetter(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
