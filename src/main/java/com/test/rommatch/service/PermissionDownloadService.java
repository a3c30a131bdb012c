/*
 * Downloads one file per start request on IntentService's worker thread and saves it under
 * FileDirHelper's directory with the given name. start drops the request when the context, URL or
 * file name is missing. onHandleIntent fetches synchronously with OkHttp, gives up on a
 * non-success status or a missing body, and otherwise streams the body to disk. Any exception,
 * including one from a malformed URL, is printed and dropped, so callers get no result.
 */
package com.test.rommatch.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import callshow.common.function.permission.notification.FileDirHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载权限配置文件到 FileDirHelper 的目录，RomPermissionMatcher 优先读取这份配置
 */
public class PermissionDownloadService extends IntentService {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_FILE_NAME = "fileName";

    public PermissionDownloadService() {
        super(PermissionDownloadService.class.getSimpleName());
    }

    public static void start(Context context, String url, String fileName) {
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return;
        }
        Intent intent = new Intent(context, PermissionDownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        String fileName = intent.getStringExtra(EXTRA_FILE_NAME);
        // try-with-resources closes the response, and with it the connection, on every path,
        // including the early returns.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            File file = new File(FileDirHelper.getDirectory(), fileName);
            // FileOutputStream truncates any existing file of that name, so a new download
            // replaces the old one.
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
