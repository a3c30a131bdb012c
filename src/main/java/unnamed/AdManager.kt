package unnamed

import com.obraren.tool.router.ModuleRouter

/**
 * callmodule's facade to the services that the app hands the modules: the app's provider (CallShowAppProvider),
 * fetched through the router under its own path, and the WeChat call show's permission helper.
 */
class AdManager private constructor() {

    fun getAdCloseCallback(): AdCloseCallback? =
        ModuleRouter.getInstance().getProvider("/app/callShowAppProvider")

    /** The app's helper for the WeChat call show's permission (FixToolActivity's item 16). */
    val permissionHelper: PermissionProvider = LockScreenPermissionHelper()

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
