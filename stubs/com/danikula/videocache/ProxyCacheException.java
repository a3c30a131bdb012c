/*
 * Stand-in for AndroidVideoCache's ProxyCacheException (com.danikula.videocache), which Maven Central does not serve.
 * Written from the project's calls: the error of the proxy cache (source or cache file unreadable).
 */
package com.danikula.videocache;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
