/*
 * On API 22 and above, reads the activity's referrer. For a non-empty authority it reports the
 * authority to the device info reporter, increments a launch counter in the key-value store, and
 * sends a Sensors Analytics event whose properties include the authority and a stored count. Below
 * API 22, with no referrer, or with an empty authority, nothing is reported or counted.
 */
package unnamed

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore
import org.json.JSONException
import org.json.JSONObject

object ReferrerTracker {
    @JvmStatic
    fun trackReferrer(activity: AppCompatActivity) {
        KvStore.getInt(StringDecoder.decode(""), 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // getReferrer needs API 22, hence the version check above. A null referrer ends the
            // method.
            val referrerUri = activity.getReferrer() ?: return

            var code = referrerUri.authority

            StringDecoder.decode("")
            // 调试信息
            val toolTag: String =
                StringDecoder.decode("") + code


            if (code.isNullOrEmpty()) return

            DeviceInfoReporter.getInstance()
                .reportEvent(code)


            // 增加启动次数
            val totalLaunch = StatsTracker.DEFAULT_VALUE
            // A missing count reads as 0, so the first tracked launch stores 1.
            val launchNumbers =
                KvStore.getInt(StringDecoder.decode(""), 0) + 1

            KvStore.putInt(StringDecoder.decode(""), launchNumbers)


            // --- 神策埋点逻辑 ---

            val properties = JSONObject()
            // If any put throws, the exception is only printed, and the track call below is
            // skipped for this launch.
            try {
                // 手动映射字符串为神策所需的键值对
                properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
                properties.put(StringDecoder.decode(""), code)
                properties.put(
                    StringDecoder.decode(""),
                    KvStore.getInt(StringDecoder.decode(""), 0)
                )
                // 上报
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)

                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                KvStore.getInt(StringDecoder.decode(""), 0)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
