/*
 * Inflates a guide overlay that holds three alternative sections (normal, vivo and hw) and fills
 * in the host app's label at construction. setLogo and setContent copy one value into paired views
 * across the sections. showVendorLayout shows the normal or vivo section and resets the step
 * counter. showNextStep switches to the hw section, fills its text, icon and switches on the first
 * call after a reset, and then toggles its two groups. Every public setter returns this so calls
 * can be chained.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.util.AutoPermissionHelper;

import unnamed.AdLoaderFactory;
import unnamed.AppInfoUtils;

public class GuideToastView extends FrameLayout {

    private View normalLayout;
    private View vivoLayout;
    private View hwLayout;
    private ImageView logoView;
    private ImageView logoTipsView;
    private TextView appNameTipsView;
    private TextView appNameView;
    private TextView permissionNameTipsView;
    private TextView permissionNameView;
    private TextView contentText;

    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this FrameLayout, and
        // the findViewById calls below search them directly.
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);
        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);

        contentText = findViewById(R.id.content);
        logoView = findViewById(R.id.logo);
        logoTipsView = findViewById(R.id.logo_tips);
        appNameTipsView = findViewById(R.id.appNameTips);
        appNameView = findViewById(R.id.appName);

        permissionNameTipsView = findViewById(R.id.permissionNameTips);
        permissionNameView = findViewById(R.id.permissionName);

        // The label is looked up from the context's own package name, so the overlay always names
        // the app that hosts it.
        String appName = AppInfoUtils.getAppLabel(context, context.getPackageName());
        appNameTipsView.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
        appNameView.setText(appName);

    }

    /**
     * The same drawable goes into both logo views so the plain and tips variants show an identical
     * image.
     */
    public GuideToastView setLogo(Drawable drawable) {
        logoView.setImageDrawable(drawable);
        logoTipsView.setImageDrawable(drawable);
        return this;
    }


    /**
     * The content goes into three places: the main text, the wrapped tips line and the bare
     * permission name.
     */
    public GuideToastView setContent(CharSequence content) {
        contentText.setText(content);
        permissionNameTipsView.setText(StringDecoder.decode("") + content + StringDecoder.decode(""));
        permissionNameView.setText(content);
        return this;
    }

    // 0: hw layout not set up yet; 1 and 2 alternate between its two groups
    private int step = 0;
    /**
     * Trace: from step 0 the hw views are filled, group1 shows and step becomes 2. The next call
     * shows group2 and sets step to 1. The one after shows group1 and sets step back to 2. Each
     * call hides the normal and vivo sections first.
     */
    public GuideToastView showNextStep() {
        normalLayout.setVisibility(GONE);
        vivoLayout.setVisibility(GONE);
        hwLayout.setVisibility(VISIBLE);
        if (step == 0) {

            {
                String appName = AppInfoUtils.getAppLabel(getContext(), getContext().getPackageName());
                Drawable appIcon = AppInfoUtils.getAppIcon(getContext(), getContext().getPackageName());
                {
                    TextView tipsTv = findViewById(R.id.tips_tv1);
                    String text = StringDecoder.decode("") + appName + StringDecoder.decode("");
                    // If either marker is missing, indexOf returns -1 and the else branch sets the
                    // unstyled text.
                    int start = text.indexOf(StringDecoder.decode(""));
                    int end = text.indexOf(StringDecoder.decode(""));
                    if (start >= 0 && end >= 0) {
                        SpannableString spannableString = new SpannableString(text);
                        // The highlight colour comes from the permission type currently held by
                        // the AutoPermissionHelper singleton, so it follows whichever permission
                        // is being guided.
                        ForegroundColorSpan what = new ForegroundColorSpan(AdLoaderFactory.parseColor(AutoPermissionHelper.getInstance().getPermissionType()));
                        // The span begins one character after the first marker's position, so the
                        // character at start keeps the default colour.
                        spannableString.setSpan(what, start + 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tipsTv.setText(spannableString);
                    } else {
                        tipsTv.setText(text);
                    }
                }
                {
                    String text = StringDecoder.decode("");
                    TextView textView = findViewById(R.id.tips_tv2);
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan what = new ForegroundColorSpan(AdLoaderFactory.parseColor(AutoPermissionHelper.getInstance().getPermissionType()));
                    // Fixed offsets colour exactly one character (index 8). The decoded text must
                    // be at least 9 characters long, or setSpan throws IndexOutOfBoundsException.
                    spannableString.setSpan(what, 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                }
                {

                    // The label and icon fetched above fill the app row inside the hw section.
                    TextView tvAppName = findViewById(R.id.tv_app_name);
                    ImageView ivAppIcon = findViewById(R.id.iv_app_icon);
                    tvAppName.setText(appName);
                    ivAppIcon.setImageDrawable(appIcon);
                }

                {
                    // The first switch is set off and the other three on, and each then gets its
                    // own set of four colours.
                    Switch switchView = findViewById(R.id.switch_btn_1);
                    switchView.setChecked(false);
                    Switch switchView2 = findViewById(R.id.switch_btn_2);
                    switchView2.setChecked(true);

                    Switch switchView3 = findViewById(R.id.switch_btn_3);
                    switchView3.setChecked(true);

                    Switch switchView4 = findViewById(R.id.switch_btn_4);
                    switchView4.setChecked(true);

                    switchView.setColors(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")));

                    switchView2.setColors(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")));

                    switchView3.setColors(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")));

                    switchView4.setColors(Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")),
                            Color.parseColor(StringDecoder.decode("")));

                }
                // The first display after setup always starts on group1, matching step 2 being
                // stored next.
                hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
                hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            }
            // The value 2 (not 1) is stored so the following call moves on to group2 instead of
            // showing group1 again.
            step = 2;
        } else if (step == 1) {
            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            step = 2;
        } else if (step == 2) {
            hwLayout.findViewById(R.id.group1).setVisibility(View.GONE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.VISIBLE);

            step = 1;
        }
        return this;
    }

    /**
     * Resetting step to 0 makes the next showNextStep rebuild the hw section and start over from
     * group1.
     */
    public GuideToastView showVendorLayout(boolean showVivoLayout) {
        step = 0;
        hwLayout.setVisibility(GONE);
        if (showVivoLayout) {
            normalLayout.setVisibility(GONE);
            vivoLayout.setVisibility(VISIBLE);
        } else {
            normalLayout.setVisibility(VISIBLE);
            vivoLayout.setVisibility(GONE);
        }
        return this;
    }

}
