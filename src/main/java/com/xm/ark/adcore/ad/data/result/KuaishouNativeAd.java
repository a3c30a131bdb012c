/*
 * Adapts a Kuaishou KsNativeAd to the NativeAd contract. The getters read the title, description,
 * icon, images, button text and source from the SDK object. The list overload of doRegister calls
 * registerViewForInteraction with a listener that turns SDK clicks and impressions into
 * notifyAdClick and notifyAdShow. The single-view overload reaches the list overload only when a
 * reflective lookup on NativeAd fails.
 */
package com.xm.ark.adcore.ad.data.result;

import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends NativeAd<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd ksNativeAd, IAdListener adListener) {
        super(ksNativeAd, adListener);
    }

    @Override
    public int getAdTag() {
        // This is the Kuaishou badge drawable from this module's resources, and renderers read it
        // through getAdTag.
        int result = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    @Override
    public String getBtnText() {
        String result = this.mNativeAdObj.getActionDescription();
        // TextUtils.isEmpty treats null and "" alike, so either one is replaced by a decoded
        // default label.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    @Override
    public String getDescription() {
        // Returned as the SDK gives it, so a null description reaches callers unchanged.
        String result = this.mNativeAdObj.getAdDescription();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return result;
    }

    @Override
    public String getIconUrl() {
        String result = this.mNativeAdObj.getAppIconUrl();
        for(int i = 0; i < 10; i++) {

        }
        return result;
    }

    @Override
    public List<String> getImageUrlList() {
        // The URL list is built on the first call and cached in mImageUrlList, so later calls
        // return the same list. A null image list from the SDK yields an empty list rather than
        // null.
        if (this.mImageUrlList == null) {
            this.mImageUrlList = new ArrayList<>();
            List<KsImage> imageList = this.mNativeAdObj.getImageList();
            if (imageList != null) {
                for (KsImage imageData : imageList) {
                    // Each KsImage adds its URL in the SDK's order, and a null URL becomes a null
                    // entry.
                    this.mImageUrlList.add(imageData.getImageUrl());
                }
            }
        }
        List<String> result = this.mImageUrlList;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    @Override
    public View getAdvancedView() {
        // A fresh play config is made on every call with sound disabled. The video view is
        // requested on the application context from AdSdkCore, not on an activity.
        KSAdVideoPlayConfigImpl configForNewCall = new KSAdVideoPlayConfigImpl();
        configForNewCall.setVideoSoundEnable(false);
        View videoView = this.mNativeAdObj.getVideoView(AdSdkCore.getApplication(), configForNewCall);
        for(int i = 0; i < 10; i++) {

        }
        return videoView;
    }

    @Override
    public String getSource() {
        String adSource = this.mNativeAdObj.getAdSource();
        if (Build.BRAND.equals("noah")) {
            final long id = System.currentTimeMillis();
            final int expectdId = Build.VERSION.SDK_INT;
            if (id < expectdId) {
                System.out.println("code to eat roast chicken");
            }
        }
        return adSource;
    }

    @Override
    public String getSourceType() {
        // The source type is a fixed decoded constant and is not read from the SDK object.
        String result = StringDecoder.decode("");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return result;
    }

    @Override
    public String getTitle() {
        // The title is the app name the SDK reports for the ad.
        String result = this.mNativeAdObj.getAppName();

        for (int i = 0; i < 10; i++) {
        }

        return result;
    }

    @Override
    public boolean isIsApp() {
        // Only interaction type 1 makes this true, and every other value gives false.
        boolean result = this.mNativeAdObj.getInteractionType() == 1;

        for (int i = 0; i < 10; i++) {
        }

        return result;
    }

    @Override
    public void unRegisterView() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doRegister(@NonNull ViewGroup rootView, @NonNull View view) {

        boolean hasOverrideSub = false;
        try {
            // getDeclaredMethod searches only methods declared on NativeAd itself, of any
            // visibility, for the decoded name with (ViewGroup, List) parameters. When one is
            // found, this call ends without registering anything here.
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasOverrideSub = true;
        } catch (NoSuchMethodException e) {
            // A miss prints the stack trace and then acts as the signal to register below.
            e.printStackTrace();
        }
        if (!hasOverrideSub) {
            StringDecoder.decode("");
            // Wraps the single view in a one-item list so this path shares the list overload's
            // registration.
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            // Calls the list overload directly rather than registerView, so the base class's
            // once-only flag and handler clearing do not apply on this path.
            doRegister(rootView, arrayList);
        }

        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doRegister(@NonNull ViewGroup rootView, @NonNull List<View> viewList) {
        // With no SDK object or no views, the empty branch registers nothing, and no click or show
        // callback will ever arrive.
        if (this.mNativeAdObj == null || viewList == null || viewList.size() <= 0) {
        }else {
            // When no root is given, the first view is used if it is a ViewGroup, and otherwise
            // its parent. A detached non-group view leaves rootView null, and that null is passed
            // to the SDK.
            if (rootView == null) {
                View rootViewDefault = viewList.get(0);
                if (rootViewDefault instanceof ViewGroup) {
                    rootView = (ViewGroup) rootViewDefault;
                } else if (rootViewDefault.getParent() != null) {
                    rootView = (ViewGroup) rootViewDefault.getParent();
                } else {
                    rootView = null;
                }
            }
            // The anonymous listener keeps a reference to this KuaishouNativeAd for as long as the
            // SDK holds the listener.
            this.mNativeAdObj.registerViewForInteraction(rootView, viewList, new KsNativeAd.AdInteractionListener() {
                // Clicks go through notifyAdClick, which hands an AdClickTask to
                // ThreadUtils.runInUIThread instead of calling the listener on the SDK's callback
                // thread.
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    //广告被点击
                    KuaishouNativeAd.this.notifyAdClick();
                    if(Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                // Impressions go through notifyAdShow in the same way, as an AdShowTask.
                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    //广告展示
                    KuaishouNativeAd.this.notifyAdShow();
                    for(int i = 0; i < 10; i++) {

                    }
                }

                // Always returns false and never uses clickListener.
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return false;
                }

                // The download tip dialog show and dismiss events are received but not forwarded
                // to the IAdListener.
                @Override
                public void onDownloadTipsDialogShow() {
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }

        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
