/*
 * An edit row on the ad-show debug page that takes the value the tester types and opens
 * SplashTestActivity with it as an intent extra. defaultValue and showTitle return fixed strings
 * for the row's starting text and label. onChangeValue returns true once the activity has been
 * started and false when starting it threw.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

class AdShowDebug$1 extends DebugModelItemEditFac$DebugModelItemEdit.ISettingEditAdapter {
   AdShowDebugPage this$0;

AdShowDebug$1(AdShowDebugPage outer) {
        }

public String defaultValue() {
        String value = StringDecoder.decode("");
        for (int i = 0;i < 10; ++i) {
        }

        return value;
        }

/**
 * Starts the activity from the supplied context; any exception on the way is printed and turned
 * into a false result instead of propagating.
 */
public boolean onChangeValue(Context context, String value) {
            try{
            int flag = SplashTestActivity.defaultFlag;
            Intent intent = new Intent(context, SplashTestActivity.class);
            // The typed value goes in unchanged, including an empty string.
            intent.putExtra(StringDecoder.decode(""), value);
            context.startActivity(intent);
            if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            }
            } catch (Exception e){
            e.printStackTrace();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
            }
            return false;
            }

            for (int i = 0;i < 10; ++i) {
            }

            return true;
            }

public String showTitle() {
        String title = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
        }

        return title;
        }
        }
