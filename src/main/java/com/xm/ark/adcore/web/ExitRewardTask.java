/*
 * Runnable that asks the web interface's current container to show the exit-reward view for the
 * captured bean. When getContainer returns null, the task does nothing, so the bean is dropped.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public final class ExitRewardTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final AdModuleExcitationBean bean;

    @Override
    public final void run() {
        IBaseWebViewContainer container = this.webInterface.getContainer();
        if (container != null) {
            container.showExitRewardView(this.bean);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public ExitRewardTask(SceneSdkBaseWebInterface webInterface, AdModuleExcitationBean bean) {
        this.webInterface = webInterface;
        this.bean = bean;
    }
}
