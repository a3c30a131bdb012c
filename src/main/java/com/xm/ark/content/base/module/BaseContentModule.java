package com.xm.ark.content.base.module;

import android.app.Application;
import android.content.Context;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;

/**
 * desc      : 内容模块基类: keeps the application it was started with and turns the SDK's debug log on as the
 * params say.
 */
public abstract class BaseContentModule implements IContentModule {

    private Application application;

    @Override
    public void init(Application application, ContentParams params) {
        this.application = application;
        ContentLog.debug(params.isDebug());
    }

    @Override
    public Context getApplicationContent() {
        return application;
    }
}
