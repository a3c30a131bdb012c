/* Stand-in for an internal type of the Pangle/CSJ SDK's downloader (com.ss.android.socialbase.downloader), written from
 * the calls of the SDK file that sits in the tree (network/a/c.java). */
package com.ss.android.socialbase.downloader.network.a;

final class b {
    /** How long (ms) the headers of a pre-opened connection stay valid. */
    static final long b_3 = 5 * 60 * 1000L;

    private b() {
    }
}
