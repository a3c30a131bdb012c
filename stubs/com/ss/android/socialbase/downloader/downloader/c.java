/* Stand-in for an internal type of the Pangle/CSJ SDK's downloader (com.ss.android.socialbase.downloader), written from
 * the calls of the SDK file that sits in the tree (network/a/c.java). */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.g;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public final class c {
    private c() {
    }

    /** Opens a GET connection to the url and hands it back as a {@link g}. */
    public static g a(String url, List<com.ss.android.socialbase.downloader.model.c> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.connect();
        return new g() {
            @Override
            public String a(String name) {
                return connection.getHeaderField(name);
            }

            @Override
            public int b() throws IOException {
                return connection.getResponseCode();
            }

            @Override
            public void c() {
                connection.disconnect();
            }
        };
    }
}
