/*
 * Declares how a content module opens videos from an activity, using its parameters and the
 * block's configuration.
 */
package com.xm.ark.content.base.module.api;

import android.app.Activity;

import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.video.VideoParams;

/**
 * 视频能力
 */
public interface VideoApi {

    void loadVideo(Activity activity, VideoParams params, ContentConfig config);
}
