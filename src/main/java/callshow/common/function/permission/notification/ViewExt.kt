@file:JvmName("NotificationViewExt")

package callshow.common.function.permission.notification

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.quavafen.base.ext.gone as baseGone
import com.quavafen.base.ext.hide as baseHide
import com.quavafen.base.ext.show as baseShow

/** The view helpers of com.quavafen.base.ext under the names these callers use. */
fun View.show() = baseShow()

fun View.visible() = baseShow()

fun View.hide() = baseHide()

fun View.gone() = baseGone()

/** Shows the animation view and plays it. */
fun LottieAnimationView.startAnimation() {
    baseShow()
    playAnimation()
}
