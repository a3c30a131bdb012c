/*
 * Adapts a Baidu NativeResponse to the NativeAd type. The text, icon, logo and image getters read
 * straight from the wrapped response. The two doRegister overloads bind the caller's views so that
 * Baidu clicks and exposures are forwarded as notifyAdClick and notifyAdShow. The single-view
 * overload hands off to the list overload when reflection finds no list-registration method on
 * NativeAd. Image URLs are resolved once and cached in mImageUrlList.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.baiducore.R;
import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流物料
 */

public class BaiduNativeAd2 extends NativeAd<NativeResponse> {


    public BaiduNativeAd2(NativeResponse mNativeAdObj, IAdListener anyLayerAdListener) {
        super(mNativeAdObj, anyLayerAdListener);
    }

    /**
     * 父类没有列表注册方法时，转为列表注册
     *
     * @param adContainer 用户自己的广告容器布局
     * @param clickView   被包裹在adContainer的用户的广告按钮view
     */
    @Override
    protected void doRegister(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        // Reflection looks on NativeAd itself for a declared method with the decoded name that
        // takes a ViewGroup and a List. Only when it is missing is the click view wrapped in a
        // one-element list and passed to the list overload. When it is found, this method
        // registers nothing itself.
        boolean isSuc = true;
        try {
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            isSuc = false;
            e.printStackTrace();
        }
        if (!isSuc) {
            ArrayList<View> views = new ArrayList<>();
            views.add(clickView);
            doRegister(adContainer, views);
        }
    }


    /**
     * 注册可点击的view列表，adContainer为空时以第一个view（或其父布局）作为曝光view
     *
     * @param adContainer 用于给广告做曝光的view的父布局，可为空
     * @param clickViewList 被点击的view
     */
    @Override
    protected void doRegister(@NonNull ViewGroup adContainer, @NonNull List<View> clickViewList) {
        // Registration is skipped entirely when there is no wrapped response or no click view.
        // With no container, the first click view becomes the container if it is a ViewGroup,
        // otherwise its parent is used. If it has no parent, both the container and the exposure
        // view stay null.
        if (mNativeAdObj != null && clickViewList != null && clickViewList.size() > 0) {
            View exposureView = adContainer;
            if (adContainer == null) {
                View v = clickViewList.get(0);
                if (v instanceof ViewGroup) {
                    adContainer = (ViewGroup) v;
                    exposureView = adContainer;
                } else {
                    if (v.getParent() != null) {
                        adContainer = (ViewGroup) v.getParent();
                        exposureView = adContainer;
                    } else {
                        adContainer = null;
                        exposureView = null;
                    }
                }
            }
            // This effectively final copy lets the anonymous listener pass the chosen exposure
            // view to recordImpression.
            final View exposedView = exposureView;
            mNativeAdObj.registerViewForInteraction(adContainer, clickViewList,
                    clickViewList, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onAdClick() {
                            notifyAdClick();
                        }

                        @Override
                        public void onADExposed() {
                            // The impression is recorded against that view before the show is
                            // reported to listeners.
                            mNativeAdObj.recordImpression(exposedView);
                            notifyAdShow();
                        }

                        @Override
                        public void onADExposureFailed(int i) {

                        }

                        @Override
                        public void onADStatusChanged() {

                        }

                        @Override
                        public void onAdUnionClick() {

                        }
                    });
        }
    }

    @Override
    public void unRegisterView() {


    }

    @Override
    public String getAdTagUrl() {
        return mNativeAdObj.getBaiduLogoUrl();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getBrandName();
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public int getAdTag() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    /**
     * True only when the response's action type equals 2. getBtnText uses this to choose between
     * the download and the detail button strings.
     */
    @Override
    public boolean isIsApp() {
        return mNativeAdObj.getAdActionType() == 2;
    }

    @Override
    public String getBtnText() {
        return isIsApp() ? AdSdkCore.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download) :
                AdSdkCore.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
    }


    @Override
    public List<String> getImageUrlList() {
        // Built on the first call and then returned as is. A non-empty single image URL wins;
        // otherwise all multi-picture URLs are copied, and with neither the cached list stays
        // empty. For example, an empty image URL and three multi-picture URLs give a list of
        // three.
        if(mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if(!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if(mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }
        return mImageUrlList;
    }
}
