/*
 * A button-like row with a left icon and a text label inside a container, which the set* methods
 * restyle for video, wallpaper, WeChat and theme screens. Style choices read UiStyleUtil and
 * AdLoaderFactory.isRestricted(), so the same call can produce different backgrounds and icons
 * depending on those flags. Only the AttributeSet constructor inflates the layout and finds the
 * child views.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callshow.common.util.UiStyleUtil;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecoder;

import unnamed.AdLoaderFactory;

/**
 * 带图标的TextView
 */
public class ImageTextView extends LinearLayout {

    private ImageView imageView;
    public TextView textView;
    private LinearLayout llContainer;

    /**
     * This constructor inflates nothing, so imageView, textView and llContainer stay null, and
     * every setter below needs an instance made through the AttributeSet constructor.
     */
    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(StringDecoder.decode(""));
        // Passing this as root attaches the inflated layout as children of this LinearLayout.
        inflater.inflate(R.layout.view_image_text, this);
        llContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
        imageView = (ImageView) findViewById(R.id.iv_left_icon);
        textView = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * 设置观看视频的布局
     */
    public void setGotoVideo() {
        imageView.setImageResource(R.drawable.icon_sys_ad_black_24);
        textView.setText(StringDecoder.decode(""));
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * 设置设置成功按钮的显示
     */
    public void setSettingSuccessResource() {
        // Both conditions must hold for the new-style background and text color; otherwise only
        // the background changes and the text color stays as it was.
        if (UiStyleUtil.isNewStyle()
                && !AdLoaderFactory.isRestricted()) {
            llContainer.setBackgroundResource(R.drawable.bg_ruyi_new_btn_gradient_trial_horizontal);
            textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            llContainer.setBackgroundResource(R.drawable.bg_btn_gradient_trial_horizontal);
        }
		if(67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 设置壁纸的按钮资源
     */
    public void setWallpaperOk() {
        // No method in this class sets imageView back to VISIBLE, so once hidden here the icon
        // stays hidden on this instance.
        imageView.setVisibility(GONE);
        textView.setText(StringDecoder.decode(""));
		for (int i = 0; i < 10; i++) {}
    }

    /**
     * 设置壁纸的按钮文字
     */
    public void setWallpaperTextView() {
        imageView.setVisibility(GONE);
        textView.setText(StringDecoder.decode(""));
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * 设置微信功能的按钮资源
     *
     * @param isSetted 是否已使用
     */
    public void setWechatResource(boolean isSetted) {
        // The set state picks the background and label; the WeChat icon is applied in both cases.
        if (isSetted) {
            llContainer.setBackgroundResource(R.drawable.bg_btn_setted);
            textView.setText(StringDecoder.decode(""));
        } else {
            llContainer.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal);
            textView.setText(StringDecoder.decode(""));
        }
        imageView.setImageResource(R.drawable.icon_wechat_black_24);
		for (int i = 0; i < 10; i++) {}
    }

    /**
     * 设置主题的按钮资源
     *
     * @param isSetted 是否已使用
     */
    public void setThemeResource(boolean isSetted) {
        // Restricted mode turns off both the profit and the new-style branches. For example, with
        // isCustomStyle true, isNewStyle true and restricted false, both flags are true, so an
        // unset button gets the new gradient and the white phone icon.
        boolean supportDualSim = UiStyleUtil.isCustomStyle();
        boolean hasGoToProfit = supportDualSim && !AdLoaderFactory.isRestricted();
        boolean useNewStyle = UiStyleUtil.isNewStyle() && !AdLoaderFactory.isRestricted();

        // The set state only swaps background and label; the icon handling below still runs.
        if (isSetted) {
            llContainer.setBackgroundResource(R.drawable.bg_btn_setted);
            textView.setText(StringDecoder.decode(""));
        } else {
            if (hasGoToProfit){
                textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                if (useNewStyle) {
                    llContainer.setBackgroundResource(R.drawable.bg_ruyi_new_btn_gradient_trial_horizontal);
                } else {
                    llContainer.setBackgroundResource(R.drawable.bg_ruyi_btn_gradient_trial_horizontal);
                    // In the older style the margins and padding are set in code, and the text
                    // size reuses the same pixel value as the side margin.
                    int margin = getResources().getDimensionPixelOffset(R.dimen.base_dp_16);
                    // The margins change only when the current layout params support them, which
                    // depends on the parent; otherwise this step is skipped.
                    if (getLayoutParams() instanceof MarginLayoutParams) {
                        ((MarginLayoutParams) getLayoutParams()).setMargins(margin, 0, margin,
                                getResources().getDimensionPixelOffset(R.dimen.base_dp_41));
                    }
                    int padding = getResources().getDimensionPixelOffset(R.dimen.base_dp_13);
                    textView.setPadding(0, padding, 0, padding);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
                }
            } else {
                llContainer.setBackgroundResource(R.drawable.bg_btn_gradient_trial_horizontal);
            }

            textView.setText(StringDecoder.decode(""));
        }

        // The icon choice ignores isSetted: profit with the new style shows the white phone icon,
        // profit without it hides the icon, and any other case shows the black phone icon.
        if (hasGoToProfit) {
            if (useNewStyle) {
                imageView.setImageResource(R.drawable.icon_phone_black_24_white);
            } else {
                imageView.setVisibility(GONE);
            }
        } else {
            imageView.setImageResource(R.drawable.icon_phone_black_24);
        }
		if(67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

}
