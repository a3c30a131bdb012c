/*
 * Fetches, caches and delivers ad position rule configuration through a singleton controller. Each
 * request method picks an endpoint path by whether group packages are supported, builds a JSON
 * body and sends a SecurityNetRequest whose success and error listeners report to the caller.
 * Fresh position configs have their ad and bid items stamped by notifyConfigResult and
 * applyBeanToItems and are saved to AdConfigStore. On a network error, onPositionConfigError falls
 * back to the stored config for that position. The preload, product ID list and high-eCPM requests
 * parse their own result types and report through ICommonRequestListener.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.adcore.ad.loader.AdConfigLoader;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.QuavafenServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AdConfigStore;
import unnamed.PersistentCounter;
import unnamed.StringHelper;

/**
 * 用于管理广告位配置数据的拉取，缓存等
 */
public class PositionConfigController {
    private static volatile PositionConfigController instance;

    private final Context appContext;
    private final PositionConfigNetController netController;

    static {
        StringDecoder.decode("");
    }

    private PositionConfigController(Context context) {
        appContext = context.getApplicationContext();
        netController = new PositionConfigNetController(appContext);
    }

    /**
     * Double-checked locking on the volatile field yields a single instance; only the first
     * caller's context is used.
     */
    public static PositionConfigController getInstance(Context context) {
        if (instance == null) {
            synchronized (PositionConfigController.class) {
                if (instance == null) {
                    instance = new PositionConfigController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Copies the parent bean's position, strategy, module and limit fields onto every item,
     * overwriting what the items carried, and sets the product and position IDs from the
     * arguments; the bean's showLimit becomes each item's maxShowCount. A null list is skipped and
     * an empty one changes nothing.
     */
    private void applyBeanToItems(String spotId, String position, PositionConfigBean positionConfigBean, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) return;
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(positionConfigBean.getVAdPosId());
            item.setVadPosName(positionConfigBean.getVadPosName());
            item.setAdProductID(spotId);
            item.setAdPositionID(position);
            item.setStgId(positionConfigBean.getStgId());
            item.setStgName(positionConfigBean.getStgName());
            item.setCrowdId(positionConfigBean.getCrowdId());
            item.setModuleId(positionConfigBean.getModuleId());
            item.setModuleName(positionConfigBean.getModuleName());
            item.setCpAdPosId(positionConfigBean.getCpAdPosId());
            item.setAdPosName(positionConfigBean.getAdPosName());
            item.setAdPositionType(positionConfigBean.getAdPositionType());
            item.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            item.setMaxShowCount(positionConfigBean.getShowLimit());
            item.setEcpmLimit(positionConfigBean.getEcpmLimit());
            item.setMuted(positionConfigBean.getMuted());
        }
    }

    /**
     * Decides success or failure and stamps items before reporting. A null callback ends silently
     * and a null bean fails with code -1. A non-empty bean has its ad and bid items stamped and
     * succeeds. An empty bean succeeds only when it carries a strategy ID and otherwise fails with
     * -1.
     */
    private void notifyConfigResult(String adProdId, String position, PositionConfigListener callback, PositionConfigBean bean) {
        if (callback == null) {
            return;
        }

        if (bean == null) {
            callback.onFail(-1, StringDecoder.decode(""));
            return;
        }

        if (!bean.isEmpty()) {
            //取得adconfig
            ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = bean.getAdConfig();
            //给数组中的item赋值
            applyBeanToItems(adProdId, position, bean, adConfigs);
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = bean.getBidConfigs();
            applyBeanToItems(adProdId, position, bean, bidConfigs);

            callback.onSuccess(bean);
        } else {
            // An empty bean with a strategy ID is passed on as it is, without stamping.
            if (!TextUtils.isEmpty(bean.getStgId())) {
                callback.onSuccess(bean);
            } else {
                callback.onFail(-1, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Asks for the preload configuration with an empty JSON body; PreLoadResponseListener parses
     * the reply, and a network error passes only its message to the listener.
     */
    public void requestPreLoadConfig(final ICommonRequestListener<PreLoadBean> listener) {
        Response.Listener listener1 = new PreLoadResponseListener(listener);
        Response.ErrorListener listener2 = error -> listener.onFail(error.getMessage());
        //按是否支持分组包选择请求地址
        String url = AdSdkCore.getSceneParams().isSupportGroupPackages()
                ? netController.getNewUrl(StringDecoder.decode(""))
                : netController.getNewUrl(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();

        // Method 1 is Volley's POST constant. DefaultRetryPolicy gives a 30 s first timeout and up
        // to 3 retries, and with multiplier 1.0 each retry doubles the timeout (30, 60, 120, 240
        // s). The other requests here use the same settings.
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkCore.getApplication())
                .Url(url)
                .Json(jsonObject)
                .Success(listener1)
                .Fail(listener2)
                .Method(1)
                .retryPolicy(new DefaultRetryPolicy(1000 * 30, 3, 1.0f))
                .build();
        request.request();
    }

    /**
     * 请求规则配置数据
     *
     * @param spotId       聚合ID
     * @param position     广告位ID
     * @param adConfigData 规则配置结果回调
     */
    public void requestPositionConfig(final String spotId, final String position, final PositionConfigListener adConfigData) {
        // Parses the response into a bean marked as not coming from the local cache. When
        // usePreStg is set, the stored config for this position replaces it if one exists:
        // usePreStg true with a cached bean delivers the cached bean, and with no cache delivers
        // the fresh one. The fresh bean is saved only when usePreStg is false, so such a reply
        // never overwrites the stored config.
        Response.Listener<JSONObject> listener1 = response -> {
            PositionConfigBean bean = null;

            PositionConfigBean positionConfigBean;
            if (response != null) {
                positionConfigBean = JSON.parseObject(response.toString(), PositionConfigBean.class);
                positionConfigBean.setLocalCacheConfig(false);
            } else {
                positionConfigBean = null;
            }

            if (positionConfigBean != null && positionConfigBean.isUsePreStg()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                //要本地缓存中读
                bean = AdConfigStore.getPositionConfig(position);
                if (bean != null && AdSdkCore.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    JSON.toJSONString(bean);
                }
            }

            // The result is reported before it is saved, so a fresh bean that went through
            // notifyConfigResult is stored with its items already stamped.
            PositionConfigBean preBean = bean == null ? positionConfigBean : bean;
            notifyConfigResult(spotId, position, adConfigData, preBean);

            if (positionConfigBean != null) {
                if(!positionConfigBean.isUsePreStg()){
                    AdConfigStore.savePositionConfig(position, positionConfigBean);
                }
            }
        };
        // The error listener carries the position, product ID and callback so that a failed fetch
        // can fall back to the cached config.
        Response.ErrorListener listener2 = new PositionConfigErrorListener(this, position, spotId, adConfigData);
        //按是否支持分组包选择请求地址
        String url = AdSdkCore.getSceneParams().isSupportGroupPackages()
                ? netController.getNewUrl(StringDecoder.decode(""))
                : netController.getNewUrl(StringDecoder.decode(""));

        try {
            JSONObject jsonObject = new JSONObject();
            // The body carries the position ID, the persistent counter value and the strategy ID
            // last stored for this position.
            jsonObject.put(StringDecoder.decode(""), position);
            jsonObject.put(StringDecoder.decode(""), PersistentCounter.getInstance().getCount());
            jsonObject.put(StringDecoder.decode(""), AdConfigStore.getStgId(position));
            // The extra true flag is added only when the named loader config exists and its
            // versionCode is at least 220; a missing config or a lower version leaves it out.
            AdConfigLoader.AdConfig adConfig = AdConfigLoader.getAdConfig(StringDecoder.decode(""));
            if (adConfig != null) {
                if (adConfig.versionCode >= 220) {
                    jsonObject.put(StringDecoder.decode(""), true);
                }
            }
            SecurityNetRequest request = SecurityNetRequest.requestBuilder(AdSdkCore.getApplication())
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener1)
                    .Fail(listener2)
                    .Method(1)
                    .retryPolicy(new DefaultRetryPolicy(1000 * 30, 3, 1.0f))
                    .build();
            request.request();
        } catch (Exception e) {
            final VolleyError volleyError = new VolleyError(e);
            listener2.onErrorResponse(volleyError);
        }
    }

    /**
     * Fetches the product ID to position ID mapping with an empty body;
     * AdProdIdListResponseListener parses the array and errors go to FailNotifyListener.
     */
    public void requestAdProdIdList(ICommonRequestListener<List<AdProdID2PosAdIDBean>> callback) {
        Response.Listener<JSONObject> listener1 = new AdProdIdListResponseListener(callback);
        Response.ErrorListener listener2 = new FailNotifyListener(callback);

        //按是否支持分组包选择请求地址
        String url = AdSdkCore.getSceneParams().isSupportGroupPackages()
                ? netController.getNewUrl(StringDecoder.decode(""))
                : netController.getNewUrl(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();

        SecurityNetRequest request = SecurityNetRequest.requestBuilder(AdSdkCore.getApplication())
                .Url(url)
                .Json(jsonObject)
                .Success(listener1)
                .Fail(listener2)
                .Method(1)
                .retryPolicy(new DefaultRetryPolicy(1000 * 30, 3, 1.0f))
                .build();
        request.request();
    }

    /**
     * Fetches the high-eCPM pool configs, stamps the ad and bid items of every pool and hands the
     * whole bean to the callback; the body holds only the persistent counter value.
     */
    public void requestHighEcpmConfig(final ICommonRequestListener<HighEcpmPositionConfigBean> callback) {
        Response.Listener<JSONObject> listener1 = response -> {
            HighEcpmPositionConfigBean positionConfigBean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);

            if (null != positionConfigBean) {
                List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> succItems = positionConfigBean.poolConfigs;
                if (null != succItems) {
                    // Each pool's ID fills both its cp and virtual position IDs, and its pool name
                    // fills its position name. These are set before applyBeanToItems so the items
                    // copy the pool values; the product ID stays null.
                    for (PositionConfigBean positionConfigBean2 : succItems) {
                        positionConfigBean2.setCpAdPosId(positionConfigBean2.getAdPoolId());
                        positionConfigBean2.setVAdPosId(positionConfigBean2.getAdPoolId());
                        positionConfigBean2.setAdPosName(positionConfigBean2.getAdPoolName());
                        applyBeanToItems(null, positionConfigBean2.getAdPoolId(), positionConfigBean2, positionConfigBean2.getAdConfig());
                        applyBeanToItems(null, positionConfigBean2.getAdPoolId(), positionConfigBean2, positionConfigBean2.getBidConfigs());
                    }
                }

                List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errItems = positionConfigBean.errorPoolConfigs;
                if (null != errItems) {
                    for (PositionConfigBean positionConfigBean2 : errItems) {
                        positionConfigBean2.setCpAdPosId(positionConfigBean2.getAdPoolId());
                        positionConfigBean2.setVAdPosId(positionConfigBean2.getAdPoolId());
                        positionConfigBean2.setAdPosName(positionConfigBean2.getAdPoolName());
                        applyBeanToItems(null, positionConfigBean2.getAdPoolId(), positionConfigBean2, positionConfigBean2.getAdConfig());
                        applyBeanToItems(null, positionConfigBean2.getAdPoolId(), positionConfigBean2, positionConfigBean2.getBidConfigs());
                    }
                }
            }

            // A null parse result is also delivered through onSuccess.
            callback.onSuccess(positionConfigBean);
        };
        Response.ErrorListener listener2 = new RequestErrorForwarder(callback);

        //按是否支持分组包选择请求地址
        String url = AdSdkCore.getSceneParams().isSupportGroupPackages()
                ? netController.getNewUrl(StringDecoder.decode(""))
                : netController.getNewUrl(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(""), PersistentCounter.getInstance().getCount());
            SecurityNetRequest request = SecurityNetRequest.requestBuilder(AdSdkCore.getApplication()).Url(url).Json(jsonObject).Success(listener1).Fail(listener2).Method(1)
                    .retryPolicy(new DefaultRetryPolicy(1000 * 30, 3, 1.0f)).build();
            request.request();
        } catch (Exception e) {
            VolleyError volleyError = new VolleyError(e);
            callback.onFail(volleyError.getMessage());
        }
    }

    /**
     * 规则配置拉取错误的处理，异常时候如果有本地缓存的规则配置，则直接使用之
     *
     * @param position   广告位
     * @param spotId     聚合ID
     * @param listener   回调监听
     * @param volleyError 配置拉取的错误
     */
    public void onPositionConfigError(String position, String spotId, PositionConfigListener listener, VolleyError volleyError) {
        // A cached config wins over the error. It is marked as local and goes through
        // notifyConfigResult, so an empty cached bean without a strategy ID still fails with -1.
        PositionConfigBean positionConfigBean = AdConfigStore.getPositionConfig(position);
        if (positionConfigBean != null) {
            positionConfigBean.setLocalCacheConfig(true);
            notifyConfigResult(spotId, position, listener, positionConfigBean);
        } else {
            int errorCode = -1;
            String errorMsg = volleyError.getMessage();
            // A server error supplies its own code and a prefixed message. A parse error keeps -1
            // and gets its stack trace appended, each frame preceded by a decoded separator, so
            // the cause reaches the caller as text.
            if (volleyError instanceof QuavafenServerError) {
                errorMsg = StringHelper.prefixMessage("",
                        new StringBuilder(), errorMsg);
                errorCode = ((QuavafenServerError) volleyError).getErrorCode();
            } else if (volleyError instanceof ParseError) {
                StringBuilder sb = new StringBuilder();
                for (StackTraceElement trace : volleyError.getStackTrace()) {
                    sb.append(StringDecoder.decode("")).append(trace.toString());
                }
                errorMsg = StringHelper.newMessageBuilder(errorMsg).append(sb.toString()).toString();
            }
            // A null listener gets no report.
            if (null != listener) {
                listener.onFail(errorCode, errorMsg);
            }
        }
    }
}
