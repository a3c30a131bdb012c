/*
 * Replaces a placeholder pattern in a TextView's text with a reward-unit label, which is resolved
 * once and cached in a static field. The label comes from the SDK scene params when they give a
 * non-empty reward unit. Otherwise it is a fixed default, or an alternative chosen by comparing
 * the product id with a fixed value. replacePlaceholders calls resolveRewardUnit on every use, and
 * after the first resolution that call returns the cached value.
 */
package com.xm.ark.adcore.utils.common;

import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;

public class AdTextHelper {
    /**
     * Once this is non-empty it is returned as-is, so later changes to the scene params are not
     * seen unless this public field is reset.
     */
    public static String cachedRewardUnit;

    public static final String placeholderRegex = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static void replacePlaceholders(TextView textView) {
        if (null == textView) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }
        CharSequence text = textView.getText();
        // Only plain String text is rewritten; styled or other CharSequence text is left
        // untouched.
        if (text instanceof String) {
            String textString = (String) text;
            // The unit is used as a regex replacement string, where '$' and '\' have special
            // meaning.
            textString = textString.replaceAll(placeholderRegex, resolveRewardUnit());
            textView.setText(textString);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static String resolveRewardUnit() {
        if (!TextUtils.isEmpty(cachedRewardUnit)) {
            String string = cachedRewardUnit;
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return string;
        }
        String productId = AdSdkCore.getProductId();
        String rewardUnitString = StringDecoder.decode("");
        String tempRewardUnit = "";
        // Null scene params leave tempRewardUnit empty, so the fallback chain below decides the
        // label.
        if (AdSdkCore.getSceneParams() != null) {
            tempRewardUnit = AdSdkCore.getSceneParams().getRewardUnit();
        }
        if (!TextUtils.isEmpty(tempRewardUnit)) {
            rewardUnitString = tempRewardUnit;
        } else if (StringDecoder.decode("").equals(productId)) {
            rewardUnitString = StringDecoder.decode("");
        }
        // If the resolved value is empty, it does not count as cached and the next call resolves
        // again.
        cachedRewardUnit = rewardUnitString;
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return rewardUnitString;
    }
}
