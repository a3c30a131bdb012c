package callshow.common.util

import com.quavafen.callmodule.R

/** The image shown while a theme's picture loads. */
object ImageResourceUtil {

    @JvmStatic
    fun getPlaceholder(): Int = R.drawable.common_image_placeholder

    @JvmStatic
    fun getPlaceHolder(): Int = getPlaceholder()

    @JvmStatic
    fun placeholder(): Int = getPlaceholder()
}
