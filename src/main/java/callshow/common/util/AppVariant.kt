package callshow.common.util

/** The product variant this build is: the app ships as the primary variant. */
object AppVariant {

    private const val PRIMARY = 1
    private const val SECONDARY = 2
    private const val TERTIARY = 3

    private const val CURRENT = PRIMARY

    @JvmStatic
    fun isPrimaryVariant(): Boolean = CURRENT == PRIMARY

    @JvmStatic
    fun isSecondaryVariant(): Boolean = CURRENT == SECONDARY

    @JvmStatic
    fun isTertiaryVariant(): Boolean = CURRENT == TERTIARY
}
