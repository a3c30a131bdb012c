package com.xm.ark.content.base.video;

/**
 * 视频参数, handed to the video modules.
 */
public class VideoParams {
}
