/*
 * Base class for a native ad from one network, wrapping that network's object of type T.
 * Subclasses supply the material getters and the doRegister hooks. registerView(root, view)
 * registers at once and posts a RegisterViewTask 200 ms later, and that task calls
 * registerView(root, list), which clears pending handler work and lets doRegister(list) run once
 * per instance. The notify methods pass listener callbacks as Runnable tasks to
 * ThreadUtils.runInUIThread, and toJSONData gathers the text and image fields into one object.
 */
package com.xm.ark.adcore.ad.data.result;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAd<T> {

    /**
     * Decoded once when the class loads and shared by every subclass.
     */
    protected final static String DEFAULT_BTN_TEXT = StringDecoder.decode("");

    /**
     * This is the network SDK's ad object, which subclasses read material from and register views
     * on.
     */
    protected T mNativeAdObj;

    protected IAdListener mAdListener;

    protected INativeAdRender render;

    /**
     * Bound to the main looper, so the delayed re-registration runs on the UI thread whatever
     * thread created the ad.
     */
    protected Handler handler;

    /**
     * Left null here, and KuaishouNativeAd fills it lazily on its first getImageUrlList call.
     */
    protected List<String> mImageUrlList;

    public NativeAd(T nativeAdObj, @Nullable IAdListener adListener) {
        mNativeAdObj = nativeAdObj;
        setAdListener(adListener);
        handler = new Handler(Looper.getMainLooper());
        // Starts false so that the first list registration reaches doRegister.
        hasCallRegisterNew = false;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract String getBtnText();

    @DrawableRes
    public abstract int getAdTag();

    public abstract String getSourceType();

    public abstract String getSource();

    public abstract boolean isIsApp();

    /**
     * 自渲染信息流广告使用的高级视图
     */
    public abstract View getAdvancedView();

    public String getAdTagUrl() {
        return null;
    }

    protected ViewGroup getAdTagVG(ViewGroup tagVg) {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getDownloadUrl() {
        return null;
    }

    @Nullable
    public IAdListener getAdListener() {
        return mAdListener;
    }

    public abstract void unRegisterView();

    /**
     * 注册点击事件控件
     */
    public void registerView(@NonNull ViewGroup rootView, @NonNull View view) {
        // Runs the single-view hook now, and 200 ms later RegisterViewTask calls the list overload
        // with the same view. A list registration in between removes that pending task.
        doRegister(rootView, view);
        //使用 Handler 延迟再注册一次
        handler.postDelayed(new RegisterViewTask(this, view, rootView), 200);
    }

    protected void doRegister(@NonNull ViewGroup rootView, @NonNull View view) {
    }

    protected int getRenderTagKey() {
        return R.id.tag_native_render;
    }

    /**
     * 注册点击事件控件
     */
    public void registerView(@NonNull ViewGroup rootView, @NonNull List<View> viewList) {
        // Removes every pending callback on this handler, including a queued RegisterViewTask, so
        // a direct list call inside the 200 ms window cancels the delayed retry.
        handler.removeCallbacksAndMessages(null);
        // Only the first list registration per instance reaches doRegister. Later calls, including
        // the delayed retry, do not register again.
        if (!hasCallRegisterNew) {
            hasCallRegisterNew = true;
            doRegister(rootView, viewList);
        } else {
            StringDecoder.decode("");
        }
    }

    /**
     * Set by the list overload and never reset, so an instance cannot be registered twice through
     * registerView(root, list).
     */
    private boolean hasCallRegisterNew;

    protected void doRegister(@NonNull ViewGroup rootView, @NonNull List<View> viewList) {
    }

    /**
     * Wraps the callback in a task for ThreadUtils.runInUIThread, and the listener is looked up
     * when that task runs, not here.
     */
    public void notifyAdClick() {
        ThreadUtils.runInUIThread(new AdClickTask(this), false);
    }

    public void notifyAdShow() {
        ThreadUtils.runInUIThread(new AdShowTask(this), false);
    }

    public void notifyAdShowFailed(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(new AdShowFailedTask(this, errorInfo), false);
    }

    public void setRender(INativeAdRender value) {
        render = value;
    }

    public void setAdListener(IAdListener value) {
        mAdListener = value;
    }

    /**
     * 将广告素材信息转换为 JSON
     */
    public JSONObject toJSONData() {
        // Each getter's value goes under a decoded key, and org.json's put removes the key when
        // the value is null. A JSONException stops the remaining puts, and the partly filled
        // object is still returned.
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode(""), getTitle());
            o.put(StringDecoder.decode(""), getDescription());
            o.put(StringDecoder.decode(""), getIconUrl());
            o.put(StringDecoder.decode(""), getImageUrlList());
            o.put(StringDecoder.decode(""), getBtnText());
        } catch (JSONException e) {
        }
        return o;
    }

}
