/*
 * Declares how a content module opens novels from an activity, using its parameters and the
 * block's configuration.
 */
package com.xm.ark.content.base.module.api;

import android.app.Activity;

import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.novel.NovelParams;

/**
 * 小说能力
 */
public interface NovelApi {

    void loadNovel(Activity activity, NovelParams params, ContentConfig config);
}
