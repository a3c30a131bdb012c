/*
 * Static helpers for analytics data. They pick one of two ints by a mode value, copy or
 * case-insensitively merge the keys of one JSONObject into another, and match the device
 * manufacturer against a list of three known brand spellings. The only state is that list, which
 * is filled once when the class is initialized.
 */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class StatisticsDataAUtils {
    /**
     * Zero is one of the two mode values, with 2, that both select methods treat alike.
     */
    public static final int defaultMode = 0;
    /**
     * Double-brace initialization creates an anonymous ArrayList subclass whose initializer adds
     * the three decoded spellings. The list order decides which entry getManufacturerName returns
     * first.
     */
    private static final List<String> knownBrands = new ArrayList<String>() {
        {
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
        }
    };

    /**
     * Keeps i2 when i is 0 or 2 and returns i3 otherwise. For example, (1, 5, 9) gives 9 and (2,
     * 5, 9) gives 5.
     */
    public static int selectUnlessZeroOrTwo(int i, int i2, int i3) {
        if (!(i == 0 || i == 2)) {
            i2 = i3;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i2;
    }

    /**
     * The reverse of selectUnlessZeroOrTwo: (0, 5, 9) gives 9, while (3, 5, 9) gives 5.
     */
    public static int selectIfZeroOrTwo(int i, int i2, int i3) {
        if (i == 0 || i == 2) {
            i2 = i3;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i2;
    }

    /**
     * Each source key overwrites a same-named target key, and a null source does nothing. Any
     * exception, such as a null target, silently ends copying and leaves the keys already copied
     * in place.
     */
    public static void copyJson(JSONObject jSONObject, JSONObject jSONObject2) {
        if (jSONObject == null) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception e) {
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // Copies every key of the source into the target, first dropping a target key that differs only in case
    public static void mergeJsonIgnoreCase(JSONObject jSONObject, JSONObject jSONObject2) {
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // The break ends this iteration right after a removal, so the iterator is never
                // advanced over the changed key set. At most one case variant is removed per
                // source key.
                Iterator<String> keys2 = jSONObject2.keys();
                while (keys2.hasNext()) {
                    String next2 = keys2.next();
                    // For example, merging source {"name":2} into target {"Name":1} removes "Name"
                    // and leaves {"name":2}. An empty source key skips this check but is still
                    // put.
                    if (!TextUtils.isEmpty(next) && next.toLowerCase().equals(next2.toLowerCase())) {
                        jSONObject2.remove(next2);
                        break;
                    }
                }
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception e) {
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    // Returns the known brand spelling when the manufacturer matches one, else the trimmed manufacturer
    public static String getManufacturerName() {
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer falls back to a decoded default. An empty trimmed name is returned
        // without checking the list, and any exception also returns the trimmed name.
        String trim = manufacturer == null ? StringDecoder.decode("") : manufacturer.trim();
        try {
            if (TextUtils.isEmpty(trim)) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return trim;
            }
            Iterator<String> it = knownBrands.iterator();
            while (true) {
                if (!it.hasNext()) {
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return trim;
                }
                String next = it.next();
                if (next.equalsIgnoreCase(trim)) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return next;
                }
            }
        } catch (Exception e) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return trim;
        }
    }
}
