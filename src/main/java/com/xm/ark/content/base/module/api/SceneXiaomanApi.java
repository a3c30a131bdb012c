/*
 * Declares what the Xiaoman component exposes: a fragment, an entrance lookup delivered through a
 * listener, and starting its activity. DefaultImpl is a fallback: getFragment builds a
 * SimpleXiaomanFragment, and the other two methods do nothing.
 */
package com.xm.ark.content.base.module.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xm.ark.content.base.scene.xiaoman.XiaomanEntranceListener;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

/**
 * 小蛮腰组件向外提供的能力
 */

public interface SceneXiaomanApi {

    /**
     * 获取小蛮腰 Fragment
     * @return XiaomanFragment
     */
    @NonNull
    XiaomanFragment getFragment();

    /**
     * 获取小蛮腰入口
     */
    void getEntrance(Context context, XiaomanEntranceListener listener);

    /**
     * 启动小蛮腰 Activity
     */
    void startActivity(Context context);

    /**
     * 默认实现
     */
    class DefaultImpl implements SceneXiaomanApi {

        @NonNull
        @Override
        public XiaomanFragment getFragment() {
            // A new fragment is created on every call, so callers never share one instance.
            XiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            return fragment;
        }

        /**
         * Never invokes the listener, so a caller waiting on it gets no entrance.
         */
        @Override
        public void getEntrance(Context context, XiaomanEntranceListener listener) {

        }

        @Override
        public void startActivity(Context context) {

        }

    }
}
