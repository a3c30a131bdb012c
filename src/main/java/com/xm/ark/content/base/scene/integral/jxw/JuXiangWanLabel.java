package com.xm.ark.content.base.scene.integral.jxw;

/**
 * 聚享玩商店显示模块, handed to the JuXiangWan scene module.
 */
public interface JuXiangWanLabel {
}
