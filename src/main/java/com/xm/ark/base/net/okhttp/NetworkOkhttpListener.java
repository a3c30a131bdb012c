/*
 * An OkHttp EventListener that records each phase of a call by passing the call's URL to the
 * matching NetWatchUtil save method. The phases are the whole call, DNS, connect, TLS, request
 * headers and body, and response headers and body. The factory from get() makes a new listener for
 * every call, so mUrl belongs to a single call. callStart sets mUrl, and every later hook reuses
 * that value. connectFailed, connectionAcquired and connectionReleased record nothing.
 */
package com.xm.ark.base.net.okhttp;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkOkhttpListener extends EventListener {
    /**
     * Set in callStart from the request URL and passed to every NetWatchUtil record for this call.
     * It stays null until callStart has run.
     */
    private String mUrl;

    /**
     * Returns a new Factory each time. Its create method gives every Call its own listener, so
     * concurrent calls never share mUrl. OkhttpNetRequest installs this factory on its shared
     * client.
     */
    public static Factory get() {
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                NetworkOkhttpListener networkListener = new NetworkOkhttpListener();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return networkListener;
            }
        };
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return factory;
    }

    /**
     * OkHttp ends a call with either callEnd or callFailed, so each call sends NetWatchUtil one of
     * saveCallEnd or saveCallFail.
     */
    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        NetWatchUtil.saveCallEnd(mUrl);
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        NetWatchUtil.saveCallFail(mUrl);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        mUrl = call.request().url().toString();
        NetWatchUtil.saveCallStart(mUrl);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Fires once per successful connection attempt, after the TLS hooks for HTTPS. With
     * retryOnConnectionFailure, a call may record more than one connectStart.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        NetWatchUtil.saveConnectEnd(mUrl);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Records nothing, so a failed attempt has a saveConnectStart with no matching saveConnectEnd.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        NetWatchUtil.saveConnectStart(mUrl);
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * When a pooled connection is reused, OkHttp skips the DNS, connect and TLS events. Only the
     * request and response phases are then saved for that call.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The domain name and the resolved address list are not stored; only the URL is recorded.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        NetWatchUtil.saveDnsEnd(mUrl);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        NetWatchUtil.saveDnsStart(mUrl);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * OkHttp fires the request body hooks only for requests with a body, such as the POST built
     * when data is given. A bodyless GET records no body phase, and byteCount is not stored.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        NetWatchUtil.saveRequestBodyEnd(mUrl);
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        NetWatchUtil.saveRequestBodyStart(mUrl);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        NetWatchUtil.saveRequestHeadersEnd(mUrl);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        NetWatchUtil.saveRequestHeadersStart(mUrl);
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * byteCount is not stored; NetWatchUtil receives only the URL.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        NetWatchUtil.saveResponseBodyEnd(mUrl);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        NetWatchUtil.saveResponseBodyStart(mUrl);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        NetWatchUtil.saveResponseHeadersEnd(mUrl);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        NetWatchUtil.saveResponseHeadersStart(mUrl);
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Only HTTPS connections reach the TLS hooks; plain HTTP connects skip them.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        NetWatchUtil.saveSecureConnectEnd(mUrl);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        NetWatchUtil.saveSecureConnectStart(mUrl);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
