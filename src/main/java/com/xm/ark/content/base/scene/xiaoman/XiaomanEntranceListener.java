package com.xm.ark.content.base.scene.xiaoman;

/**
 * 小蛮腰入口监听 (see SceneXiaomanApi.getEntrance).
 */
public interface XiaomanEntranceListener {
}
