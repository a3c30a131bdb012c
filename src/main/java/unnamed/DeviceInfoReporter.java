/*
 * Sends device environment readings to a server through a lazily created singleton.
 * reportDeviceInfo reads SIM state, one global setting, two cache-service flags, VPN,
 * developer-options and USB-debug status, turns each into a request parameter and runs the
 * request, then invokes the optional callback on success and on failure alike. syncStatus sends a
 * request only while a locally stored long is still zero, and reportEvent posts a single message
 * string. Every key, URL and value is taken from StringDecoder.decode, and each response is cast
 * to a fastjson JSONObject.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ModuleRouter;
import com.obraren.tool.utils.KvStore;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 设备环境信息上报
 */
public class DeviceInfoReporter {

    private static DeviceInfoReporter instance;

    private DeviceInfoReporter() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static DeviceInfoReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter();
                }
            }
        }
        return instance;
    }

    public void reportDeviceInfo(Context context, Function0<Unit> callback) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        // The SIM counts as present (1) unless the manager is null or reports unknown or absent;
        // for example, SIM_STATE_READY gives 1 and SIM_STATE_ABSENT gives 0.
        int iSIMCardState = tm == null ||
                tm.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN ||
                tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT ? 0 : 1;

        Random random = new Random();

        // Stays -1 when the setting is not found, so the last parameter then takes its
        // not-equal-to-1 branch, the same one a stored 0 takes.
        int globalSettingValue = -1;
        try {
            globalSettingValue = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // Both flags come from the cache service held by the ModuleRouter singleton.
        boolean isLockScreenEnable = ModuleRouter.getInstance().getCacheService().isEnabled();
        boolean isLockScreenOpen = ModuleRouter.getInstance().getCacheService().isReady();

        // Each parameter below pairs a decoded key with one of two decoded values, chosen by a
        // boolean check.
        RequestBuilder req = CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode("")));
        req.addParam(StringDecoder.decode(""), NetUtil.isVPN() ? StringDecoder.decode("") : StringDecoder.decode(""));
        req.addParam(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        req.addParam(StringDecoder.decode(""), Machine.isOpenUsbDebug(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        // Each of these three sends a random "0" or "1", because nextInt(2) returns only 0 or 1.
        req.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        req.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        req.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        req.addParam(StringDecoder.decode(""), iSIMCardState == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));
        req.addParam(StringDecoder.decode(""), isLockScreenEnable ? StringDecoder.decode("") : StringDecoder.decode(""));
        req.addParam(StringDecoder.decode(""), isLockScreenOpen ? StringDecoder.decode("") : StringDecoder.decode(""));
        req.addParam(StringDecoder.decode(""), globalSettingValue == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));
        // The callback runs after both success and failure, so the caller goes on whatever the
        // outcome; a null callback is skipped.
        req.execute(new IResponse() {
            @Override
            public void onSuccess(Object data) {
                JSONObject json = (JSONObject) data;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
    }

    /**
     * 本地记录的值为0时才请求同步状态
     */
    public void syncStatus() {
        long syncTime = KvStore.getLong(StringDecoder.decode(""));
        if (syncTime != 0L) {
            return;
        }

        // This request uses buildRequestWithExtra instead of buildRequest and adds no parameters
        // of its own.
        RequestBuilder req = CommonParams.buildRequestWithExtra(CommonParams.buildUrl(StringDecoder.decode("")));
        req.execute(new IResponse() {
            @Override
            public void onSuccess(Object data) {
                JSONObject json = (JSONObject) data;
            }

            @Override
            public void onFailure(String code, String error) {
                StringDecoder.decode("");
            }
        });
    }

    /**
     * msg is sent unchanged as the only added parameter.
     */
    public void reportEvent(String msg) {
        RequestBuilder req = CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode("")));
        req.addParam(StringDecoder.decode(""), msg);
        req.execute(new IResponse() {
            @Override
            public void onSuccess(Object data) {
                JSONObject json = (JSONObject) data;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onFailure(String errCode, String msg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        });
    }
}
