// Stand-in for ARouter's Postcard: a path (or Uri) with the extras to hand on, navigated through ARouter.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Uri uri;
    private final Bundle extras = new Bundle();

    public Postcard(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * Only int extras can be added in this stub; ARouter's Postcard also has withString,
     * withBoolean, withSerializable and more.
     */
    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigation(context, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, callback);
    }
}
