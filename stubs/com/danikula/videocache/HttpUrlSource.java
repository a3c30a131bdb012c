/*
 * Stand-in for AndroidVideoCache's HttpUrlSource (com.danikula.videocache), which Maven Central does not serve.
 * Written from the project's calls: the remote file of one URL, its length and byte streams from an offset.
 */
package com.danikula.videocache;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlSource {
    private static final int TIMEOUT_MS = 10000;

    private final String url;
    private long length = Long.MIN_VALUE;
    private String mime;

    HttpUrlSource(String url) {
        this.url = url;
    }

    /** Length of the remote file in bytes, -1 when the server does not tell it. */
    public synchronized long length() throws ProxyCacheException {
        if (length == Long.MIN_VALUE) {
            HttpURLConnection connection = null;
            try {
                connection = connect(0);
                length = connection.getContentLengthLong();
                mime = connection.getContentType();
            } catch (IOException e) {
                throw new ProxyCacheException("Error fetching length of " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return length;
    }

    synchronized String getMime() {
        return mime;
    }

    InputStream open(long offset) throws IOException {
        return connect(offset).getInputStream();
    }

    private HttpURLConnection connect(long offset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        int code = connection.getResponseCode();
        if (code >= 400 || (offset > 0 && code != HttpURLConnection.HTTP_PARTIAL)) {
            connection.disconnect();
            throw new IOException("Response " + code + " for " + url + " from " + offset);
        }
        return connection;
    }
}
