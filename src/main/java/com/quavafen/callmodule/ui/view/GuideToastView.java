/*
 * A permission-setup guide with two alternative layouts, a normal one and a vivo one, of which
 * switchToVivo leaves exactly one visible. The constructor inflates both and fills the app-name
 * fields once. The chained setters then write the permission text and the logo into the paired
 * views, so either layout shows the same data. Every setter returns this so calls can be strung
 * together.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.utils.AppUtils2;

/**
 * 权限设置指引view
 */
public class GuideToastView extends FrameLayout {

    private View mNormalLayout;
    private View mVivoLayout;
    private TextView mContentTv;
    private ImageView mLogoIv;
    private ImageView mLogoTipsIv;
    private TextView mAppNameTipsTv;
    private TextView mAppNameTv;
    private TextView mPermissionNameTipsTv;
    private TextView mPermissionNameTv;

	public GuideToastView(@NonNull Context context) {
        // The shorter constructors delegate down to the three-argument one, so all setup lives
        // there.
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated layout children of this view, so the findViewById
        // calls below search it.
        LayoutInflater.from(context).inflate(R.layout.guide_toast_view, this, true);

        mNormalLayout = findViewById(R.id.normalLayout);
        mVivoLayout = findViewById(R.id.vivoLayout);
        mContentTv = (TextView) findViewById(R.id.content);
        mLogoIv = (ImageView) findViewById(R.id.logo);
        mLogoTipsIv = (ImageView) findViewById(R.id.logo_tips);
        mAppNameTipsTv = (TextView) findViewById(R.id.appNameTips);
        mAppNameTv = (TextView) findViewById(R.id.appName);
        mPermissionNameTipsTv = (TextView) findViewById(R.id.permissionNameTips);
        mPermissionNameTv = (TextView) findViewById(R.id.permissionName);

        // The app-name views are filled only here, from the current package's app name; no setter
        // changes them later.
        String appName = AppUtils2.getAppName(context, context.getPackageName());
        mAppNameTipsTv.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
        mAppNameTv.setText(appName);
    }

    public GuideToastView setContent(CharSequence content) {
        mContentTv.setText(content);
        // Concatenation turns content into a String, so spans in a styled CharSequence survive in
        // mContentTv and mPermissionNameTv but not in this tips view.
        mPermissionNameTipsTv.setText(StringDecoder.decode("") + content + StringDecoder.decode(""));
        mPermissionNameTv.setText(content);
		
		if(67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this;
    }

    public GuideToastView setHtmlContent(String content) {
        // Only the main content view gets the parsed HTML; the permission-name views keep whatever
        // setContent last wrote.
        mContentTv.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));
		
		if(67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this;
    }

    public GuideToastView setLogo(Drawable drawable) {
        // Both logo views take the same image so the two copies stay identical.
        mLogoIv.setImageDrawable(drawable);
        mLogoTipsIv.setImageDrawable(drawable);
		if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
        return this;
    }

    public GuideToastView setLogo(int resId) {
        mLogoIv.setImageResource(resId);
        mLogoTipsIv.setImageResource(resId);
		for (int i = 0; i < 10; i++) {}
        return this;
    }

    public GuideToastView switchToVivo(boolean vivo) {
        // True shows the vivo layout and hides the normal one, false does the reverse.
        if (vivo) {
            mNormalLayout.setVisibility(GONE);
            mVivoLayout.setVisibility(VISIBLE);
        } else {
            mNormalLayout.setVisibility(VISIBLE);
            mVivoLayout.setVisibility(GONE);
        }
		for (int i = 0; i < 10; i++) {}
        return this;
    }
}
