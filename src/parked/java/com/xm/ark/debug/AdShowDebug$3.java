/*
 * An edit row on the ad-show debug page that opens FeedTestDialogActivity with the scene id the
 * tester types, passed as an intent extra. defaultValue and showTitle return fixed strings.
 * onChangeValue returns true when the activity starts and false when the attempt throws.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

class AdShowDebug$3 extends DebugModelItemEditFac$DebugModelItemEdit.ISettingEditAdapter {
   AdShowDebugPage this$0;
/**
 * Used both to build the intent and to start it, in place of the context handed to onChangeValue.
 */
final Activity activity;

AdShowDebug$3(AdShowDebugPage outer, Activity activity){
        this.activity = activity;
        }

public String defaultValue() {
        String value = StringDecoder.decode("");
        for (int i = 0;i < 10; ++i) {
        }

        return value;
        }

/**
 * Exceptions, for instance when the activity cannot be started, are printed and turned into false.
 */
public boolean onChangeValue(Context context, String value) {
            try{
            int flag = FeedTestDialogActivity.defaultFlag;
            Intent intent = new Intent(activity, FeedTestDialogActivity.class);
            // The typed text is passed as is, empty or not.
            intent.putExtra(StringDecoder.decode(""), value);
            activity.startActivity(intent);
            if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            }
            } catch (Exception e){
            e.printStackTrace();
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
            }
            return false;
            }

            for (int i = 0;i < 10; ++i) {
            }

            return true;
            }

public String showTitle() {
        String title = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
        }

        return title;
        }
        }
