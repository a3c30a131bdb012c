package callshow.common.util

import com.obraren.tool.utils.KvStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's key-value store under [key]; it reads [default] until a value is written.
 * The store's type follows the default's type.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> KvStore.getBoolean(key, default)
        is Int -> KvStore.getInt(key, default)
        is Long -> KvStore.getLong(key, default)
        is Float -> KvStore.getFloat(key, default)
        is Double -> KvStore.getDouble(key, default)
        is String -> KvStore.getString(key, default)
        else -> throw IllegalArgumentException("Unsupported type for $key")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when (value) {
            is Boolean -> KvStore.putBoolean(key, value)
            is Int -> KvStore.putInt(key, value)
            is Long -> KvStore.putLong(key, value)
            is Float -> KvStore.putFloat(key, value)
            is Double -> KvStore.putDouble(key, value)
            is String -> KvStore.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        }
    }
}

/** The same store-backed property under the names its other callers use. */
typealias IntKvDelegate = PreferenceDelegate<Int>

typealias KeyValueDelegate<T> = PreferenceDelegate<T>

typealias PersistedBoolean = PreferenceDelegate<Boolean>
