package com.xm.ark.base.services.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the module services: keeps the application it was started with.
 */
public abstract class BaseModuleService implements IModuleService {

    protected Application mApplication;

    @Override
    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Context getApplicationContext() {
        return mApplication;
    }
}
