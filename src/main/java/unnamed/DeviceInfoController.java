/*
 * Builds a bid-style request describing one ad slot, the host app and the device, turns it into
 * JSON and posts it through a secured request builder. One instance is shared, reached through
 * getInstance, and the holder class creates it on first access. postDeviceInfo fills the nested
 * request objects in order: the impression with video size and tag id, then app identity, then
 * device details with a network code and identifiers, then the buyer extension. Replies reach the
 * caller's listener through success and failure wrappers. If JSON conversion fails, the request is
 * dropped and the listener is never called.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoController extends BaseNetController {

    /**
     * Hands the application object from AdSdkCore to the base controller constructor.
     */
    DeviceInfoController() {
        super(AdSdkCore.getApplication());
    }

    public static DeviceInfoController getInstance() {
        DeviceInfoController controller = InstanceHolder.instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return controller;
    }

    /**
     * The JVM runs this nested class's initialiser only once, on the first getInstance call, so
     * even concurrent first calls get the same controller.
     */
    private static class InstanceHolder {
        private static final DeviceInfoController instance = new DeviceInfoController();
    }

    @Override
    protected String getFunName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return null;
    }

    /**
     * appId goes into the app block, adId becomes the impression tag, buyerId goes into the
     * request extension, and listener receives the outcome.
     */
    public final void postDeviceInfo(String appId, String adId, String buyerId,
                                     ICommonRequestListener<DeviceInfoResponse> listener) {
        BidRequest bidRequest = new BidRequest();

        BidRequest.Imp imp = new BidRequest.Imp();
        imp.bidFloorCurrency = StringDecoder.decode("");

        // The video size is taken from the app screen height and width.
        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = adId;

        // Each request carries exactly one impression, in a one-element list.
        ArrayList<BidRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        bidRequest.imps = impList;

        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = Machine.getUserAgentWeb();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();

        // Maps the network type to a numeric code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6, and any
        // other type 0. For example, a phone on Wi-Fi sends connectionType 2.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }

        // The advertisingId field is filled with the IMEI value returned by Machine.
        device.advertisingId = Machine.getIMEI(AdSdkCore.getApplication());
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode("");
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode("");
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode("");
        device.language = StringDecoder.decode("");

        // The device extension carries the OAID from the SDK core's device ids and the Android ID.
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AdSdkCore.getDeviceIds().getOaid();
        deviceExt.androidId = NetSeverUtils.getAndroidId(AdSdkCore.getApplication());
        device.ext = deviceExt;
        bidRequest.device = device;

        BidRequest.SdkExt sdkExt = new BidRequest.SdkExt();
        sdkExt.buyerId = buyerId;
        bidRequest.ext = sdkExt;

        // The URL is built from the third host plus two decoded parts.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(),
                StringDecoder.decode(""), StringDecoder.decode(""));

        // fastjson serialises the request objects, and the string is re-parsed into an org.json
        // JSONObject for the builder's Json call. A JSONException here is swallowed, so the
        // listener hears nothing.
        try {
            JSONObject sendObject = new JSONObject(JSON.toJSONString(bidRequest));
            // Success results go through SuccessCallback and failures through ErrorForwarder, both
            // wrapping the same listener.
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(sendObject)
                    .Method(1)
                    .Success(new SuccessCallback(listener))
                    .Fail(new ErrorForwarder(listener))
                    .build()
                    .request();
        } catch (JSONException ignore) {
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }
}
