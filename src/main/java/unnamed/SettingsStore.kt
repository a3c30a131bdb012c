/*
 * Reads and writes one string in KvStore under a decoded key, returning an empty string when
 * nothing is stored.
 */
package unnamed

import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore

object SettingsStore {

    private val USER_LEVEL = StringDecoder.decode("")

    fun getStoredValue(): String {
        return KvStore.getString(USER_LEVEL, "")
    }

    fun setStoredValue(value: String) {
        KvStore.putString(USER_LEVEL, value)
    }
}
