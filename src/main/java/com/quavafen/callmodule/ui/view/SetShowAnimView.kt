package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The animation shown while a theme is being set (ThemeShowFragment's `setShowAnimView`); `stopAnim` stops it.
 */
class SetShowAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    fun stopAnim() {
        cancelAnimation()
    }
}
