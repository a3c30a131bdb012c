/*
 * Gates a guide dialog for the widgets and wires host-supplied views into both providers. prepare
 * must run first: it moves a static state from -1 through 1, while a network request is in flight,
 * to 2, ready. The request is skipped below Android 8.0 or when WidgetSpUtil reports today as
 * already handled. checkAndShowGuideConfirmDialog runs its check at once in state 2, or else
 * queues it as a pending action. handleGuideResponse runs that action on the UI thread after the
 * request succeeds or fails. Whether the dialog appears depends on flags kept in WidgetSpUtil, two
 * of which the response sets.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;

import org.json.JSONObject;

public class WidgetApi {

    /**
     * -1 until prepare runs; 0 only while prepare is deciding, 1 while the request is outstanding,
     * and 2 once the check may run. Calling prepare again resets it to 0 and repeats the cycle.
     */
    private static int guideState = -1;
    /**
     * Holds at most one deferred check. A second call before the request finishes replaces the
     * first, whose callback then never runs.
     */
    @Nullable
    private static Runnable pendingAction;


    /**
     * 检查是否可以展示引导弹窗，只对安卓8.0及以上的用户展示，下方提供的相关信息用于引导弹窗的数据填充
     *
     * @param context    上下文实例
     * @param dismiss    弹窗被取消回调
     */
    public static void checkAndShowGuideConfirmDialog(Context context,
                                                      FragmentManager fragmentManager,
                                                      CheckCallback dismiss) {
        checkAndShowGuideConfirmDialog(context, fragmentManager, dismiss, null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void checkAndShowGuideConfirmDialog(Context context,
                                                      FragmentManager fragmentManager,
                                                      CheckCallback dismiss, @Nullable WidgetGuideDialog.Builder builder) {
        // Below Android 8.0 the guide is never shown and onSkipShow fires at once. This comes
        // before the state check, so those devices do not need prepare.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.logMessage(NewAppWidget.TAG, StringDecoder.decode(""));
            if (dismiss != null) {
                dismiss.onSkipShow();
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // Calling before any prepare throws rather than skipping silently.
        if (guideState == -1) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw exception;
        }
        // States 0 and 1 both defer. For example, after prepare has started a request the state is
        // 1, so the check is queued until handleGuideResponse sets 2.
        if (guideState != 2) {
            pendingAction = () -> {
                showGuideIfNeeded(context, fragmentManager, dismiss, builder);
                for (int i = 0; i < 10; i++) {}
            };
        } else {
            // In state 2 the check runs synchronously on the caller's thread.
            showGuideIfNeeded(context, fragmentManager, dismiss, builder);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static void showGuideIfNeeded(Context context, FragmentManager fragmentManager, CheckCallback dismiss, WidgetGuideDialog.Builder builder) {
        WidgetSpUtil widgetSpUtil = WidgetSpUtil.getInstance(context);
        boolean dismissed = widgetSpUtil.isGuideDismissed();
        boolean notifyEnabled = widgetSpUtil.isNotifyEnabled();
        boolean neverShowAgain = widgetSpUtil.isNeverShowAgain();
        boolean shownToday = widgetSpUtil.isRecordedToday();

        // All four flags must allow it: not dismissed, notifications on, no opt-out, and not yet
        // recorded for today.
        if (!dismissed && notifyEnabled && !neverShowAgain && !shownToday) {
            WidgetGuideDialog.show(fragmentManager, builder, dismiss);
            StatisticsManager.getInstance(context).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
            // 记录展示天
            widgetSpUtil.saveShowDay();
        } else if (dismissed) {
            // Skip reasons are tested in this order, so only the first blocking flag is logged.
            // For example, not dismissed, notifications on and no opt-out but already shown today
            // reaches the last branch. Each branch calls onSkipShow when a callback is given.
            Logger.logMessageWithBrandCheck(NewAppWidget.TAG, StringDecoder.decode(""));
            if (dismiss != null) {
                dismiss.onSkipShow();
            }
        } else if (!notifyEnabled) {
            Logger.logMessageWithBrandCheck(NewAppWidget.TAG, StringDecoder.decode(""));
            if (dismiss != null) {
                dismiss.onSkipShow();
            }
        } else if (neverShowAgain) {
            Logger.logMessageWithBrandCheck(NewAppWidget.TAG, StringDecoder.decode(""));
            if (dismiss != null) {
                dismiss.onSkipShow();
            }
        } else if (shownToday) {
            Logger.logMessageWithBrandCheck(NewAppWidget.TAG, StringDecoder.decode(""));
            if (dismiss != null) {
                dismiss.onSkipShow();
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 提前建立 小组件/引导弹窗 的数据
     *
     * 调用接口实例: {@link WidgetApi#checkAndShowGuideConfirmDialog(Context, FragmentManager, CheckCallback)}
     */
    public static void prepare(Context context, IWidgetViewGenerator generator) {
        // Any prepare call leaves -1 behind, so later checks no longer throw.
        guideState = 0;
        // Views are wired in on every API level, including devices where the guide is skipped
        // below.
        setWidgetViewGenerator(generator);
        // Below Android 8.0 no request is made and the state becomes ready immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.logMessage(NewAppWidget.TAG, StringDecoder.decode(""));
            guideState = 2;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        WidgetSpUtil widgetSpUtil = WidgetSpUtil.getInstance(context);
        // When today is already reported as handled, the stored flags are reused and no request is
        // sent.
        boolean shownToday = widgetSpUtil.isShownToday();
        if (!shownToday) {
            guideState = 1;
            Logger.logMessageWithBrandCheck(NewAppWidget.TAG, StringDecoder.decode(""));
            WidgetNetController dataController = new WidgetNetController(context);
            // Both outcomes go to handleGuideResponse, so the state reaches 2 and any queued check
            // runs whether the request succeeds or fails.
            dataController.requestJson(
                    response -> {
                        handleGuideResponse(context, true, response, null);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    },
                    error -> {
                        handleGuideResponse(context, false, null, error);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
            );
        } else {
            Logger.logMessageWithBrandCheck(NewAppWidget.TAG, StringDecoder.decode(""));
            guideState = 2;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static void handleGuideResponse(Context context,
                                            boolean success,
                                            JSONObject response,
                                            VolleyError error) {
        if (success) {
            WidgetSpUtil instance = WidgetSpUtil.getInstance(context);
            // Only a successful response records the day; a failure leaves the stored day and
            // flags as they were.
            instance.saveCurrentDay();

            Logger.logMessageWithBrandCheck(NewAppWidget.TAG, StringDecoder.decode("") + response);
            // optBoolean yields false for a missing key or a value that cannot be read as a
            // boolean, so a response without these fields turns notifications off and clears the
            // opt-out.
            boolean notifyOpen = response.optBoolean(StringDecoder.decode(""));
            boolean rejectNotify = response.optBoolean(StringDecoder.decode(""));

            instance.setNotifyEnabled(notifyOpen);
            instance.setNeverShowAgain(rejectNotify);

        } else {
            error.printStackTrace();
        }
        // Set before the queued check runs, so that check and any new call both see the ready
        // state.
        guideState = 2;
        if (pendingAction != null) {
            // Posted to the UI thread whichever thread delivered the response. The field is read
            // when the task runs, so the most recently queued check executes and is then cleared.
            ThreadUtils.runInUIThread(() -> {
                pendingAction.run();
                pendingAction = null;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            });
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 设置空白小组件点击时，跳转的页面
     *
     * @param context          上下文
     * @param targetActivityCls 跳转的页面
     */
    public static void setEmptyWidgetClickTarget(Context context, Class<?> targetActivityCls) {
        // A null class is ignored and the earlier target stays. A non-null one is stored, and
        // every EmptyWidget instance is redrawn at once.
        if (targetActivityCls != null) {
            EmptyWidget.updateWidgetWithTarget(context, targetActivityCls);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 自定义视图构造器
     *
     * @param generator 视图构造器
     */
    public static void setWidgetViewGenerator(IWidgetViewGenerator generator) {
        // A null generator changes nothing, so earlier registrations stay in place.
        if (generator != null) {
            // The adapter forwards each lifecycle call unchanged and maps onWidgetUpdate to
            // generateWidgetView, so NewAppWidget renders whatever the generator returns.
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
                @Override
                public void onDisable(Context context, int widgetType) {
                    generator.onDisable(context, widgetType);
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public RemoteViews onWidgetUpdate(Context context) {
                    RemoteViews views = generator.generateWidgetView(context);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return views;
                }

                @Override
                public void onReceive(Context context, Intent intent, int widgetType) {
                    generator.onReceive(context, intent, widgetType);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int widgetType) {
                    generator.onUpdate(context, appWidgetManager, appWidgetIds, widgetType);
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onEnable(Context context, int widgetType) {
                    generator.onEnable(context, widgetType);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });

            // The same generator is also registered directly as EmptyWidget's callback, so it
            // receives events from both providers. EmptyWidget passes type 2 for enable and
            // disable, while NewAppWidget always passes 1.
            EmptyWidget.setWidgetCallback(generator);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * onSkipShow fires whenever the guide is not shown, including below Android 8.0. A queued
     * check that is replaced before the request finishes gets no callback from this class.
     */
    public interface CheckCallback extends DialogInterface.OnDismissListener {
        /**
         * 弹窗未展示
         */
        void onSkipShow();
    }

}
