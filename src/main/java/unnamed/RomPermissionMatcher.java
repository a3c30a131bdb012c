/*
 * Picks the permission lists that apply to the current device from a JSON rule set and hands them
 * to a callback through MainThreadPoster. loadPermissions opens a file in FileDirHelper's
 * directory if a permission check passes and the file is readable, and otherwise a bundled asset.
 * It parses the source with Gson into a PermissionConfig and tests its match items in order with
 * matchesFeatures. The first item whose features all hold has its two permission lists put into a
 * map for the callback. If no source opens, nothing matches or anything throws, an AcceptRunnable
 * built from the callback is posted instead. matchesFeatures turns each feature's key and
 * condition strings into small integer codes and compares the device model, ROM, SDK level or a
 * cached feature count against the feature's value.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.test.rommatch.entity.FeatureItem;
import com.test.rommatch.entity.MatchItem;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.util.AcceptRunnable;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.FeatureCountCache;
import com.test.rommatch.util.MainThreadPoster;
import com.test.rommatch.util.RomCompat;
import com.quavafen.callshow.StringDecoder;

import callshow.common.function.permission.notification.FileDirHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RomPermissionMatcher {

    /**
     * 优先读取本地配置文件，否则读取assets中的配置，找到第一个满足条件的匹配项后回调其权限列表
     */
    public static void loadPermissions(Context context, ValueConsumer<RequestResult> callback) {
        // Exceptions from opening, parsing or matching all end in the catch below, so a non-null
        // callback is still posted. These include a NumberFormatException from a non-numeric
        // comparison value and a NullPointerException from a null key, condition or item list.
        try {
            InputStream stream = null;
            // The local file is used only when this check passes. If the check fails, or the file
            // is missing or unreadable, stream stays null and the asset is tried next.
            if (AutoPermissionManager.isPermissionGranted(StringDecoder.decode(""), context)) {
                File file = new File(FileDirHelper.getDirectory(), StringDecoder.decode(""));
                if (file.exists() && file.canRead()) {
                    stream = new FileInputStream(file);
                }
            }
            if (stream == null) {
                AssetManager assets = context.getAssets();
                if (assets != null) {
                    // AssetManager.open throws IOException if the asset is absent; the catch block
                    // then posts the no-result runnable.
                    stream = assets.open(StringDecoder.decode(""));
                }
            }
            // stream can be null here only when there is no AssetManager. With a non-null callback
            // the no-result runnable is posted and the method returns. With a null callback, the
            // InputStreamReader constructor below throws on the null stream, and the catch handles
            // it.
            if (stream == null && callback != null) {
                MainThreadPoster.post(new AcceptRunnable(callback));
                return;
            }
            InputStreamReader reader = new InputStreamReader(stream);
            // Gson returns null for an empty document, which skips matching and falls through to
            // the no-match post.
            PermissionConfig config = new Gson().fromJson(reader, PermissionConfig.class);
            if (config != null) {
                // Raw map for the matched item's two permission lists, each stored under its own
                // key.
                HashMap map = new HashMap<>();
                // Items are tried in file order and the first full match wins. Later items are
                // never examined, so a broader rule placed earlier hides narrower ones after it.
                for (MatchItem matchItem : config.getMatch_items()) {
                    if (matchesFeatures(matchItem)) {
                        map.put(StringDecoder.decode(""), matchItem.getPermissions());
                        map.put(StringDecoder.decode(""), matchItem.getAllpermissions());
                        if (callback != null) {
                            // The lambda captures the filled map and is handed to MainThreadPoster
                            // rather than calling the callback directly.
                            MainThreadPoster.post(() -> callback.accept(RequestResult.of(map)));
                        }
                        return;
                    }
                }
            }
            // Reached when the config parsed to null or no item matched.
            if (callback != null) {
                MainThreadPoster.post(new AcceptRunnable(callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                MainThreadPoster.post(new AcceptRunnable(callback));
            }
        }
    }

    /**
     * 逐项检查机型、ROM、SDK版本与特征数条件，全部满足才返回true
     */
    public static boolean matchesFeatures(MatchItem item) {
        // A null item passes without checks. An item with an empty feature list also returns true,
        // because the loop body never runs. Otherwise every feature must pass, and the first
        // failing one returns false at once.
        if (item != null) {
            for (FeatureItem featureItem : item.getFeature_items()) {
                String key = featureItem.getKey();
                int keyType;
                // The hash picks a case and equals then confirms the exact string, so an unrelated
                // key with the same hash gets -1. Codes: 0 model, 1 ROM, 2 SDK level, 3 feature
                // count. An unknown key (-1) matches none of the branches below and so does not
                // fail the item.
                switch (key.hashCode()) {
                    case -1627656662:
                        keyType = key.equals(StringDecoder.decode("")) ? 2 : -1;
                        break;
                    case -290659267:
                        keyType = key.equals(StringDecoder.decode("")) ? 3 : -1;
                        break;
                    case -40165511:
                        keyType = key.equals(StringDecoder.decode("")) ? 0 : -1;
                        break;
                    case 113104:
                        keyType = key.equals(StringDecoder.decode("")) ? 1 : -1;
                        break;
                    default:
                        keyType = -1;
                        break;
                }

                // Model rule: compares Build.MODEL with the feature value according to the
                // condition code.
                if (keyType == 0) {
                    // 机型
                    featureItem.getKey();
                    String value = featureItem.getValue();
                    String condition = featureItem.getCondition();
                    String model = Build.MODEL;
                    // Each condition switch starts type at the code its one non-ternary case
                    // keeps, so the model, ROM, SDK and count switches give the same code for a
                    // given condition string. In this block, codes 2, 3, 4, 5 and -1 all end in
                    // the else branch and fail the item.
                    int type = 2;
                    switch (condition.hashCode()) {
                        case -1295482945:
                            type = condition.equals(StringDecoder.decode("")) ? 1 : -1;
                            break;
                        case -567445985:
                            type = condition.equals(StringDecoder.decode("")) ? 0 : -1;
                            break;
                        case 3294:
                            type = condition.equals(StringDecoder.decode("")) ? 5 : -1;
                            break;
                        case 3449:
                            type = condition.equals(StringDecoder.decode("")) ? 3 : -1;
                            break;
                        case 3511:
                            type = condition.equals(StringDecoder.decode("")) ? 6 : -1;
                            break;
                        case 3318169:
                            if (!condition.equals(StringDecoder.decode(""))) {
                                type = -1;
                            }
                            break;
                        case 283601914:
                            type = condition.equals(StringDecoder.decode("")) ? 4 : -1;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    boolean matched;
                    // Code 0 is list membership, 1 is equality and 6 is inequality. Example: if
                    // the value splits into three parts and Build.MODEL equals the second part,
                    // code 0 matches. Code 1 fails unless the whole unsplit value equals the
                    // model.
                    if (type == 0) {
                        // String.split treats its argument as a regular expression, and it returns
                        // a one-element array when the separator does not occur.
                        String[] parts = value.split(StringDecoder.decode(""));
                        if (parts != null) {
                            List list = Arrays.asList(parts);
                            matched = list != null && list.contains(model);
                        } else {
                            matched = false;
                        }
                    } else if (type == 1) {
                        // TextUtils.equals treats two nulls as equal, and a null value against a
                        // non-null model as unequal.
                        matched = TextUtils.equals(value, model);
                    } else if (type == 6) {
                        matched = !TextUtils.equals(value, model);
                    } else {
                        matched = false;
                    }
                    if (!matched) {
                        return false;
                    }
                } else if (keyType == 1) {
                    // ROM
                    featureItem.getKey();
                    String value = featureItem.getValue();
                    String condition = featureItem.getCondition();
                    // Same condition codes as the model rule, but each value part is tested with
                    // RomCompat.matchesRom instead of being compared to a string.
                    int type = 2;
                    switch (condition.hashCode()) {
                        case -1295482945:
                            type = condition.equals(StringDecoder.decode("")) ? 1 : -1;
                            break;
                        case -567445985:
                            type = condition.equals(StringDecoder.decode("")) ? 0 : -1;
                            break;
                        case 3294:
                            type = condition.equals(StringDecoder.decode("")) ? 5 : -1;
                            break;
                        case 3449:
                            type = condition.equals(StringDecoder.decode("")) ? 3 : -1;
                            break;
                        case 3511:
                            type = condition.equals(StringDecoder.decode("")) ? 6 : -1;
                            break;
                        case 3318169:
                            if (!condition.equals(StringDecoder.decode(""))) {
                                type = -1;
                            }
                            break;
                        case 283601914:
                            type = condition.equals(StringDecoder.decode("")) ? 4 : -1;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    // Starts false, so codes other than 0, 1 and 6 fail the item.
                    boolean matched = false;
                    if (type == 0) {
                        String[] parts = value.split(StringDecoder.decode(""));
                        if (parts != null) {
                            List list = Arrays.asList(parts);
                            if (list != null) {
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    // One matching part is enough; the loop stops at the first.
                                    if (RomCompat.matchesRom((String) iterator.next())) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (type == 1) {
                        matched = RomCompat.matchesRom(value);
                    } else if (type == 6) {
                        matched = !RomCompat.matchesRom(value);
                    }
                    if (!matched) {
                        return false;
                    }
                } else if (keyType == 2) {
                    // SDK版本
                    featureItem.getKey();
                    String value = featureItem.getValue();
                    String condition = featureItem.getCondition();
                    int sdk = Build.VERSION.SDK_INT;
                    // Codes for numeric rules: 0 list contains, 1 equal as text, 2 less than, 3 at
                    // most, 4 greater than, 5 at least, 6 not equal; -1 fails.
                    int type = 6;
                    switch (condition.hashCode()) {
                        case -1295482945:
                            type = condition.equals(StringDecoder.decode("")) ? 1 : -1;
                            break;
                        case -567445985:
                            type = condition.equals(StringDecoder.decode("")) ? 0 : -1;
                            break;
                        case 3294:
                            type = condition.equals(StringDecoder.decode("")) ? 5 : -1;
                            break;
                        case 3449:
                            type = condition.equals(StringDecoder.decode("")) ? 3 : -1;
                            break;
                        case 3511:
                            if (!condition.equals(StringDecoder.decode(""))) {
                                type = -1;
                            }
                            break;
                        case 3318169:
                            type = condition.equals(StringDecoder.decode("")) ? 2 : -1;
                            break;
                        case 283601914:
                            type = condition.equals(StringDecoder.decode("")) ? 4 : -1;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    boolean matched;
                    // Example with SDK_INT 29 and value "28": code 4 (29 > 28) and code 5 match,
                    // codes 2 and 3 fail, code 6 matches, and code 1 compares the text "29" with
                    // "28" and fails.
                    switch (type) {
                        case 0: {
                            String[] parts = value.split(StringDecoder.decode(""));
                            if (parts != null) {
                                List list = Arrays.asList(parts);
                                matched = list != null && list.contains(String.valueOf(sdk));
                            } else {
                                matched = false;
                            }
                            break;
                        }
                        case 1:
                            matched = TextUtils.equals(value, String.valueOf(sdk));
                            break;
                        case 2:
                            // Integer.valueOf throws NumberFormatException on a null or
                            // non-numeric value. The exception leaves matchesFeatures and is
                            // caught in loadPermissions, which then posts the no-result runnable.
                            matched = sdk < Integer.valueOf(value).intValue();
                            break;
                        case 3:
                            matched = sdk <= Integer.valueOf(value).intValue();
                            break;
                        case 4:
                            matched = sdk > Integer.valueOf(value).intValue();
                            break;
                        case 5:
                            matched = sdk >= Integer.valueOf(value).intValue();
                            break;
                        case 6:
                            matched = sdk != Integer.valueOf(value).intValue();
                            break;
                        default:
                            matched = false;
                            break;
                    }
                    if (!matched) {
                        return false;
                    }
                } else if (keyType == 3) {
                    // 特征数
                    featureItem.getKey();
                    String value = featureItem.getValue();
                    String condition = featureItem.getCondition();
                    // The count comes from FeatureCountCache, using the context held by the
                    // AutoPermissionHelper instance, so that instance must already have a usable
                    // context.
                    int count = FeatureCountCache.getFeatureCount(AutoPermissionHelper.getInstance().getContext());
                    // Same condition codes and comparisons as the SDK rule, applied to the feature
                    // count.
                    int type = 6;
                    switch (condition.hashCode()) {
                        case -1295482945:
                            type = condition.equals(StringDecoder.decode("")) ? 1 : -1;
                            break;
                        case -567445985:
                            type = condition.equals(StringDecoder.decode("")) ? 0 : -1;
                            break;
                        case 3294:
                            type = condition.equals(StringDecoder.decode("")) ? 5 : -1;
                            break;
                        case 3449:
                            type = condition.equals(StringDecoder.decode("")) ? 3 : -1;
                            break;
                        case 3511:
                            if (!condition.equals(StringDecoder.decode(""))) {
                                type = -1;
                            }
                            break;
                        case 3318169:
                            type = condition.equals(StringDecoder.decode("")) ? 2 : -1;
                            break;
                        case 283601914:
                            type = condition.equals(StringDecoder.decode("")) ? 4 : -1;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    boolean matched;
                    // Example with count 3 and value "3": codes 1, 3 and 5 match, while codes 2, 4
                    // and 6 fail the item.
                    switch (type) {
                        case 0: {
                            String[] parts = value.split(StringDecoder.decode(""));
                            if (parts != null) {
                                List list = Arrays.asList(parts);
                                matched = list != null && list.contains(String.valueOf(count));
                            } else {
                                matched = false;
                            }
                            break;
                        }
                        case 1:
                            matched = TextUtils.equals(value, String.valueOf(count));
                            break;
                        case 2:
                            matched = count < Integer.valueOf(value).intValue();
                            break;
                        case 3:
                            matched = count <= Integer.valueOf(value).intValue();
                            break;
                        case 4:
                            matched = count > Integer.valueOf(value).intValue();
                            break;
                        case 5:
                            matched = count >= Integer.valueOf(value).intValue();
                            break;
                        case 6:
                            matched = count != Integer.valueOf(value).intValue();
                            break;
                        default:
                            matched = false;
                            break;
                    }
                    if (!matched) {
                        return false;
                    }
                }
            }
        }
        // Reached only when no recognized feature failed.
        return true;
    }
}
