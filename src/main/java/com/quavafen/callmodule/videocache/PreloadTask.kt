/*
 * Runnable that pulls the first percent of a video through the local proxy so that the proxy
 * writes it to its cache. run reads the source length and the cached amount and calls
 * downloadPartial only when the cache is incomplete and below the target share. downloadPartial
 * reads the proxy URL until the limit is reached or the task is cancelled, and reports through
 * PreloadCallback. start and run share the submitted flag so a pending task is not submitted
 * twice, and run resets both flags when it ends.
 */
package com.quavafen.callmodule.videocache

import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.ProxyCacheException
import com.quavafen.callshow.StringDecoder
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import kotlin.math.absoluteValue

class PreloadTask : Runnable {
    var url: String = ""
    private var cancelled = false
    var percent: Int = 0
    private var submitted = false
    lateinit var callback: PreloadCallback
    lateinit var proxyServer: HttpProxyCacheServer

    interface PreloadCallback {
        fun onStart()
        fun onFinish()
        fun onCancel()
        fun onSuccess()
        fun onFail(
            code: Int, msg: String
        )
    }

    private fun downloadPartial(total: Long) {
        // For percent 12 and a total of 5,000,000 bytes this is 600,000 bytes; the Double product
        // is truncated to Int.
        val limit = (percent / 100.0 * total).toInt()
        var urlConnection: HttpURLConnection? = null
        try {
            val proxyUrl = proxyServer.getProxyUrl(url)
            urlConnection = URL(proxyUrl).openConnection() as HttpURLConnection
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000
            // Sets one request property whose value is formatted from 0 and limit; both the
            // property name and the format come from StringDecoder.
            urlConnection.setRequestProperty(StringDecoder.decode(""), String.format(StringDecoder.decode(""), 0, limit))
            val urlInputStream = BufferedInputStream(urlConnection.inputStream)
            val b = ByteArray(8 * 1024)
            var read: Int
            // Shadows the parameter and starts at -1, so it stays -1 only when no bytes were read
            // before the stream ended.
            var total = -1
            while (urlInputStream.read(b).also { read = it } != -1) {
                total += read
                // Reading stops once the count reaches the limit or cancel was called; both paths
                // report onSuccess.
                if (cancelled || total >= limit) {
                    callback.onSuccess()
                    break
                }
            }
            // With no bytes received, the cache file is deleted and failure -1 is reported;
            // exceptions report -2, and onFinish runs in every case.
            if (total == -1) {
                val file = proxyServer.getCacheFile(url)
                if (file.exists()) {
                    file.delete()
                }
                callback.onFail(-1, url)
            }
        } catch (e: Exception) {
            callback.onFail(-2, url)
        } finally {
            urlConnection?.disconnect()
            callback.onFinish()
        }
    }

    fun start(service: ExecutorService) {
        if (submitted) {
            return
        }
        submitted = true
        try {
            service.submit(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancel() {
        // cancelled is set only on a submitted task, so cancelling one that was never started does
        // not affect a later run; onCancel fires only once a callback is assigned.
        if (submitted) {
            cancelled = true
        }
        if (::callback.isInitialized) {
            callback.onCancel()
        }
    }

    override fun run() {
        if (::callback.isInitialized) {
            callback.onStart()
        }
        if (!cancelled) {
            try {
                val clients = proxyServer.getClients(url)
                val proxyCache = clients.newHttpProxyCache()
                if (!proxyCache.cache.isCompleted()) {
                    val length = proxyCache.source.length()
                    // With 3,000,000 bytes available and a 20,000,000-byte source at percent 12,
                    // the target is 2,400,000 bytes, so no download starts.
                    if (proxyCache.cache.available() < percent / 100.0 * length.absoluteValue) {
                        downloadPartial(length.absoluteValue)
                    }
                }
            } catch (e: ProxyCacheException) {
                e.printStackTrace()
            }
        }
        // Cleared after every run so the same task can be submitted again and start uncancelled.
        submitted = false
        cancelled = false
    }
}
