/*
 * Stores the server from VideoCacheHelper on the first request, so it must be called after
 * VideoCacheHelper.init has built it; later calls return that same instance and ignore the
 * context.
 */
package com.quavafen.callmodule.videocache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.quavafen.callmodule.util.VideoCacheHelper

object ProxyServerHolder {
    private var proxyServer:HttpProxyCacheServer? = null

    fun getProxyServer(context: Context): HttpProxyCacheServer {
        if (proxyServer == null) {
            proxyServer = VideoCacheHelper.getProxyServer()
        }
        return proxyServer!!
    }
}
