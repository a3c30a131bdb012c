/*
 * Runnable that serializes the buttons JSON to a string and passes it to the web interface's
 * current container through setActionButtons. When no container is attached, nothing happens and
 * buttons is never read.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

public final class SetActionButtonsTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final JSONObject buttons;

    @Override
    public final void run() {
        IBaseWebViewContainer container = this.webInterface.getContainer();
        if (container != null) {
            container.setActionButtons(this.buttons.toString());
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public SetActionButtonsTask(SceneSdkBaseWebInterface webInterface, JSONObject buttons) {
        this.webInterface = webInterface;
        this.buttons = buttons;
    }
}
