/*
 * Supplies app identity values to the statistics layer as an ARouter-routed provider, reading each
 * value from the BucketManager singleton. createStatistics collects these getters into one JSON
 * object. getBidId alone reshapes its value, returning either the second part of a parsed pair or
 * the raw id with a dash appended.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.BucketManager;
import com.quavafen.callshow.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter resolves this provider by this path.
 */
@Route(path = "/toolstatistics/statistics")
public class StatisticsProvider implements AdProviderInfo {

    @Override
    public void init(Context context) {}

    @Override
    public String getAppName() {
        String appName = BucketManager.getInstance().getAppName();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return appName;
    }

    @Override
    public String getAppVersion() {
        String appVersion = BucketManager.getInstance().getAppVersion();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return appVersion;
    }

    @Override
    public String getAppChannel() {
        String appChannel = BucketManager.getInstance().getAppChannel();
        for (int i = 0; i < 10; i++) {}
        return appChannel;
    }

    @Override
    public String getBidId() {
        // The first flag of PairUtil's parse result decides which form is returned.
        boolean hasPair = PairUtil.parse(BucketManager.getInstance().getBidId()).getFirst();
        BucketManager.getInstance().getBidId();
        String second = PairUtil.parse(BucketManager.getInstance().getBidId()).getSecond();
        if (hasPair) {
            // Trace: a parse result of (true, x) returns x as is.
            String pairSecond = PairUtil.parse(BucketManager.getInstance().getBidId()).getSecond();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return pairSecond;
        }
        BucketManager.getInstance().getBidId();
        BucketManager.getInstance().getBidId();
        // Otherwise the raw id gets a dash appended, e.g. "abc" becomes "abc-".
        String bidId = BucketManager.getInstance().getBidId() + "-";
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return bidId;
    }

    @Override
    public String getSourceName() {
        String sourceName = BucketManager.getInstance().getSourceName();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceName;
    }

    @Override
    public String getAppId() {
        String appId = BucketManager.getInstance().getAppId();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return appId;
    }

    @Override
    public String getPositionName() {
        String positionName = BucketManager.getInstance().getPositionName();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return positionName;
    }

    /** The product configures no sensors identity or servers of its own. */
    @Override
    public String getAppIdentifier() {
        return BucketManager.getInstance().getProductId();
    }

    @Override
    public String getSensorsServerUrl() {
        // Empty strings for both server URLs.
        return "";
    }

    @Override
    public String getTestSensorsServerUrl() {
        return "";
    }

    /**
     * The app's identity as one statistics object.
     */
    public JSONObject createStatistics() {
        // Keys appear in the order put; with Android's JSONObject, putting a null value removes
        // the key, so any getter that returns null leaves its key out.
        JSONObject statistics = new JSONObject();
        try {
            statistics.put("appId", getAppId());
            statistics.put("appName", getAppName());
            statistics.put("appVersion", getAppVersion());
            statistics.put("appChannel", getAppChannel());
            statistics.put("bidId", getBidId());
            statistics.put("sourceName", getSourceName());
            statistics.put("positionName", getPositionName());
        } catch (JSONException e) {
            // If a put fails, the object built so far is still returned.
            e.printStackTrace();
        }
        return statistics;
    }
}
