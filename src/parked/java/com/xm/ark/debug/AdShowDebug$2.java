/*
 * An edit row on the ad-show debug page that loads and shows an ad for the scene id the tester
 * types. onChangeValue builds an AdWorker on the application context, stores it in a field and
 * calls load(). The listener shows the ad against the page's activity when loading succeeds and
 * reports load or show failures in short toasts.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

class AdShowDebug$2 extends DebugModelItemEditFac$DebugModelItemEdit.ISettingEditAdapter {
    AdShowDebugPage outer;
/**
 * Used for the toasts and as the host passed to show(); the worker itself is created with the
 * application context from Utils.getApp().
 */
final Activity activity;
/**
 * Assigned in onChangeValue before load() runs, so onAdLoaded can reach it; each new value
 * replaces the previous worker in this field.
 */
AdWorker adWorker;

AdShowDebug$2(AdShowDebugPage outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
        }

public String defaultValue() {
        String value = StringDecoder.decode("");
        for (int i = 0;i < 10; ++i) {
        }

        return value;
        }

public boolean onChangeValue(Context context, String value) {
            try{
            // Passes null params, where FeedTestDialogActivity passes params that carry a banner
            // container.
            adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(value), null, new AdInteractionListener() {
public void onAdFailed(String message) {
        super.onAdFailed(message);
        // The failure message is appended to a fixed prefix, so the toast shows the reason.
        Toast.makeText(AdShowDebug$2.this.activity, StringDecoder.decode("") + message, Toast.LENGTH_SHORT).show();
        AdShowDebugPage page = AdShowDebug$2.this.outer;
        }

public void onAdLoaded() {
        super.onAdLoaded();
        AdShowDebugPage page = AdShowDebug$2.this.outer;
        adWorker.show(AdShowDebug$2.this.activity);
        }

public void onAdShowFailed() {
        super.onAdShowFailed();
        Toast.makeText(AdShowDebug$2.this.activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
        }

        }
        });
        // true means only that load() returned without throwing; whether an ad arrives is reported
        // through the listener callbacks.
        adWorker.load();
        return true;
        } catch (Exception e){
        // Any exception while building or loading the worker is printed and reported as false.
        e.printStackTrace();
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
        }
        return false;
        }
        }

public String showTitle() {
        String title = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
        }

        return title;
        }
        }
