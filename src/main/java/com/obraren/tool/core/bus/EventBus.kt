package com.obraren.tool.core.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's message bus (also named LiveDataBus and MessageBus in its callers).
 * A value posted under a key reaches every observer of that key and value type while the observer's owner is
 * started; an observer gets only the values posted after it came, and is dropped when its owner is destroyed.
 */
object EventBus {

    private val channels = HashMap<Pair<String, Class<*>>, Channel<*>>()

    inline fun <reified T : Any> observe(key: String, owner: LifecycleOwner, observer: Observer<T>) =
        observe(key, T::class.javaObjectType, owner, observer)

    inline fun <reified T : Any> listen(key: String, owner: LifecycleOwner, observer: Observer<T>) =
        observe(key, owner, observer)

    inline fun <reified T : Any> subscribe(key: String, owner: LifecycleOwner, observer: Observer<T>) =
        observe(key, owner, observer)

    inline fun <reified T : Any> register(key: String, owner: LifecycleOwner, observer: Observer<T>) =
        observe(key, owner, observer)

    inline fun <reified T : Any> post(key: String, value: T) = post(key, T::class.javaObjectType, value)

    fun postInt(key: String, value: Int) = post(key, value)

    @PublishedApi
    internal fun <T> observe(key: String, type: Class<T>, owner: LifecycleOwner, observer: Observer<T>) {
        val channel = channel(key, type)
        val since = channel.version
        channel.observe(owner) { if (channel.version > since) observer.onChanged(it) }
    }

    @PublishedApi
    internal fun <T> post(key: String, type: Class<T>, value: T) {
        val channel = channel(key, type)
        if (Looper.myLooper() == Looper.getMainLooper()) channel.setValue(value) else channel.postValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> channel(key: String, type: Class<T>): Channel<T> =
        synchronized(channels) { channels.getOrPut(key to type) { Channel<T>() } as Channel<T> }

    private class Channel<T> : MutableLiveData<T>() {
        var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }
    }
}
