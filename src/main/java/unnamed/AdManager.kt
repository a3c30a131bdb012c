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

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
