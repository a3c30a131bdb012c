/* Stand-in for an internal type of the Pangle/CSJ SDK's downloader (com.ss.android.socialbase.downloader), written from
 * the calls of the SDK file that sits in the tree (network/a/c.java). */
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

/** An opened HTTP connection: a(name) reads a response header, b() the status code, c() closes it. */
public interface g {
    String a(String name);

    int b() throws IOException;

    void c();
}
