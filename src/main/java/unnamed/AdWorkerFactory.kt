package unnamed

import android.content.Context
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest

/** Makes the ad workers of the app's screens. */
object AdWorkerFactory {

    @JvmStatic
    fun create(context: Context, request: SceneAdRequest, params: AdWorkerParams?, listener: IAdListener?): AdWorker =
        AdWorker(context, request, params, listener)
}
