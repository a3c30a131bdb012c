/*
 * Contract for a pluggable page that supplies an Android Fragment to embed, accepts an
 * extra-function callback, may consume back presses and is destroyed by its owner; it also
 * inherits view-state listener registration. SimpleXiaomanFragment is a do-nothing implementation.
 */
package com.xm.ark.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;

public interface XiaomanFragment extends IPluginWithViewState {
    /**
     * 获取可使用的fragment
     */
    Fragment getNativeFragment();

    /**
     * 配置额外的功能
     */
    void setExtraFunction(XiaomanExtra extra);

    /**
     * 尝试处理返回事件
     *
     * @return 返回true则表示处理掉返回事件。
     */
    boolean backPressed();

    /**
     * 销毁当前fragment
     * <p>
     * 建议在 activity 或 fragment 的 {@link androidx.fragment.app.Fragment#onDestroy} 中执行
     */
    void destroy();

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public void setLoading(IPluginViewState listener) {

        }

        @Override
        public Fragment getNativeFragment() {
            // Returns a new empty Fragment on each call, so every caller gets a separate instance.
            return new Fragment();
        }

        @Override
        public void setExtraFunction(XiaomanExtra extra) {

        }

        @Override
        public boolean backPressed() {
            return false;
        }

        @Override
        public void destroy() {

        }
    }


}
