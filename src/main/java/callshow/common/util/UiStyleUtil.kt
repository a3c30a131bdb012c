package callshow.common.util

/** The button styles of the product variants. */
object UiStyleUtil {

    /** The gradient buttons of the other variants. */
    @JvmStatic
    fun isNewStyle(): Boolean = !AppVariant.isPrimaryVariant()

    @JvmStatic
    fun isCustomStyle(): Boolean = AppVariant.isTertiaryVariant()
}
