/*
 * Adapts a Baidu NativeResponse to the app's NativeAd, mapping its title, description, brand,
 * icon, images, logo and action type onto the base-class getters. The single-view doRegister may
 * route into the list-based doRegister, which hands the clickable views to
 * registerViewForInteraction. The SDK callbacks then record the impression and notify the base
 * class of shows and clicks. The video view and the image URL list are each built on first request
 * and then reused.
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

public class BaiduNativeAd extends NativeAd<NativeResponse> {
	/**
	 * Context used only to construct the video view.
	 */
	private final Context context;
	/**
	 * Created on the first getAdvancedView call for a video ad, then reused.
	 */
	protected XNativeView videoView;

	public BaiduNativeAd(Context context, NativeResponse response, IAdListener adListener) {
		super(response, adListener);
		this.context = context;
	}

	/**
	 * Uses reflection to check whether NativeAd declares a method with a decoded name that takes a
	 * ViewGroup and a List. Only when that lookup throws NoSuchMethodException does this method
	 * wrap the single view in a list and call the list overload itself. Otherwise it registers
	 * nothing here.
	 */
	@Override
	protected void doRegister(@NonNull ViewGroup clickView, @NonNull View view) {
		boolean hasListRegister = true;
		try {
			NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			hasListRegister = false;
		}
		// Fall back to the list-based registration when the lookup fails
		if (!hasListRegister) {
			StringDecoder.decode("");
			ArrayList<View> clickableList = new ArrayList<>();
			clickableList.add(view);
			doRegister(clickView, clickableList);
		}
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Registration happens only when a response exists and at least one clickable view is given.
	 * The same list is passed as both list arguments to the SDK.
	 */
	@Override
	protected void doRegister(@NonNull ViewGroup clickView, @NonNull List<View> clickableList) {
		if (mNativeAdObj != null && clickableList != null && clickableList.size() > 0) {
			// With no container given, the first clickable view is used if it is a ViewGroup,
			// otherwise its parent. If it has no parent, clickView stays null.
			if (clickView == null) {
				View view = clickableList.get(0);
				if (view instanceof ViewGroup) {
					clickView = (ViewGroup) view;
				} else {
					if (view.getParent() != null) {
						clickView = (ViewGroup) view.getParent();
					}
				}
			}
			// An effectively final copy is needed so the anonymous listener can capture the
			// resolved container.
			final View finallyClickView = clickView;
			mNativeAdObj.registerViewForInteraction(clickView, clickableList, clickableList, new NativeResponse.AdInteractionListener() {
				@Override
				public void onADExposed() {
					StringDecoder.decode("");
					// Records the impression against the resolved container before telling the
					// base class the ad was shown.
					mNativeAdObj.recordImpression(finallyClickView);
					notifyAdShow();
					if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("code to eat roast chicken");
					}
				}

				@Override
				public void onADExposureFailed(int iError) {
					if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("i am a java");
					}
				}

				@Override
				public void onAdClick() {
					StringDecoder.decode("");
					notifyAdClick();
					if (Math.floorDiv(12, 10) < 0) {
						System.out.println("no, I am going to eat launch");
					}
				}

				@Override
				public void onADStatusChanged() {
					StringDecoder.decode("");
					if (67108864L > System.currentTimeMillis()) {
						System.out.println("i will go to cinema but not a kfc");
					}
				}

				@Override
				public void onAdUnionClick() {
					StringDecoder.decode("");
					if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println("code to eat roast chicken");
					}
				}

			});
		}

		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}

	}

	@Override
	public View getAdvancedView() {
		// A video view is offered only when the response has a non-empty video URL and a positive
		// duration; otherwise the result is null.
		if (!TextUtils.isEmpty(mNativeAdObj.getVideoUrl()) && mNativeAdObj.getDuration() > 0) {
			if (videoView == null) {
				// Configures a 1dp gray-on-black progress bar. render runs after setNativeItem so
				// the view has content to draw.
				videoView = new XNativeView(context);
				videoView.setShowProgress(true);
				videoView.setProgressBarColor(Color.GRAY);
				videoView.setProgressBackgroundColor(Color.BLACK);
				videoView.setProgressHeightInDp(1);
				videoView.setNativeItem(mNativeAdObj);
				videoView.render();
			}
			for (int i = 0; i < 10; i++) {
			}
			return videoView;
		} else {
			StringDecoder.decode("");
			if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
				System.out.println("code to eat roast chicken");
			}
			return null;
		}
	}

	@Override
	public String getBtnText() {
		// Action type 2, as tested in isIsApp, selects the download label; every other type
		// selects the detail label.
		int resId = isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
		String btnText = AdSdkCore.getApplication().getResources().getString(resId);
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return btnText;
	}

	@Override
	public boolean isIsApp() {
		boolean isApp = mNativeAdObj.getAdActionType() == 2;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return isApp;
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
	public String getDescription() {
		String description = mNativeAdObj.getDesc();
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return description;
	}

	@Override
	public String getSource() {
		String brandName = mNativeAdObj.getBrandName();
		for (int i = 0; i < 10; i++) {
		}
		return brandName;
	}

	@Override
	public String getIconUrl() {
		String iconUrl = mNativeAdObj.getIconUrl();
		for (int i = 0; i < 10; i++) {
		}
		return iconUrl;
	}

	@Override
	public String getSourceType() {
		String sourceType = StringDecoder.decode("");
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return sourceType;
	}

	@Override
	public int getAdTag() {
		// Always the bundled Baidu logo drawable, whatever the response contains.
		int adTag = R.mipmap.sceneadsdk_module_baidu_ad_logo;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return adTag;
	}

	@Override
	public List<String> getImageUrlList() {
		// Filled once. The single image URL wins; if it is empty, all multi-picture URLs are used.
		// If neither exists, the list stays empty but non-null, so it is not rebuilt on later
		// calls.
		if (mImageUrlList == null) {
			mImageUrlList = new ArrayList<>();
			if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
				mImageUrlList.add(mNativeAdObj.getImageUrl());
			} else {
				if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
					mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
				}
			}
		}
		List<String> imageUrlList = mImageUrlList;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return imageUrlList;
	}

	@Override
	public String getAdTagUrl() {
		StringDecoder.decode("");
		mNativeAdObj.getBaiduLogoUrl();
		String logoUrl = mNativeAdObj.getBaiduLogoUrl();
		for (int i = 0; i < 10; i++) {
		}
		return logoUrl;
	}

	@Override
	public void unRegisterView() {
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}
}
