/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

/** The type of the ads' download listener; the stand-in downloads nothing, so it is never called. */
public interface TTAppDownloadListener {
}
