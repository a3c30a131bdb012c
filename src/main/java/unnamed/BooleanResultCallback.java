/*
 * Turns a network answer into the next startup step. A true response records a tracking event and
 * then asks StartupFlow for IMEI permission. A false response or a failure records an event and
 * goes straight to device activation.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.network.response.IResponse;

/**
 * 响应回调类
 *
 */
class BooleanResultCallback implements IResponse {

    final StartupFlow listener;

    BooleanResultCallback(StartupFlow listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
        listener.activateDevice();
    }

    @Override
    public void onSuccess(Object response) {
        // The cast unboxes the response, so a null or non-Boolean response throws instead of
        // choosing a path.
        boolean shouldRequest = (boolean) response;
        if(shouldRequest){
            StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
            listener.requestImeiPermission();
        } else {
            StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""));
            listener.activateDevice();
        }
    }
}
