/*
 * Runs background preloads that fill the proxy cache for a URL up to a given percent of its
 * length, and checks whether that share is already on disk. Tasks are kept in a map keyed by URL
 * and run on a pool of at most three threads with a SynchronousQueue, so a submit while three
 * tasks are running is rejected, and PreloadTask.start catches that exception. A task's onFinish
 * callback removes it from the map; getProxyUrl cancels any pending task for a URL before checking
 * the cache.
 */
package com.quavafen.callmodule.videocache

import android.content.Context
import com.danikula.videocache.ProxyCacheException
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class PreloadManager(context: Context) {
    /**
     * Taken from ProxyServerHolder, so this is the same server instance VideoCacheHelper built.
     */
    private val proxyServer = ProxyServerHolder.getProxyServer(context)
    private val tasks = mutableMapOf<String, PreloadTask>()
    private var enabled = true
    private val executor: ExecutorService = ThreadPoolExecutor(
        0,
        3,
        30, TimeUnit.SECONDS,
        SynchronousQueue())

    // 判断是否已经缓存指定比例（proxyServer维护实例单例）
    private fun isCached(url: String, percent: Int): Boolean {
        // A complete cache file under 1024 bytes is deleted and treated as not cached. Otherwise
        // the temp file counts once its size reaches percent of the source length: with percent 12
        // and a 10,000,000-byte source, at least 1,200,000 bytes. A ProxyCacheException while
        // reading the length counts as not cached.
        return proxyServer.getCacheFile(url).run {
            when {
                exists() -> {
                    if (length() < 1024) {
                        delete()
                        return false
                    }
                    return true
                }
                else -> {
                    val tmpFile = proxyServer.getTempCacheFile(url)
                    if (tmpFile.exists()) {
                        try {
                            val totalSize = proxyServer.getClients(url).newHttpProxyCache().source.length()
                            return tmpFile.length() >= percent / 100.0 * totalSize.absoluteValue
                        } catch (e: ProxyCacheException) {
                            e.printStackTrace()
                            return false
                        }
                    }
                    return false
                }
            }
        }
    }

    fun preload(url: String, percent: Int) {
        if (isCached(url, percent)) {
            return
        }
        val task = PreloadTask().apply {
            this.url = url
            this.percent = percent
            this.proxyServer = this@PreloadManager.proxyServer
            // The map is emptied once it holds more than six tasks, before the new one is added,
            // so it never holds more than seven entries.
            if (tasks.size > 6) {
                tasks.clear()
            }
            tasks[url] = this
            val temp = this
            if (enabled) {
                start(executor)
                callback = object : PreloadTask.PreloadCallback {
                    override fun onStart() {
                    }

                    // Removes the finished task's entry by its URL, then resubmits this same task
                    // if other entries remain.
                    override fun onFinish() {
                        //利用map中去掉一个下载
                        tasks[temp.url]?.run {
                            tasks.remove(url)
                        }
                        //置为可下载
                        enabled = true
                        synchronized(this) {
                            //任务表不为空时重新提交当前任务
                            if (tasks.isNotEmpty()) {
                                temp.start(executor)
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                    override fun onSuccess() {
                    }

                    override fun onFail(code: Int, msg: String) {
                    }

                }
            }
        }
    }

    /**
     * Returns the input URL unless a task exists for it; that task is cancelled first, and the
     * proxy URL is returned only if the task's percent is already cached.
     */
    fun getProxyUrl(url: String): String {
        var proxyUrl = url
        tasks[url]?.run {
            cancel()
            if (isCached(url, percent)) {
               proxyUrl = proxyServer.getProxyUrl(url)
            }
        }
        return proxyUrl
    }
}
