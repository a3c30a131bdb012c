package callshow.common.util

/** Which "set successfully" dialog the variant shows. */
object SuccessDialogConfig {

    @JvmStatic
    fun useRuyiStyle(): Boolean = AppVariant.isSecondaryVariant()
}
