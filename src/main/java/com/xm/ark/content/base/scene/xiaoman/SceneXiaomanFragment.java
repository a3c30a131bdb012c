/*
 * Loads a scene configuration and shows the fragment that IXiaomanSceneModule builds from it,
 * using its own loading and error views until then. initData reads the arguments. A scene key
 * starts a request through SceneNetworkController, and that request's success and failure come
 * back to onResponse and onErrorResponse. A SceneConfig passed in directly skips the request. A
 * config that arrives before the fragment has a host is parked in pendingConfig and loaded in
 * onAttach. Extra-function and view-state listeners are stored here and forwarded to the inner
 * fragment, both when they are set and when it is created.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.content.R;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.IXiaomanSceneModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.SceneNetworkController;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import java.io.Serializable;

public final class SceneXiaomanFragment extends BaseFragment implements Response.Listener, Response.ErrorListener, IPluginViewState, XiaomanFragment, XiaomanExtra {
    private View loadingView;
    private CommonErrorView errorView;
    private SceneNetworkController networkController;
    /**
     * Receives title and finish callbacks; kept so it can be handed to an inner fragment created
     * later.
     */
    private XiaomanExtra extraFunction;
    /**
     * When set, loading and error state changes go to this listener instead of this fragment's own
     * views.
     */
    private IPluginViewState viewStateListener;
    private String sceneKey;
    /**
     * Config received while the fragment had no host; onAttach loads it and then clears it.
     */
    private SceneConfig pendingConfig;
    /**
     * The inner fragment from the scene module; null until a config is loaded and again after
     * destroy.
     */
    private XiaomanFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_scene_xiaoman;
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        errorView = (CommonErrorView) findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        // The retry button repeats the config request with the same scene key.
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                retryRequest();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Without arguments nothing is requested or loaded, and the views keep their layout
        // defaults.
        if (arguments == null) {
            return;
        }
        // A scene key takes precedence over a ready config, and only the first key found is used.
        if (arguments.containsKey(StringDecoder.decode(""))) {
            sceneKey = arguments.getString(StringDecoder.decode(""));
            requestConfig();
        } else if (arguments.containsKey(StringDecoder.decode(""))) {
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(""));
            // Any other serializable type is ignored, leaving the fragment without content.
            if (serializable instanceof SceneConfig) {
                onResponse((SceneConfig) serializable);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Completes a load that onResponse deferred because the fragment was not yet attached.
        if (pendingConfig != null) {
            loadSceneFragment(pendingConfig);
            pendingConfig = null;
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the inner fragment before the framework's own onDestroy.
        destroy();
        super.onDestroy();
    }

    @Override
    public Fragment getNativeFragment() {
        return this;
    }

    @Override
    public boolean backPressed() {
        // False when there is no inner fragment yet, so the host handles back itself.
        return fragment != null && fragment.backPressed();
    }

    @Override
    public void destroy() {
        if (fragment != null) {
            fragment.destroy();
            // Clearing the reference makes a second destroy call do nothing.
            fragment = null;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error falls back to a fixed message; state 0 then shows the error view or tells
        // the listener.
        ToastUtils.showShort(error == null ? StringDecoder.decode("") : error.getMessage());
        changeError(0);
    }

    @Override
    public void setExtraFunction(XiaomanExtra extra) {
        this.extraFunction = extra;
        // Forwarded at once if the inner fragment already exists; otherwise loadSceneFragment
        // applies it later.
        if (fragment != null) {
            fragment.setExtraFunction(extra);
        }
    }

    /**
     * 设置加载状态监听器
     */
    @Override
    public void setLoading(IPluginViewState listener) {
        this.viewStateListener = listener;
        if (fragment != null) {
            fragment.setLoading(listener);
        }
    }

    public void onResponse(SceneConfig response) {
        // getHost is null while detached, and requireActivity in loadSceneFragment would throw
        // then, so the config waits for onAttach.
        if (getHost() == null) {
            pendingConfig = response;
            return;
        }
        pendingConfig = null;
        loadSceneFragment(response);
    }

    @Override
    public void onResponse(Object response) {
        // Volley delivers the result untyped; a response that is not a SceneConfig throws
        // ClassCastException here.
        onResponse((SceneConfig) response);
    }

    /**
     * 改变状态
     */
    @Override
    public void changeLoading(int state) {
        // State 0 shows the loading view and any other value hides it; the error view is hidden in
        // both cases.
        if (viewStateListener != null) {
            viewStateListener.changeLoading(state);
        } else {
            if (state == 0) {
                ViewUtils.show(loadingView);
            } else {
                ViewUtils.hide(loadingView);
            }
            ViewUtils.hide(errorView);
        }
    }

    /**
     * 改变状态
     */
    @Override
    public void changeError(int state) {
        // State 0 shows the error view and any other value hides it; the loading view is hidden in
        // both cases, so these methods never show both at once.
        if (viewStateListener != null) {
            viewStateListener.changeError(state);
        } else {
            if (state == 0) {
                ViewUtils.show(errorView);
            } else {
                ViewUtils.hide(errorView);
            }
            ViewUtils.hide(loadingView);
        }
    }


    @Override
    public void onReceivedTitle(String title) {
        // Dropped when no host has set an extra function.
        if (extraFunction != null) {
            extraFunction.onReceivedTitle(title);
        }
    }

    @Override
    public void onFinishActivity() {
        if (extraFunction != null) {
            extraFunction.onFinishActivity();
        }
    }

    private void requestConfig() {
        // Without a scene key there is nothing to request, so the error is shown directly;
        // retrying comes back here with the same empty key.
        if (TextUtils.isEmpty(sceneKey)) {
            ContentLog.notSupport(StringDecoder.decode(""));
            changeError(0);
            return;
        }
        changeLoading(0);
        // Created once, then reused for retries.
        if (networkController == null) {
            networkController = new SceneNetworkController(requireContext());
        }
        // Success arrives in onResponse(Object) and failure in onErrorResponse, both on this
        // fragment.
        networkController.getXiaomanConfig(sceneKey)
                .success(this)
                .fail(this)
                .requestAfterLogin();
    }

    private void loadSceneFragment(SceneConfig config) {
        // The module builds the inner fragment from the config's place id, ad id and ad-insert id.
        fragment = Module.get(IXiaomanSceneModule.class).loadFragment(requireActivity(), config.placeId, config.adId, config.adInsertId);
        if (extraFunction != null) {
            fragment.setExtraFunction(extraFunction);
        }
        // State is reported to the external listener if one was set; otherwise it comes back to
        // this fragment, which toggles its own loading and error views.
        fragment.setLoading(viewStateListener == null ? this : viewStateListener);
        // The child fragment manager ties the inner fragment's lifecycle to this fragment.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_sdk_scene_xiaoman_layout_content, fragment.getNativeFragment())
                .commitAllowingStateLoss();
        // Records a statistics event carrying the loaded config.
        ContentStatistics.newRequest(StringDecoder.decode("")).config(config).request();
    }

    /**
     * 点击事件
     */
    private void retryRequest() {
        requestConfig();
    }
}
