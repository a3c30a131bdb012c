/*
 * Records, for each URL, the elapsed-realtime time at which each phase of a call was reached. Each
 * save method stores its own Phase through save. A later save of the same URL and phase overwrites
 * the earlier time, so only the latest time of each phase is held. This class removes nothing, so
 * the outer map gains one inner map per distinct URL.
 */
package com.xm.ark.base.net.okhttp;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times of the phases of the SDK's OkHttp calls, per URL (the last call of each URL), in elapsed-realtime milliseconds.
 */
public final class NetWatchUtil {

    public enum Phase { CALL_START, CALL_END, CALL_FAIL, DNS_START, DNS_END, CONNECT_START, CONNECT_END, SECURE_CONNECT_START, SECURE_CONNECT_END, REQUEST_HEADERS_START, REQUEST_HEADERS_END, REQUEST_BODY_START, REQUEST_BODY_END, RESPONSE_HEADERS_START, RESPONSE_HEADERS_END, RESPONSE_BODY_START, RESPONSE_BODY_END }

    /**
     * Both levels are concurrent maps because calls to different URLs may report from different
     * threads. computeIfAbsent creates a URL's inner map atomically, so two first saves for one
     * URL share a single map.
     */
    private static final Map<String, Map<Phase, Long>> TIMES = new ConcurrentHashMap<>();

    private NetWatchUtil() {
    }

    private static void save(String url, Phase phase) {
        // A null URL is dropped, because a ConcurrentHashMap cannot hold a null key.
        if (url != null) {
            // elapsedRealtime is monotonic and ignores wall-clock changes, so phase times can be
            // subtracted. For example, DNS_START 1500 and DNS_END 1520 give 20 ms of DNS lookup.
            TIMES.computeIfAbsent(url, key -> new ConcurrentHashMap<>()).put(phase, SystemClock.elapsedRealtime());
        }
    }

    public static void saveCallStart(String url) {
        save(url, Phase.CALL_START);
    }

    public static void saveCallEnd(String url) {
        save(url, Phase.CALL_END);
    }

    public static void saveCallFail(String url) {
        save(url, Phase.CALL_FAIL);
    }

    public static void saveDnsStart(String url) {
        save(url, Phase.DNS_START);
    }

    public static void saveDnsEnd(String url) {
        save(url, Phase.DNS_END);
    }

    public static void saveConnectStart(String url) {
        save(url, Phase.CONNECT_START);
    }

    public static void saveConnectEnd(String url) {
        save(url, Phase.CONNECT_END);
    }

    public static void saveSecureConnectStart(String url) {
        save(url, Phase.SECURE_CONNECT_START);
    }

    public static void saveSecureConnectEnd(String url) {
        save(url, Phase.SECURE_CONNECT_END);
    }

    public static void saveRequestHeadersStart(String url) {
        save(url, Phase.REQUEST_HEADERS_START);
    }

    public static void saveRequestHeadersEnd(String url) {
        save(url, Phase.REQUEST_HEADERS_END);
    }

    public static void saveRequestBodyStart(String url) {
        save(url, Phase.REQUEST_BODY_START);
    }

    public static void saveRequestBodyEnd(String url) {
        save(url, Phase.REQUEST_BODY_END);
    }

    public static void saveResponseHeadersStart(String url) {
        save(url, Phase.RESPONSE_HEADERS_START);
    }

    public static void saveResponseHeadersEnd(String url) {
        save(url, Phase.RESPONSE_HEADERS_END);
    }

    public static void saveResponseBodyStart(String url) {
        save(url, Phase.RESPONSE_BODY_START);
    }

    public static void saveResponseBodyEnd(String url) {
        save(url, Phase.RESPONSE_BODY_END);
    }
}
