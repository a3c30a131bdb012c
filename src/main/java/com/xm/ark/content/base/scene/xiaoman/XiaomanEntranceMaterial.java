package com.xm.ark.content.base.scene.xiaoman;

/**
 * 小蛮腰入口素材, as the Xiaoman scene module delivers it.
 */
public class XiaomanEntranceMaterial {
}
