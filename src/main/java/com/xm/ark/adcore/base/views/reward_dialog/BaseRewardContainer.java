/*
 * Inflates the layout a subclass names and gives subclasses typed lookup of its views; each
 * subclass fills those views from an AdModuleExcitationBean in bindData and reacts to taps through
 * the shared listener.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 基础容器
 */
public abstract class BaseRewardContainer {

    private final View rootView;
    RewardActionListener listener;

    public BaseRewardContainer(Context context, ViewGroup root, RewardActionListener listener) {
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        // getLayoutId() runs here, before any subclass field is assigned, so implementations must
        // return a constant; attachToRoot is false, so the caller adds getRootView() to a parent
        // itself.
        rootView = inflater.inflate(getLayoutId(), root, false);
    }

    /**
     * 获取根部布局layout
     */
    public <T extends ViewGroup> T getRootView() {
        return (T) rootView;
    }

    /**
     * 查找子元素
     */
    public <T extends View> T findView(@IdRes int resId) {
        // Returns null when the id is not in the inflated layout.
        return rootView == null ? null : (T) rootView.findViewById(resId);
    }

    @LayoutRes
    abstract int getLayoutId();

    /**
     * 绑定数据
     */
    public abstract void bindData(AdModuleExcitationBean bean);
}
