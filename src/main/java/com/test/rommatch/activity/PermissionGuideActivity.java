/*
 * Shows a full-screen guide that teaches the user to switch on a permission, with an animated
 * finger that drags a mock switch or radio button and a tip line naming the app. Callers use the
 * static startGuide, which picks a tip text by permission type and ROM check and then either opens
 * a ROM-specific guide activity or launches this one with the text as an extra. The static flags
 * fromGuideFlow and useRadioMode carry state from those launchers into onCreate and finish, so
 * they must be set before the activity is created. onCreate picks a layout by permission type,
 * fills in the app name, icon and tip, then starts resetAndAnimate, whose end listener posts a
 * CheckRunnable; onDestroy cancels the handler, the animators and the Lottie view.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityHelper;
import callshow.common.util.ext.ColorExt;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.GuideToastHelper;
import com.test.rommatch.util.RomCompat;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.AppInfoUtils;
import unnamed.AutoStartWhitelist;
import unnamed.DeviceHelper;
import unnamed.RequestResult;
import unnamed.VersionHelper;

public class PermissionGuideActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    /**
     * Static, so it is shared by every instance and must be set before onCreate runs.
     * startGuideActivity clears it and startWithFlow sets it afterwards. onCreate uses it to show
     * or hide the group, and finish uses it to pick which toast to schedule.
     */
    private static boolean fromGuideFlow;//是否来自start guide的调用流程
    /**
     * Static, set only by startGuide and read in onCreate: true replaces the switch with the radio
     * button in the demo.
     */
    private static boolean useRadioMode = false;
    private Handler handler = new Handler();
    private Switch switchBtn;
    private TextView radioBtn;
    private TextView tipsTv1, name4Tv, name1Tv, name2Tv, name3Tv;
    private AnimatorSet animatorSet;
    private Group group;
    /**
     * Holds the three step animators built in resetAndAnimate so onDestroy can detach and cancel
     * each one.
     */
    private List<ObjectAnimator> animators;
    /**
     * Created once on the first resetAndAnimate and restarted on each later call, so its update
     * listener is added only once.
     */
    private ValueAnimator scrollAnimator;
    private NestedScrollView scrollView;
    private ImageView guideFinger;

    {
        animators = new ArrayList<>(10);
    }

    /**
     * 根据权限类型选择并打开对应的引导页。
     */
    public static void startGuide(final int type,
                                  final Context context) {
        // Reset on every call so a radio mode left over from an earlier type-2 request does not
        // carry over to this one.
        useRadioMode = false;
        String msg = "";
        // Unknown types fall through to default and leave msg as its initial empty string, so the
        // isEmpty check below returns without opening anything.
        switch (type) {
            case 1:
                if (RomCompat.isOppo()) {
                    msg = String.format(StringDecoder.decode(""),
                            AppInfoUtils.getAppLabel(AutoPermissionHelper.getInstance().getContext(),
                                    AutoPermissionHelper.getInstance().getContext().getPackageName()));
                } else if (RomCompat.isVivo()) {
                    msg = StringDecoder.decode("");
                } else {
                    msg = StringDecoder.decode(RomCompat.isHuawei() ?
                            "" :
                            "");
                }
                break;
            case 2:
                if (RomCompat.isOppo()) {
                    // Type 2 on this ROM is the only path that turns radio mode on.
                    useRadioMode = true;
                    msg = String.format(StringDecoder.decode(""),
                            AppInfoUtils.getAppLabel(AutoPermissionHelper.getInstance().getContext(),
                                    AutoPermissionHelper.getInstance().getContext().getPackageName()));
                } else {
                    msg = String.format(StringDecoder.decode(""),
                            AppInfoUtils.getAppLabel(AutoPermissionHelper.getInstance().getContext(),
                                    AutoPermissionHelper.getInstance().getContext().getPackageName()));
                }
                break;
            case 3:
                msg = String.format(StringDecoder.decode(""),
                        AppInfoUtils.getAppLabel(AutoPermissionHelper.getInstance().getContext(),
                                AutoPermissionHelper.getInstance().getContext().getPackageName()));
                break;
            case 31:
                if (RomCompat.isVivo()) {
                    msg = StringDecoder.decode("");
                } else {
                    msg = StringDecoder.decode("");
                }
                break;
            case 32:
                if (RomCompat.isVivo()) {
                    msg = StringDecoder.decode("");
                } else {
                    msg = StringDecoder.decode("");
                }
                break;
            case 100:
                if (RomCompat.isVivo()) {
                    msg = StringDecoder.decode("");
                } else {
                    msg = StringDecoder.decode("");
                }
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final int guideModel = AutoPermissionManager.NONE;
        // The dedicated guide is used only when all of these hold: the RomCompat.isOldVivo() check
        // passes, the device is not blocked, the SDK level is at most M, and the type is 1, 3, 32
        // or 100. Type 31 always falls to the later branches.
        boolean guide = RomCompat.isOldVivo() && !DeviceHelper.isBlockedDevice() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && (type == 3 || type == 32 || type == 100 || type == 1);
        if (guide) {
            fromGuideFlow = false;
            final int vivoGuideModel = PermissionVivoGuideActivity.STATE_IDLE;
            String vivoGuideText = "";
            switch (type) {
                case 1:
                    vivoGuideText = StringDecoder.decode("");
                    break;
                case 3:
                    vivoGuideText = StringDecoder.decode("");
                    break;
                case 32:
                    vivoGuideText = StringDecoder.decode("");
                    break;
                case 100:
                    vivoGuideText = StringDecoder.decode("");
                    break;
                default:
                    break;
            }
            Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, for example
            // an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), type);
            intent.putExtra(StringDecoder.decode(""), vivoGuideText);
            context.startActivity(intent);
        } else if (type == 3 && RomCompat.isHuawei()) {
            // Inside this branch isHuawei() already holds, so the test reduces to the SDK level
            // being above N_MR1. Lower levels use this activity with msg.
            if (!RomCompat.isHuawei() || Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                // Membership in the auto-start whitelist decides between HosAutoStartGuideActivity
                // with mode 1 and PermissionHwGuideActivity.
                if (AutoStartWhitelist.getWhitelist().contains(StringDecoder.decode(""))) {
                    HosAutoStartGuideActivity.start(context, 1);
                } else {
                    Intent intent = new Intent(context, PermissionHwGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                startGuideActivity(context, msg);
            }
        } else if (RomCompat.isOppo() && type == 3) {
            //判断系统版本
            final int code = VersionHelper.forContext(AutoPermissionHelper.getInstance().getContext()).getVersionCode();
            Intent intent;
            // Version codes 351 and 354/356 map to two dedicated activities, and any other code
            // gets the generic auto-start guide. Each case returns at once, so msg is not used on
            // this path.
            switch (code) {
                case 351:
                    intent = new Intent(context, PermissionOppoA10MoreAutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                case 354:
                case 356:
                    intent = new Intent(context, PermissionOppoA10AutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                default:
                    intent = new Intent(context, PermissionOppoAutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
            }
        } else {
            startGuideActivity(context, msg);
        }
    }

    private static void startGuideActivity(Context context, final String msg) {
        // Cleared here so a plain launch never inherits a true value from an earlier
        // startWithFlow.
        fromGuideFlow = false;
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), msg);
        context.startActivity(intent);
    }

    /**
     * 打开引导页并标记为来自引导流程。
     */
    public static void startWithFlow(Context context, String reason) {
        startGuideActivity(context, reason);
        // Set after startGuideActivity has cleared it. startActivity only queues the launch, so
        // onCreate still sees true.
        fromGuideFlow = true;
    }

    @Override
    public void finish() {
        // Reads the static flag at finish time, so a launch made after this screen opened can
        // change which toast appears. tipsTv1 is set in onCreate, so this assumes onCreate has
        // completed.
        if (fromGuideFlow) {
            GuideToastHelper.scheduleHtmlToast(true);
        } else {
            GuideToastHelper.showDelayed(tipsTv1.getText(), false);
        }
        super.finish();
    }

    /**
     * @param v the view where clicking event happens.
     */
    public void onClick(View v) {
        // Closing through finish() makes a click schedule the same toast as any other exit.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int permissionType = AutoPermissionHelper.getInstance().getPermissionType();
        int layoutRes;
        // The permission type from AutoPermissionHelper picks the layout. Types 5 and 7 share
        // style5, and every other value, 6 included, gets the default layout.
        switch (permissionType) {
            case 1:
                layoutRes = R.layout.activity_permission_open_guide_style1;
                break;
            case 2:
                layoutRes = R.layout.activity_permission_open_guide_style2;
                break;
            case 3:
                layoutRes = R.layout.activity_permission_open_guide_style3;
                break;
            case 4:
                layoutRes = R.layout.activity_permission_open_guide_style4;
                break;
            case 5:
                layoutRes = R.layout.activity_permission_open_guide_style5;
                break;
            case 7:
                layoutRes = R.layout.activity_permission_open_guide_style5;
                break;
            default:
                layoutRes = R.layout.activity_permission_open_guide;
        }
        setContentView(layoutRes);
        // After 500 ms it posts a MoveTaskToFrontRunnable built with this activity and its task
        // id. onDestroy removes it if it has not run yet.
        if (RomCompat.isOppo()) {
            final int id = getTaskId();
            handler.postDelayed(new MoveTaskToFrontRunnable(this, id), 500L);
        }
        String appName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        Drawable appIcon = AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName());
        radioBtn = findViewById(R.id.radio_btn);
        group = findViewById(R.id.group);
        tipsTv1 = findViewById(R.id.tips_tv1);
        TextView nameTv = findViewById(R.id.app_name_tv);
        ImageView iconIv = findViewById(R.id.app_icon_iv);
        name1Tv = findViewById(R.id.name1);
        name2Tv = findViewById(R.id.name2);
        name3Tv = findViewById(R.id.name3);
        name4Tv = findViewById(R.id.name4);
        tipsTv1.setText(StringDecoder.decode("") +
                appName + StringDecoder.decode(""));
        nameTv.setText(appName);
        iconIv.setImageDrawable(appIcon);
        scrollView = findViewById(R.id.scroll_view);
        guideFinger = findViewById(R.id.guide_finger);
        switchBtn = findViewById(R.id.switch_btn);
        // Off and on icons come from the permission type. Colours are parsed from decoded strings,
        // with the rm_state_on and rm_state_off resources as fallbacks.
        switchBtn.setStyle(AdLoaderFactory.getSwitchIconRes(AutoPermissionHelper.getInstance().getPermissionType(), false),
                AdLoaderFactory.getSwitchIconRes(AutoPermissionHelper.getInstance().getPermissionType(), true)
                , ColorExt.parseColorOr(StringDecoder.decode(""), ContextCompat.getColor(this, R.color.rm_state_on)),
                ColorExt.parseColorOr(StringDecoder.decode(""), ContextCompat.getColor(this, R.color.rm_state_off)));
        Intent intent = getIntent();
        if (intent != null) {
            String reason = intent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(reason)) {
                // One specific reason value switches to the Lottie layout. The toast container is
                // handed to HideViewGroupConsumer, and the four name lines are filled from the
                // permission label only when the layout has miui_permission_guide_layout.
                if (reason.equals(StringDecoder.decode(""))) {
                    RequestResult.of((ViewGroup) findViewById(R.id.cl_toast_container)).consume(HideViewGroupConsumer.INSTANCE);
                    RequestResult.of((LottieAnimationView) findViewById(R.id.lottie_anime)).consume(lottieView -> {
                        lottieView.setVisibility(View.VISIBLE);
                        ViewGroup ll_permission_guide = findViewById(R.id.miui_permission_guide_layout);
                        if (ll_permission_guide != null) {
                            ll_permission_guide.setVisibility(View.VISIBLE);
                            name1Tv.setText(AutoPermissionHelper.getInstance().getPermissionLabel());
                            name2Tv.setText(StringDecoder.decode("") + AutoPermissionHelper.getInstance().getPermissionLabel() + StringDecoder.decode(""));
                            name3Tv.setText(StringDecoder.decode("") + AutoPermissionHelper.getInstance().getPermissionLabel() + StringDecoder.decode(""));
                            name4Tv.setText(StringDecoder.decode("") + AutoPermissionHelper.getInstance().getPermissionLabel() + StringDecoder.decode(""));
                        }
                        lottieView.setAnimation(StringDecoder.decode(""));
                        lottieView.playAnimation();
                    });
                } else {
                    //是否包含高亮的内容
                    final String highlight = StringDecoder.decode("");
                    final String cancelHighlight = StringDecoder.decode("");
                    final int highlightStart = reason.indexOf(highlight);
                    final int highlightEnd = reason.indexOf(cancelHighlight);
                    // Highlighting applies only when both markers occur. Otherwise the reason is
                    // shown as plain text.
                    if (highlightStart >= 0 && highlightEnd >= 0) {
                        SpannableString spannableString = new SpannableString(reason);
                        // The span starts one character after the opening marker's index and ends
                        // at the closing marker's index, exclusive. For example, markers at 4 and
                        // 9 colour characters 5 through 8. The marker text stays in the shown
                        // string.
                        final int startPos = highlightStart + 1;
                        final int endPos = highlightEnd;
                        ForegroundColorSpan span = new ForegroundColorSpan(AdLoaderFactory.getHighlightColor(AutoPermissionHelper.getInstance().getPermissionType()));
                        spannableString.setSpan(span, startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // On a direct launch, when the vivo check passes, the last two characters
                        // of the reason get the same highlight colour. For a 20-character reason
                        // that is indices 18 and 19.
                        if (!fromGuideFlow && RomCompat.isVivo()) {
                            spannableString.setSpan(new ForegroundColorSpan(AdLoaderFactory.getHighlightColor(AutoPermissionHelper.getInstance().getPermissionType())), reason.length() - 2, reason.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tipsTv1.setText(spannableString);
                    } else {
                        tipsTv1.setText(reason);
                    }
                }
            }
        }
        // Runs after the views are bound, because resetAndAnimate reads guideFinger, scrollView,
        // switchBtn and radioBtn.
        resetAndAnimate();
        if (fromGuideFlow) {
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
        if (useRadioMode) {
            switchBtn.setVisibility(View.GONE);
            radioBtn.setVisibility(View.VISIBLE);
        } else {
            switchBtn.setVisibility(View.VISIBLE);
            radioBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 重置开关状态并执行引导动画。
     */
    final void resetAndAnimate() {
        // A call that arrives after the activity has started finishing or is destroyed does
        // nothing, so no animators are started for a dead screen.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        //重设滚动条
        guideFinger.setTranslationX(0);
        // The finger and the scroll position are returned to their start on each run, so a replay
        // begins from the same frame.
        guideFinger.setTranslationY(0);
        scrollView.scrollTo(0, 0);
        switchBtn.setChecked(false);
        Drawable start = getResources().getDrawable(R.mipmap.ic_radiobutton_uncheck);
        // setCompoundDrawables uses the drawable's current bounds, so bounds are set to its
        // minimum size or the icon would not show.
        start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
        radioBtn.setCompoundDrawables(null, null, start, null);
        if (scrollAnimator == null) {
            // Scrolls from 0 to AdLoaderFactory.toPx(54) over 700 ms at a linear rate, calling
            // smoothScrollTo on every frame.
            scrollAnimator = ValueAnimator.ofInt(0, AdLoaderFactory.toPx(54));
            scrollAnimator.setInterpolator(new LinearInterpolator());
            scrollAnimator.setDuration(700);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    scrollView.smoothScrollTo(0, value);
                }
            });
        }
        // Built only once. On later calls the same set and its listener are restarted, so
        // listeners and list entries are not duplicated.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator firstStepAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), 0, -AdLoaderFactory.toPx(54));
            firstStepAnimator.setDuration(500);
            animators.add(firstStepAnimator);
            ObjectAnimator secondStepAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), 0, AdLoaderFactory.toPx(100));
            animators.add(secondStepAnimator);
            secondStepAnimator.setDuration(500);
            ObjectAnimator secondStepAnimator2 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), -AdLoaderFactory.toPx(54), AdLoaderFactory.toPx(27));
            secondStepAnimator2.setDuration(800);
            animators.add(secondStepAnimator2);
            // The first step runs alone for 500 ms, then the second pair starts together. One pair
            // member takes 500 ms and the other 800 ms, so one run lasts 1300 ms.
            animatorSet.play(secondStepAnimator).with(secondStepAnimator2).after(firstStepAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end the demo shows the enabled state: the switch is checked and the
                    // radio gets its checked icon, with bounds set for the same reason as above.
                    switchBtn.setChecked(true);
                    Drawable start = getResources().getDrawable(R.mipmap.ic_radiobutton_check);
                    start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
                    radioBtn.setCompoundDrawables(null, null, start, null);
                    // A CheckRunnable for this activity runs 1000 ms after the animation ends. It
                    // is posted on the shared handler, so onDestroy's removeCallbacksAndMessages
                    // also clears it.
                    handler.postDelayed(new CheckRunnable(PermissionGuideActivity.this), 1000L);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animatorSet.start();
        scrollAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending runnable posted on this handler, including MoveTaskToFrontRunnable
        // and CheckRunnable.
        handler.removeCallbacksAndMessages(null);
        AccessibilityHelper.getInstance().release();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
        // The Lottie view, if the layout has one, is passed to BiddingStratifyGroup through
        // RequestResult.
        RequestResult.of((LottieAnimationView) findViewById(R.id.lottie_anime)).consume(BiddingStratifyGroup.INSTANCE);
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllUpdateListeners();
        }
        // The three step animators are detached and cancelled one by one, and then the list is
        // emptied.
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
        }
        super.onDestroy();
    }
}
