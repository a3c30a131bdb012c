/*
 * Resolves the distribution channel stamped into the installed APK. readChannel finds the APK
 * through the application's source directory, reads a string payload from its signing block,
 * parses it as a JSON object and returns the "channel" entry. A missing path, a missing payload or
 * malformed JSON all fall back to the caller's default, and getChannel uses null as that default.
 */
package com.xm.ark.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.PayloadReader;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {
    @Nullable
    public static String getChannel(@NonNull Context context) {
        return readChannel(context, null);
    }

    @Nullable
    public static String readChannel(@NonNull Context context, @NonNull String defaultChannel) {
        // Any Throwable while reading ApplicationInfo is swallowed, so apkPath stays null and the
        // default below is returned.
        String apkPath = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                apkPath = applicationInfo.sourceDir;
            }
        } catch (Throwable ignore) {
        }
        if (TextUtils.isEmpty(apkPath)) {
            return defaultChannel;
        }

        ChannelInfo channelInfo;
        File apkFile = new File(apkPath);
        HashMap<String, String> map;
        try {
            // 1903654775 is the id of the channel block in the APK signing block
            String content = PayloadReader.getString(apkFile, 1903654775);
            // A null payload means the block is absent and leads to the default.
            if (content != null) {
                JSONObject object = new JSONObject(content);
                Iterator it = object.keys();
                map = new HashMap<>();
                while (it.hasNext()) {
                    String name = it.next().toString();
                    // Every top-level key is copied into the map as text, so nested objects or
                    // numbers end up as their string form.
                    map.put(name, object.getString(name));
                }
            } else {
                map = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            map = null;
        }
        if (map == null) {
            channelInfo = null;
        } else {
            // The "channel" key is split from the remaining entries, which become the extras; if
            // the key is missing, channel is null.
            String channel = map.get("channel");
            map.remove("channel");
            channelInfo = new ChannelInfo(channel, map);
        }

        if (channelInfo == null) {
            return defaultChannel;
        }
        return channelInfo.getChannel();
    }
}
