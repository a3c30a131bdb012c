/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which Maven Central does not serve
 * (and the project reaches its internals). Written from the project's calls: a local HTTP proxy on the loopback
 * address that streams a URL while keeping it in a cache file; a completely cached URL is handed out as a file URL.
 * Old cache files are removed beyond the configured count and size.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");
    private static final Pattern CACHE_FILE = Pattern.compile("[0-9a-f]{32}(\\.\\w{1,4})?");
    private static final String TEMP_SUFFIX = ".download";

    private final File cacheRoot;
    private final int maxCacheFilesCount;
    private final long maxCacheSize;
    private final Map<String, HttpProxyCacheServerClients> clients = new ConcurrentHashMap<>();
    private final ServerSocket serverSocket;
    private final String host;
    private final ExecutorService requests = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "video-cache-request");
        thread.setDaemon(true);
        return thread;
    });

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        maxCacheSize = builder.maxCacheSize;
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            serverSocket = new ServerSocket(0, 8, loopback);
            host = loopback.getHostAddress();
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread accept = new Thread(this::waitForRequests, "video-cache-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    /** A file URL when the video is cached completely, else the URL of the local proxy for it. */
    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            cacheFile.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cacheFile).toString();
        }
        try {
            return "http://" + host + ":" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The complete cache file of the URL (it exists only once the whole video is cached). */
    public File getCacheFile(String url) {
        return new File(cacheRoot, fileName(url));
    }

    /** The file that holds the part of the URL cached so far. */
    public File getTempCacheFile(String url) {
        return new File(cacheRoot, fileName(url) + TEMP_SUFFIX);
    }

    public HttpProxyCacheServerClients getClients(String url) throws ProxyCacheException {
        HttpProxyCacheServerClients result = clients.get(url);
        if (result == null) {
            FileCache cache = new FileCache(getCacheFile(url), getTempCacheFile(url));
            clients.putIfAbsent(url, new HttpProxyCacheServerClients(url, cache, this::trimCache));
            result = clients.get(url);
        }
        return result;
    }

    private void waitForRequests() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                requests.submit(() -> processSocket(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void processSocket(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            long offset = 0;
            boolean partial = false;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                Matcher matcher = RANGE.matcher(line);
                if (matcher.find()) {
                    offset = Long.parseLong(matcher.group(1));
                    partial = true;
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            OutputStream out = s.getOutputStream();
            if (parts.length < 2 || parts[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            getClients(url).processRequest(offset, partial, out);
        } catch (IOException | ProxyCacheException ignored) {
            // the player closed the connection or the source failed; the cached part stays
        }
    }

    private void trimCache() {
        File[] files = cacheRoot.listFiles((dir, name) -> CACHE_FILE.matcher(name).matches());
        if (files == null) {
            return;
        }
        List<File> newestFirst = new ArrayList<>(Arrays.asList(files));
        newestFirst.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long size = 0;
        for (int i = 0; i < newestFirst.size(); i++) {
            File file = newestFirst.get(i);
            size += file.length();
            // Both limits apply at once in this stub; in AndroidVideoCache, maxCacheSize and
            // maxCacheFilesCount each replace the disk-usage rule, so only the one called last
            // takes effect.
            if (i >= maxCacheFilesCount || size > maxCacheSize) {
                file.delete();
            }
        }
    }

    private static String fileName(String url) {
        // The extension is taken from the URL's path here, so a query string is left out;
        // AndroidVideoCache's name generator takes it from the end of the whole URL.
        String path = Uri.parse(url).getPath();
        String extension = "";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
                extension = path.substring(dot);
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)) + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private int maxCacheFilesCount = Integer.MAX_VALUE;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public Builder maxCacheSize(long size) {
            maxCacheSize = size;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
