/*
 * Non-cancelable privacy consent dialog that picks one of two layouts from the consent manager's
 * dialog style and fills it with agreement text holding two clickable links. Callers use
 * showWithCallbacks, which stores the agree and refuse Runnables before showing and reports the
 * show. Agree closes the dialog without animation and hands off to checkAgreement, which runs the
 * agree callback either at once or through a UI-thread post delayed by 1000, depending on the
 * channel. Disagree opens a PrivacyAgreementAgainDialog: its agree path repeats the agree flow,
 * and its refuse path runs the refuse callback and dismisses.
 */
package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.PrivacyConsentManager;

import java.util.List;

import unnamed.AdLoaderFactory;

public class PrivacyAgreementDialog extends AnimationDialog {

    /**
     * Set only in showWithCallbacks. If show() is called directly these stay null, and every use
     * checks for null, so the buttons then just close the dialog.
     */
    private Runnable agreeCallback, refuseCallback;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        // Style 0 selects the default layout and any other value selects the green one. init makes
        // the same check, so both must agree on which views the inflated layout contains.
        if (PrivacyConsentManager.getInstance().getPrivacyDialogStyle() == 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return R.layout.dialog_privacy_agreement_layout;
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return R.layout.dialog_privacy_agreement_green_layout;
        }
    }

    @Override
    @SuppressLint("")
    protected void init() {
        // Back press and outside touches cannot cancel, so the user has to choose a button.
        setCancelable(false);
        if (PrivacyConsentManager.getInstance().getPrivacyDialogStyle() == 0) {
            // tv_desc is looked up only in the style 0 branch; the green branch never touches it,
            // so its layout need not contain one.
            final TextView tvDesc = findViewById(R.id.tv_desc);
            AppUtils.getAppName(getContext(), getContext().getPackageName());

            ((TextView) findViewById(R.id.tv_title)).setText(com.quavafen.callshow.StringDecoder.decode(""));
            TextView tvDetail = findViewById(R.id.tv_detail);
            // The second argument is the color string that both clickable links in the detail text
            // are painted with.
            tvDetail.setText(buildAgreementText(tvDetail, com.quavafen.callshow.StringDecoder.decode("")));
            tvDesc.setText(com.quavafen.callshow.StringDecoder.decode(""));

        } else {
            AppUtils.getAppName(getContext(), getContext().getPackageName());

            ((TextView) findViewById(R.id.tv_title)).setText(com.quavafen.callshow.StringDecoder.decode(""));
            TextView tvDetail = findViewById(R.id.tv_detail);
            tvDetail.setText(buildAgreementText(tvDetail, com.quavafen.callshow.StringDecoder.decode("")));
        }


        // Agree: track the click and an event, close without animation, then let checkAgreement
        // decide when agreeCallback runs.
        findViewById(R.id.agree).setOnClickListener(v -> {
            AdLoaderFactory.trackPrivacyDialogClick(1, 1);
            AdLoaderFactory.trackEvent(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode(""), PrivacyConsentManager.getInstance().getStatisticsExtra());
            // The dialog closes before the callback is scheduled, so even the delayed callback
            // runs after the dialog is gone.
            dismissNoAnimation();

            // check agreement
            checkAgreement();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });

        // Disagree does not refuse directly. It opens a PrivacyAgreementAgainDialog built with 2,
        // and only that dialog's second callback reaches refuseCallback.
        findViewById(R.id.disagree).setOnClickListener(v -> {
            AdLoaderFactory.trackPrivacyDialogClick(1, 2);
            // disagree cnt 数据统计
            AdLoaderFactory.trackEvent(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode(""), PrivacyConsentManager.getInstance().getStatisticsExtra());
            new PrivacyAgreementAgainDialog(v.getContext(), 2).showWithCallbacks(
                    () -> {
                        AdLoaderFactory.trackEvent(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode(""), PrivacyConsentManager.getInstance().getStatisticsExtra());
                        dismissNoAnimation();
                        // check agreement
                        checkAgreement();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    },
                    () -> {
                        // Refusal runs refuseCallback before closing, and it closes with dismiss()
                        // rather than dismissNoAnimation().
                        AdLoaderFactory.trackEvent(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode(""), PrivacyConsentManager.getInstance().getStatisticsExtra());
                        if (refuseCallback != null) {
                            refuseCallback.run();
                        }
                        dismiss();
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            for (int i = 0; i < 10; i++) {}
        });
    }

    /**
     * Decides when agreeCallback runs. A match against one decoded channel name, or membership in
     * the scene params' delay list, schedules it via runAgreeCallbackDelayed; any other channel
     * runs it synchronously. Example: if the channel is listed, the callback runs after the 1000
     * delay; if the list is null or lacks the channel, it runs before this method returns.
     */
    private void checkAgreement() {
        // equals is called on the result of getChannelName(), so that value must be non-null here.
        boolean channelMatches = AdSdkCore.getChannelName().equals(com.quavafen.callshow.StringDecoder.decode(""));

        if (channelMatches) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            runAgreeCallbackDelayed();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // Returning skips the immediate run below, so the callback fires only once.
            return;
        } else {
            for (int i = 0; i < 10; i++) {}
        }

        // channels listed here get the agree callback delayed
        List<String> privacyDelayCallbackChannels = AdSdkCore.getSceneParams().getPrivacyDelayCallbackChannels();
        String channelName = AdSdkCore.getChannelName();
        // A null list means no further channel gets the delay.
        if (privacyDelayCallbackChannels != null) {
            for (String privacyDelayCallbackChannel : privacyDelayCallbackChannels) {
                // Exact, case-sensitive match. Entries must be non-null because equals is called
                // on each one.
                if (privacyDelayCallbackChannel.equals(channelName)) {
                    runAgreeCallbackDelayed();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The first match wins, so duplicate entries cannot schedule the callback
                    // twice.
                    return;
                }
            }
        }
        // Reached only when no delay rule matched.
        if (agreeCallback != null) {
            agreeCallback.run();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Builds the detail text in order: a lead-in wrapped around the app name; an optional company
     * line; optional stored tips followed by a newline; decoded text; the agreement link;
     * separator text; the policy link; and trailing decoded text. color is applied to both links
     * on every redraw.
     */
    private CharSequence buildAgreementText(TextView textView, String color) {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());

        // Defaults to null when the key is absent. TextUtils.isEmpty treats null like empty, so
        // the tips line is then skipped.
        String tips = MMKVUtils.mmkvWithID(com.quavafen.callshow.StringDecoder.decode("")).decodeString(com.quavafen.callshow.StringDecoder.decode(""), null);
        // Plain text needs no TextView, so with(null) is enough; the link builders below receive
        // textView for their click spans.
        SpannableStringBuilder builder = SpanUtils.with(null)
                .append(com.quavafen.callshow.StringDecoder.decode("") + appName + com.quavafen.callshow.StringDecoder.decode(""))
                .create();
        // Added only for a non-empty company name; the format receives appName first, then the
        // company name.
        if (!TextUtils.isEmpty(AdSdkCore.getSceneParams().getCompanyName())) {
            builder.append(String.format(com.quavafen.callshow.StringDecoder.decode(""), appName, AdSdkCore.getSceneParams().getCompanyName()));
        }
        if (!TextUtils.isEmpty(tips)) {
            builder.append(tips).append("\n");
        }
        builder.append(com.quavafen.callshow.StringDecoder.decode(""));
        // The first link opens the agreement page and tracks (1, 1). The second opens the policy
        // page and tracks (1, 2).
        builder.append(SpanUtils.with(textView)
                .append(com.quavafen.callshow.StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        AdLoaderFactory.trackLinkClick(1, 1);
                        ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // color is parsed on every draw pass, not once when the span is built.
                        ds.setColor(Color.parseColor(color));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                })
                .create())
                .append(com.quavafen.callshow.StringDecoder.decode(""))
                .append(SpanUtils.with(textView)
                        .append(com.quavafen.callshow.StringDecoder.decode(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                AdLoaderFactory.trackLinkClick(1, 2);
                                ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(color));
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }
                        })
                        .create())
                .append(com.quavafen.callshow.StringDecoder.decode(""));
        builder.append(com.quavafen.callshow.StringDecoder.decode(""));
        for (int i = 0; i < 10; i++) {}
        // Returned as the spannable builder itself, so setText keeps the click and color spans.
        return builder;
    }

    /**
     * Posts the agree callback to the UI thread after 1000L. The field is read when the task runs,
     * not when it is posted, so a later showWithCallbacks changes which callback fires.
     */
    private void runAgreeCallbackDelayed() {
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, 1000L);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Both callbacks are stored before show(), so any button click, which can only happen once the
     * dialog is shown, finds them set. The show is tracked after the show() call.
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable refuseCallback) {
        this.agreeCallback = agreeCallback;
        this.refuseCallback = refuseCallback;
        show();
        AdLoaderFactory.trackPrivacyDialogShow(1);
        AdLoaderFactory.trackEvent(com.quavafen.callshow.StringDecoder.decode(""), null, PrivacyConsentManager.getInstance().getStatisticsExtra());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
