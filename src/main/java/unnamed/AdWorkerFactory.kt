package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.adcore.core.IAdListener2
import com.xm.ark.base.common.ad.SceneAdRequest

/** Makes the ad workers of the app's screens. */
object AdWorkerFactory {

    @JvmStatic
    fun create(context: Context, request: SceneAdRequest, params: AdWorkerParams?, listener: IAdListener?): AdWorker =
        AdWorker(context, request, params, listener)

    /** A worker of the [position] scene that loads at once and shows on [activity] once loaded; [listener] hears the rest. */
    @JvmStatic
    fun createWorker(activity: Activity, position: String, listener: IAdListener2): AdWorker =
        createShown(activity, position, null, listener)

    /** A banner of the [position] scene that loads at once and shows in [container]. */
    @JvmStatic
    fun createBannerWorker(context: Context, position: String, container: ViewGroup): AdWorker =
        createShown(context, position, AdWorkerParams().apply { bannerContainer = container },
            object : AdInteractionListener() {})

    private fun createShown(context: Context, position: String, params: AdWorkerParams?, listener: IAdListener2): AdWorker {
        lateinit var worker: AdWorker
        worker = AdWorker(context, SceneAdRequest(position), params, object : IAdListener2 by listener {
            override fun onAdLoaded() {
                listener.onAdLoaded()
                val activity = params?.bannerContainer?.context ?: context
                if (activity is Activity && !activity.isDestroyed && !activity.isFinishing) worker.show(activity)
            }
        })
        if (AdLoaderFactory.isAdAllowed()) worker.load()
        return worker
    }
}
