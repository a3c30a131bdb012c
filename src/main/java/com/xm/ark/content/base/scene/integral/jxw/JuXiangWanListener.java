package com.xm.ark.content.base.scene.integral.jxw;

/**
 * 聚享玩商店监听, handed to the JuXiangWan scene module.
 */
public interface JuXiangWanListener {
}
