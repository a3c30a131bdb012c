package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * FixToolActivity's "one-key fix" panel; `slowlyDisappear` fades it out and then takes it off the screen.
 */
class OnekeyFixConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun slowlyDisappear() {
        animate().alpha(0f).setDuration(500).withEndAction {
            visibility = GONE
            alpha = 1f
        }.start()
    }
}
