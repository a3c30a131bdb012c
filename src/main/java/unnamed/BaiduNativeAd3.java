/*
 * Wraps a Baidu native ad response so it can be used as the generic NativeAd type. Text, image,
 * logo and button getters read fields from the wrapped response. The list overload of doRegister
 * hooks the response's click and exposure callbacks to notifyAdClick and notifyAdShow. The
 * single-view overload first uses reflection to look for a (ViewGroup, List) method on NativeAd
 * and registers views itself only when that method is missing. The image list and the XNativeView
 * are each built on first request and then kept in fields, so later calls return the same objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：百度的基本封装
 */
public class BaiduNativeAd3 extends NativeAd<NativeResponse> {

    /**
     * Kept only so getAdvancedView can build the XNativeView.
     */
    private Context context;

    /**
     * Stays null until getAdvancedView first runs, then holds the same rendered view for every
     * later call.
     */
    private XNativeView nativeView;

    public BaiduNativeAd3(Context context, NativeResponse nativeObj, IAdListener adListener) {
        super(nativeObj, adListener);
        this.context = context;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup impressionView, @NonNull View clickView) {
        // 适配对接方的SDK版本,判断当前版本是否新版本
        boolean canAdapt;
        // Looks up a method on NativeAd, with its name from StringDecoder and parameters
        // (ViewGroup, List). If the method is found, this overload registers nothing.
        try {
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            canAdapt = true;
        } catch (NoSuchMethodException e) {
            // A missing method only prints the stack trace and sets the flag false; the exception
            // does not escape.
            e.printStackTrace();
            canAdapt = false;
        }
        // Fallback path: the single click view becomes a one-element list, and the list overload
        // does the real registration with the same impression view.
        if (!canAdapt) {
            StringDecoder.decode("");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            doRegister(impressionView, clickViews);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void doRegister(@NonNull ViewGroup impressionView, @NonNull List<View> clickViews) {
        // Nothing is registered when the ad object is null or the click list is null or empty, so
        // no click or show events reach the listener.
        if (mNativeAdObj != null && clickViews != null && clickViews.size() > 0) {
            // Without an impression view, one is taken from the first click view: the view itself
            // if it is a ViewGroup, otherwise its parent. For example, a Button inside a
            // FrameLayout gives the FrameLayout. A detached non-group view leaves it null.
            if (impressionView == null) {
                View mainClick = clickViews.get(0);
                if (mainClick instanceof ViewGroup) {
                    impressionView = (ViewGroup) mainClick;
                } else if (mainClick.getParent() != null) {
                    impressionView = (ViewGroup) mainClick.getParent();
                }
            }
            // The anonymous listener needs an effectively final copy because impressionView may
            // have been reassigned above.
            final ViewGroup finalImpressionView = impressionView;
            // The same list is passed as both the click views and the creative views.
            mNativeAdObj.registerViewForInteraction(impressionView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                /**
                 * 广告点击后回调函数
                 * */
                @Override
                public void onAdClick() {
                    StringDecoder.decode("");
                    notifyAdClick();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
                @Override
                public void onADExposed() {
                    StringDecoder.decode("");
                    // The impression is recorded on the resolved view before the base listener is
                    // told the ad was shown.
                    mNativeAdObj.recordImpression(finalImpressionView);
                    notifyAdShow();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
                @Override
                public void onADStatusChanged() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
                @Override
                public void onADExposureFailed(int i) {
                    // Exposure failure codes are not passed on, so the listener never hears about
                    // a failed exposure.
                    for (int j = 0; j < 10; j++) {}
                }
                @Override
                public void onAdUnionClick() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public String getIconUrl() {
        String iconUrl = mNativeAdObj.getIconUrl();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return iconUrl;
    }

    @Override
    public String getTitle() {
        String title = mNativeAdObj.getTitle();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return title;
    }

    @Override
    public String getSource() {
        String brandName = mNativeAdObj.getBrandName(); // 百度取该字段作为来源信息
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return brandName;
    }

    @Override
    public String getSourceType() {
        // Unlike the other getters, this value comes from StringDecoder rather than the wrapped
        // response.
        String sourceType = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceType;
    }

    @Override
    public boolean isIsApp() {
        // Action type 2 marks an app-download ad. This result also chooses the button label in
        // getBtnText.
        boolean isApp = mNativeAdObj.getAdActionType() == 2;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isApp;
    }

    @Override
    public List<String> getImageUrlList() {
        // Built only on the first call. A single image URL wins; otherwise the multi-picture list
        // is used. If neither exists, an empty list is cached and returned from then on.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }
        List<String> imageUrls = mImageUrlList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return imageUrls;
    }

    @Override
    public String getBtnText() {
        // For example, action type 2 gives the download label, and any other type gives the detail
        // label.
        int textRes = isIsApp() ? R.string.baidu_ad_btn_ad_download :
                R.string.baidu_ad_btn_ad_detail;
        // The string is read from the application resources through AdSdkCore, not from the
        // context stored in this object.
        String btnText = AdSdkCore.getApplication().getResources().getString(textRes);
        for (int i = 0; i < 10; i++) {}
        return btnText;
    }

    @Override
    public String getDescription() {
        String desc = mNativeAdObj.getDesc();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return desc;
    }

    @Override
    public int getAdTag() {
        // A bundled drawable resource id, unlike getAdTagUrl, which returns the logo URL supplied
        // by the response.
        int adTag = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adTag;
    }

    @Override
    public String getAdTagUrl() {
        String logoUrl = mNativeAdObj.getBaiduLogoUrl();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return logoUrl;
    }

    @Override
    public View getAdvancedView() {
        // Set up once: a 1dp gray progress bar on a black background. The ad item must be set
        // before render so the view has content to draw.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(mNativeAdObj);
            nativeView.render();
        }
        XNativeView view = nativeView;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return view;
    }

    @Override
    public void unRegisterView() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
