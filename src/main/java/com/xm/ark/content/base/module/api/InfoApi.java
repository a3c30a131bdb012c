/*
 * Declares how a content module loads an info feed into a context, using its parameters and the
 * block's configuration.
 */
package com.xm.ark.content.base.module.api;

import android.content.Context;

import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;

/**
 * 信息流能力
 */
public interface InfoApi {

    void loadInfo(Context context, InfoParams params, ContentConfig config);
}
