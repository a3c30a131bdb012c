package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ShowProvider : IProvider {
    val isEnabled: Boolean
    val isReady: Boolean
    fun prepare(activity: Context)
}
