/*
 * Builds analytics events for ad shows, clicks, closes and load steps, and uploads each one
 * through the shared third-party statistics holder. A lazily created singleton keeps the
 * application context. The public report methods fix the event type and call one private builder.
 * That builder merges ad fields, caller params, the user's city and the show and click counters
 * into a single JSON object. If the event type matches no case, the name stays empty and nothing
 * is uploaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {
    private Context context;

    private FunNetController eventReporter;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile AdReporter instance;

    /**
     * Keeps only the application context, so the singleton does not hold on to the caller's
     * Activity or Service.
     */
    private AdReporter(Context context) {
        this.context = context.getApplicationContext();
        this.eventReporter = new FunNetController(this.context);
    }

    /**
     * Only the context of the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static AdReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdReporter.class) {
                if (instance == null) {
                    instance = new AdReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Shared builder for show, click and close events. The ad id arrives as a string and is sent
     * as an int; the caller's userInfoParams map is written into when non-null.
     */
    private void reportEvent(String adId, String code, String positionName, int type, int eventType, SceneAdRequest adBean, Map<String, Object> params, Map<String, Object> userInfoParams) {
        String eventName = "";
        JSONObject jsonObject = new JSONObject();
        int id = -1;
        // A non-numeric or null id leaves the -1 default, so "abc" is sent as -1 rather than
        // failing the report.
        try {
            id = Integer.parseInt(adId);
        } catch (Exception e) {
        }
        try {
            jsonObject.put(StringDecoder.decode(""), id);
            jsonObject.put(StringDecoder.decode(""), code);
            jsonObject.put(StringDecoder.decode(""), eventType);
            jsonObject.put(StringDecoder.decode(""), positionName);
            // Types of zero or below are sent as an empty string; for example 2 becomes "2" and 0
            // becomes "".
            jsonObject.put(StringDecoder.decode(""), type > 0 ? String.valueOf(type) : "");
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(code, StringDecoder.decode("")) ? "" : ""));
            if (adBean != null) {
                jsonObject.put(StringDecoder.decode(""), adBean.getActivityEntrance());
                jsonObject.put(StringDecoder.decode(""), adBean.getActivitySource());
            }
            // Caller params are added after the fixed fields, so a caller key equal to a fixed key
            // replaces that field.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            if (userInfoParams == null) {
                userInfoParams = new HashMap<>();
            }

            // The city is taken from the logged-in user's info when present; otherwise a null city
            // is put into the user map.
            IUserService userService = ModuleService.getService(IUserService.class);
            WxUserLoginResult userLoginResult = userService.getWxUserInfo();
            String currentCity = null;
            if (userLoginResult != null) {
                currentCity = userLoginResult.getCurrentCity();
            }
            userInfoParams.put(StringDecoder.decode(""), currentCity);

            JSONObject userInfoJsonObject = new JSONObject(userInfoParams);
            jsonObject.put(StringDecoder.decode(""), userInfoJsonObject);

            // 展示次数
            ISdkConfigService mSdkConfigService = ModuleService.getService(ISdkConfigService.class);
            // Each counter is added only when positive, so an ad that was never shown or clicked
            // omits that field.
            int adShowTimes = mSdkConfigService.getAdShowTimes(context);
            if (adShowTimes > 0) {
                jsonObject.put(StringDecoder.decode(""), adShowTimes);
            }
            int adClickTimes = mSdkConfigService.getAdClickTimes(context);
            if (adClickTimes > 0) {
                jsonObject.put(StringDecoder.decode(""), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The public methods pass 0 for show, 1 for click and 3 for close; 2 and any other
        // unmapped value leave the name empty.
        switch (eventType) {
            case 0:
                eventName = StringDecoder.decode("");
                break;
            case 1:
                eventName = StringDecoder.decode("");
                break;
            case 3:
                eventName = StringDecoder.decode("");
                break;
            case 4:
                eventName = StringDecoder.decode("");
                break;
            case 5:
                eventName = StringDecoder.decode("");
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        // Flattens one nested object, which can come in through params: its entries move to the
        // top level and its key is removed. For example, {"a":1, K:{"b":2}} becomes {"a":1,"b":2}.
        JSONObject options = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (options != null) {
            jsonObject.remove(StringDecoder.decode(""));
            try {
                Iterator<String> keys = options.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonObject.put(key, options.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ThirdPartyStatisticsHolder.getInstance().execUpload(context, eventName, jsonObject);
    }

    /**
     * adBean must be non-null, because its id is read here before reportEvent is called.
     */
    public void reportShow(SceneAdRequest adBean, String code, String positionName, int type, Map<String, Object> params, Map<String, Object> userInfoParams) {
        reportEvent(adBean.getSceneAdIdInt(), code, positionName, type, 0, adBean, params, userInfoParams);
    }

    public void reportClick(SceneAdRequest adBean, String code, String positionName, int type, Map<String, Object> params, Map<String, Object> userInfoParams) {
        reportEvent(adBean.getSceneAdIdInt(), code, positionName, type, 1, adBean, params, userInfoParams);
    }

    /**
     * Passes no ad bean, so entrance and source are left out, and no user map, so reportEvent
     * creates a fresh one.
     */
    public void reportClose(String adId, String code, String positionName, int type, Map<String, Object> params) {
        reportEvent(adId, code, positionName, type, 3, null, params, null);
    }

    /**
     * Reports one step of an ad's load or show.
     */
    public void reportStep(int step, String innerAdName, String customAdName, String adType, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), step);
            jsonObject.put(StringDecoder.decode(""), innerAdName);
            jsonObject.put(StringDecoder.decode(""), customAdName);
            jsonObject.put(StringDecoder.decode(""), adType);
            // The error field is added only for a non-empty message, so successful steps carry no
            // error key.
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.put(StringDecoder.decode(""), errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uploads under one fixed event name, separate from the names chosen by reportEvent's
        // switch.
        ThirdPartyStatisticsHolder.getInstance().execUpload(context, StringDecoder.decode(""), jsonObject);
    }

    public void reportError(int plugId, String plugInfo, String adId, String errorCode, String errorMsg) {
        Objects.requireNonNull(eventReporter);
    }
}
