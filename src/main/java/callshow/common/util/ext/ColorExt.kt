@file:JvmName("ColorExt")

package callshow.common.util.ext

import android.graphics.Color

/**
 * The colour that [name] names, or [default] where the name is hidden (empty): Color.parseColor throws for an empty
 * name, which stopped the screens that parse their hidden colours; an empty name keeps the view's own colour.
 */
fun parseColorOr(name: String, default: Int): Int = if (name.isEmpty()) default else Color.parseColor(name)
