package unnamed

import com.obraren.tool.router.ModuleRouter
import com.quavafen.callshow.StringDecoder

/**
 * callmodule's facade to the services that the app hands the modules: the app's provider (CallShowAppProvider),
 * fetched through the router under its path.
 */
class AdManager private constructor() {

    fun getAdCloseCallback(): AdCloseCallback? =
        ModuleRouter.getInstance().getProvider(StringDecoder.decode(""))

    /** The app's helper for the WeChat call show's permission, under its router path (none is registered: null). */
    val permissionHelper: PermissionProvider
        get() = ModuleRouter.getInstance().getProvider<PermissionProvider>(StringDecoder.decode(""))!!

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
