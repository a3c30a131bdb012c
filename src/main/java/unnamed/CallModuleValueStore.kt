package unnamed

import com.obraren.tool.utils.KvStore

/**
 * callmodule's store of the values that it records (e.g. the path of a saved theme file) under a key.
 */
object CallModuleValueStore {

    @JvmStatic
    fun saveFilePath(key: String, path: String) {
        KvStore.putString(key, path)
    }

    @JvmStatic
    fun getString(key: String): String = KvStore.getString(key, "")

    @JvmStatic
    fun putString(key: String, value: String) {
        KvStore.putString(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = KvStore.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        KvStore.putBoolean(key, value)
    }
}
