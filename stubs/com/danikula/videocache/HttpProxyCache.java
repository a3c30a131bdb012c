/*
 * Stand-in for AndroidVideoCache's HttpProxyCache (com.danikula.videocache), which Maven Central does not serve.
 * Written from the project's calls: answers one proxy request from the cache file, filling the cache from the source
 * while it sends.
 */
package com.danikula.videocache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class HttpProxyCache {
    public final HttpUrlSource source;
    public final FileCache cache;
    private final Object writeLock;
    private final Runnable onCompleted;

    HttpProxyCache(HttpUrlSource source, FileCache cache, Object writeLock, Runnable onCompleted) {
        this.source = source;
        this.cache = cache;
        this.writeLock = writeLock;
        this.onCompleted = onCompleted;
    }

    void processRequest(long offset, boolean partial, OutputStream out) throws IOException, ProxyCacheException {
        long total = source.length();
        StringBuilder headers = new StringBuilder(partial ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (partial) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1)
                        .append('/').append(total).append("\r\n");
            }
        }
        if (source.getMime() != null) {
            headers.append("Content-Type: ").append(source.getMime()).append("\r\n");
        }
        out.write(headers.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));

        byte[] buffer = new byte[8 * 1024];
        long position = offset;
        while (true) {
            if (position < cache.available()) {
                int read = cache.read(position, buffer);
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
                position += read;
                continue;
            }
            if (cache.isCompleted()) {
                break;
            }
            // Any position past the cached end is streamed straight from the source in this stub,
            // while AndroidVideoCache still serves such a request through the cache when the
            // source length is unknown or the offset lies within a fifth of the source length past
            // the cached part.
            if (position > cache.available()) {
                // ahead of the cached part: stream straight from the source
                try (InputStream in = source.open(position)) {
                    copy(in, out, null, buffer);
                }
                break;
            }
            synchronized (writeLock) {
                if (position < cache.available() || cache.isCompleted()) {
                    continue;
                }
                // this request fills the cache from its end, sending what it writes
                try (InputStream in = source.open(position); OutputStream file = cache.openAppend()) {
                    copy(in, out, file, buffer);
                }
                if (total < 0 || cache.available() >= total) {
                    cache.complete();
                    onCompleted.run();
                }
            }
            break;
        }
        out.flush();
    }

    private static void copy(InputStream in, OutputStream out, OutputStream file, byte[] buffer) throws IOException {
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (file != null) {
                file.write(buffer, 0, read);
            }
            out.write(buffer, 0, read);
        }
    }
}
