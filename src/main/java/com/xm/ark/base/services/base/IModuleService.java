package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * A module service, found by {@link com.xm.ark.base.services.ModuleService} and started with the application.
 */
public interface IModuleService {

    void init(Application application);
}
