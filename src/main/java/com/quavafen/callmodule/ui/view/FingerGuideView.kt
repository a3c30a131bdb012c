package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The finger guide over the theme pages (ThemeShowFragment's `guideView`); `stopGuide` stops its animation.
 */
class FingerGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    fun stopGuide() {
        cancelAnimation()
    }
}
