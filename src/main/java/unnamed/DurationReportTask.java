/*
 * Builds a small JSON payload from a timestamp and a count, then sends it as one analytics event
 * through the tracker singleton when run. Both values are fixed in the constructor, so each
 * instance reports exactly what it was created with.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.sensorsdata.SensorsDataTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class DurationReportTask implements Runnable {

    /**
     * Milliseconds value; a negative value suppresses the report entirely.
     */
    private final long timestampMs;
    private final int eventCount;

    public DurationReportTask(long timestampMs, int eventCount) {
        this.timestampMs = timestampMs;
        this.eventCount = eventCount;
    }

    @Override
    public void run() {
        // Negative timestamps count as invalid, so nothing is built or tracked; for example -1
        // skips straight past the payload.
        if (timestampMs >= 0L) {
            JSONObject sensorsDataJsonObject = new JSONObject();
            try {
                sensorsDataJsonObject.put(StringDecoder.decode(""), timestampMs);
                sensorsDataJsonObject.put(StringDecoder.decode(""), eventCount);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                SensorsDataTracker.getInstance().track(
                        StringDecoder.decode(""),
                        sensorsDataJsonObject);
            } catch (JSONException e) {
                // A JSONException only drops this one event, and run still returns normally.
                e.printStackTrace();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
