/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServerClients (com.danikula.videocache), which Maven Central does not
 * serve. Written from the project's calls: everything the proxy keeps for one URL (its source and cache file).
 */
package com.danikula.videocache;

import java.io.IOException;
import java.io.OutputStream;

public class HttpProxyCacheServerClients {
    private final HttpUrlSource source;
    private final FileCache cache;
    private final Runnable onCompleted;

    HttpProxyCacheServerClients(String url, FileCache cache, Runnable onCompleted) {
        this.source = new HttpUrlSource(url);
        this.cache = cache;
        this.onCompleted = onCompleted;
    }

    public HttpProxyCache newHttpProxyCache() throws ProxyCacheException {
        return new HttpProxyCache(source, cache, this, onCompleted);
    }

    void processRequest(long offset, boolean partial, OutputStream out) throws IOException, ProxyCacheException {
        newHttpProxyCache().processRequest(offset, partial, out);
    }
}
