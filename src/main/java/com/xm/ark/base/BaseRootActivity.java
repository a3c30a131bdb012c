/*
 * Base activity that sets up subclasses in a fixed order. After BaseActivity's onCreate it can
 * remove the open animation, then sets the layout from getLayoutId, registers with EventBus if
 * asked, and finally calls initViewAndData. isUseEventBus is read both when registering and when
 * unregistering, so it must return the same value for the activity's whole life.
 */
package com.xm.ark.base;

import android.os.Bundle;

import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseRootActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isHidePageAnim()) {
            // Passing 0 for both animations just after start, and again just after finish, turns
            // off the enter and exit transitions.
            overridePendingTransition(0, 0);
        }
        int layoutId = getLayoutId();
        setContentView(layoutId);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViewAndData();
    }


    protected boolean isHidePageAnim() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initViewAndData();

    protected boolean isUseEventBus() {
        return false;
    }

    protected void runInUIThread(Runnable action) {
        ThreadUtils.runInUIThread(action);
    }

    protected void runInUIThreadDelayed(Runnable action, int delay) {
        ThreadUtils.runInUIThreadDelayed(action, delay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (isHidePageAnim()) {
            overridePendingTransition(0, 0);
        }
    }
}
