package com.xm.ark.content.base.scene.xiaoman;

/**
 * What a Xiaoman page asks of the screen that holds it.
 */
public interface XiaomanExtra {

    void onReceivedTitle(String title);

    void onFinishActivity();
}
