/* Stand-in for an internal type of the Pangle/CSJ SDK's downloader (com.ss.android.socialbase.downloader), written from
 * the calls of the SDK file that sits in the tree (network/a/c.java). */
package com.ss.android.socialbase.downloader.model;

/** A request header of a download; the calls pass it on without reading it. */
public class c {
}
