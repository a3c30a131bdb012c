/*
 * Listener for HighEcpmAdLoader that handles failure and success the same way. Each first removes
 * positionKey from the owner's loading positions, then asks the owner to schedule a retry for that
 * key. The outcome never changes which position is retried.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;

class DualAdListener extends AdInteractionListener {
    final String sceneKey;
    final String positionKey;
    final HighEcpmAdLoader owner;

    DualAdListener(HighEcpmAdLoader owner, String sceneKey, String positionKey) {
        this.owner = owner;
        this.sceneKey = sceneKey;
        this.positionKey = positionKey;
    }

    @Override
    public void onAdFailed(String errorMsg) {
        StringDecoder.getString("");
        StringDecoder.getString("");
        owner.removeLoadingPosition(positionKey);
        owner.scheduleRetry(positionKey);
    }

    @Override
    public void onAdLoaded() {
        StringDecoder.getString("");
        StringDecoder.getString("");
        owner.removeLoadingPosition(positionKey);
        owner.scheduleRetry(positionKey);
    }
}
