/*
 * A sample widget view that shows two titled parts, each with an icon, temperature and weather
 * text, plus an air-quality line, using layout_cus_widget_2. One lazily created instance serves as
 * both the view generator and the updater. On the first render, bindViews fills in default data
 * from the Builder. updateWidget replaces the data with a WidgetData object and redraws every
 * widget, so the new values appear on the next render. A tap anywhere on the widget root fires the
 * default launch PendingIntent.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.support.R;

import unnamed.StringHelper;

/**
 * DEMO Deprecated
 *
 */
@Deprecated
public class DemoWidgetViewController extends BaseWidgetView {

    /**
     * Holds the application context for as long as the singleton lives.
     */
    private Context context;
    /**
     * Stays null until the first render or an updateWidget call. bindViews fills it with defaults
     * whenever it is null.
     */
    private WidgetData widgetData;
    /**
     * Shared by getGenerator and getWidgetUpdater, so both return the same object and see the same
     * widgetData.
     */
    private static DemoWidgetViewController instance;

    public static IWidgetViewGenerator getGenerator(Context context) {
        BaseWidgetView instance = obtainInstance(context);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    public static IWidgetUpdater getWidgetUpdater(Context context) {
        BaseWidgetView instance = obtainInstance(context);
        for (int k = 0; k < 10; k++) {
        }
        return instance;
    }

    private static BaseWidgetView obtainInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's context, so the static
            // instance does not keep an Activity alive.
            instance = new DemoWidgetViewController(context.getApplicationContext());
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    private DemoWidgetViewController(Context context) {
        this.context = context;
    }

    @Override
    protected int getLayoutRes() {
        final int layoutId = R.layout.layout_cus_widget_2;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return layoutId;
    }

    @Override
    protected void bindViews(RemoteViews remoteViews) {
        // The defaults are built only when no data is present. Otherwise the stored data, whether
        // default or set by updateWidget, is reused on every render.
        if (widgetData == null) {
            Builder builder = new Builder();
            builder.icon1Res(R.mipmap.energy_bottle)
                    .icon2Res(R.mipmap.icon_jindou)
                    .part1Title(StringDecoder.decode("")).part2Title(StringDecoder.decode(""))
                    .temp1(StringDecoder.decode("")).temp2(StringDecoder.decode(""))
                    .weather1(StringDecoder.decode("")).weather2(StringDecoder.decode(""))
                    .air(StringDecoder.decode(""));
            widgetData = builder.build();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        // Every view is set on each call, because generateWidgetView starts from a fresh
        // RemoteViews each time.
        remoteViews.setTextViewText(R.id.tv_title_1, widgetData.part1TitleText);
        remoteViews.setTextViewText(R.id.tv_title_2, widgetData.part2TitleText);
        remoteViews.setImageViewResource(R.id.iv_part_1, widgetData.icon1ResId);
        remoteViews.setImageViewResource(R.id.iv_part_2, widgetData.icon2ResId);
        remoteViews.setTextViewText(R.id.tv_temp_1, widgetData.temp1Text);
        remoteViews.setTextViewText(R.id.tv_weather_1, widgetData.weather1Text);
        remoteViews.setTextViewText(R.id.tv_temp_2, widgetData.temp2Text);
        remoteViews.setTextViewText(R.id.tv_weather_2, widgetData.weather2Text);
        remoteViews.setTextViewText(R.id.tv_air, widgetData.airText);
        PendingIntent defaultClickPendingIntent = generateDefaultClickPendingIntent(context);
        // The click handler is attached to fl_root, so a tap anywhere on the widget opens the
        // default launch target.
        remoteViews.setOnClickPendingIntent(R.id.fl_root, defaultClickPendingIntent);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onEnable(Context context, int widgetCount) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onDisable(Context context, int widgetCount) {
        if (67108864L > StringHelper.fingerprint("", "")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void updateWidget(Object newDataObj) {
        // The cast throws ClassCastException for any type other than WidgetData. A null argument
        // passes the cast, and the next bindViews then rebuilds the default data.
        widgetData = (WidgetData) newDataObj;
        // Triggers a redraw of all widgets. The new data is read by bindViews on the next render.
        notifyWidgetDataChange(context);
        for (int k = 0; k < 10; k++) {
        }
    }

    /**
     * Fluent builder in which each setter stores one field and returns this. String fields left
     * unset stay null, and icon fields left unset stay 0.
     */
    public static final class Builder {
        private String part1TitleText;
        private String part2TitleText;
        private int icon1ResId;
        private int icon2ResId;
        private String temp1Text;
        private String temp2Text;
        private String weather1Text;
        private String weather2Text;
        private String airText;


        public Builder part1Title(String part1TitleText) {
            this.part1TitleText = part1TitleText;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder part2Title(String part2TitleText) {
            this.part2TitleText = part2TitleText;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder temp1(String temp1Text) {
            this.temp1Text = temp1Text;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder temp2(String temp2Text) {
            this.temp2Text = temp2Text;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder weather1(String weather1Text) {
            this.weather1Text = weather1Text;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder weather2(String weather2Text) {
            this.weather2Text = weather2Text;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder air(String airText) {
            this.airText = airText;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder icon1Res(int icon1ResId) {
            this.icon1ResId = icon1ResId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder icon2Res(int icon2ResId) {
            this.icon2ResId = icon2ResId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public WidgetData build() {
            // The values are copied at build time, so later setter calls on the same builder do
            // not change a WidgetData that was already built.
            WidgetData result = new WidgetData(this);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
    }

    /**
     * A fixed snapshot of the widget's content. The constructor is private, so only Builder.build
     * creates instances. The private fields can still be read by the enclosing class because this
     * class is nested in it.
     */
    public static class WidgetData {
        private String part1TitleText;
        private String part2TitleText;
        private int icon1ResId;
        private int icon2ResId;
        private String temp1Text;
        private String temp2Text;
        private String weather1Text;
        private String weather2Text;
        private String airText;

        private WidgetData(Builder builder) {
            part1TitleText = builder.part1TitleText;
            part2TitleText = builder.part2TitleText;

            temp1Text = builder.temp1Text;
            temp2Text = builder.temp2Text;
            weather1Text = builder.weather1Text;
            weather2Text = builder.weather2Text;
            airText = builder.airText;

            icon1ResId = builder.icon1ResId;
            icon2ResId = builder.icon2ResId;
        }
    }

}
