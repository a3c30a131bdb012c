/*
 * Holds one shared video cache proxy server and one preload manager, and picks which URL a player
 * should use. init must run first: it builds the proxy server and then the PreloadManager, whose
 * constructor reads that same server back through ProxyServerHolder, so the order of the two steps
 * inside init matters. Preload requests are deduplicated by URL, and getPlayableUrl prefers the
 * manager's answer over the plain proxy URL.
 */
package com.quavafen.callmodule.util

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.quavafen.callmodule.videocache.PreloadManager

/**
 * 视频缓存工具类
 */
object VideoCacheHelper {
    
    private lateinit var proxyServer: HttpProxyCacheServer
    private lateinit var preloadManager: PreloadManager
    /**
     * URLs already handed to the preload manager; entries are never removed, so each URL is
     * preloaded at most once per process.
     */
    private val preloadedUrls = mutableListOf<String>()
    
    /**
     * 初始化缓存服务
     */
    fun init(context: Context) {
        // Any exception here leaves the lateinit fields unset; the public methods other than
        // getProxyServer check preloadManager and return early in that case.
        try {
            // 创建HttpProxyCacheServer实例
            proxyServer = HttpProxyCacheServer.Builder(context)
                .cacheDirectory(context.cacheDir)
                .maxCacheFilesCount(66)  // 最多缓存66个文件
                .maxCacheSize((1024 * 1024 * 1024).toLong())  // 1GB缓存空间
                .build()
                
            // 创建预加载管理器
            preloadManager = PreloadManager(context)
        } catch (e: Exception) {
            // 初始化失败时忽略
        }
    }
    
    /**
     * 获取代理服务器
     */
    fun getProxyServer(): HttpProxyCacheServer {
        return proxyServer
    }
    
    /**
     * 预加载视频
     */
    fun preload(url: String) {
        // Before init succeeds, preload requests are dropped without being recorded.
        if (!::preloadManager.isInitialized) {
            return
        }
        if (preloadedUrls.contains(url)) {
            return
        }
        
        // 添加到已预加载列表
        preloadedUrls.add(url)
        
        // 使用PreloadManager预加载视频，设置缓存比例为12%
        preloadManager.preload(url, 12)
    }
    
    /**
     * 获取播放地址
     * 预加载任务已缓存足够比例时返回代理地址，否则返回原地址；结果为空白时改用代理地址
     */
    fun getPlayableUrl(url: String): String {
        // Returns an empty string before init. The manager returns the input URL itself when no
        // preload for it has reached its percent, so the proxy fallback below applies only when
        // that result is blank, for example when url itself is blank.
        if (!::preloadManager.isInitialized) {
            return ""
        }
        var proxyUrl = preloadManager.getProxyUrl(url)
        if (proxyUrl.isBlank()) {
            proxyUrl = proxyServer.getProxyUrl(url)
        }
        return proxyUrl
    }
    
    /**
     * 获取已缓存视频的播放地址
     * 没有缓存文件时返回null
     */
    fun getCachedVideoPath(url: String): String? {
        if (!::preloadManager.isInitialized) {
            return null
        }
        // Only a completed cache file counts here; a partial temp file left by a preload yields
        // null.
        if (url.isNotEmpty()) {
            val cacheFile = getProxyServer().getCacheFile(url)
            if (cacheFile.exists()) {
                val proxyUrl = getProxyServer().getProxyUrl(url)
                return proxyUrl
            }
        }
        return null
    }
}
