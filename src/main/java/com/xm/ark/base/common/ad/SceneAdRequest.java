/*
 * Extends SceneAdPath with a fixed ad product id, so one object carries both the id and the
 * entrance and source labels.
 */
package com.xm.ark.base.common.ad;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;

/**
 * 广告请求参数
 */
public class SceneAdRequest extends SceneAdPath {

    private final String adProductId;

    /**
     * Calls the no-argument SceneAdPath constructor implicitly, so the labels keep the values it
     * assigns until a setter changes them.
     */
    public SceneAdRequest(String adId) {
        this.adProductId = adId;
    }

    public SceneAdRequest(String adId, SceneAdPath adPath) {
        this.adProductId = adId;
        setAdPath(adPath);
    }

    /**
     * Copies only the labels from baseAdRequest, not its product id; baseAdRequest must not be
     * null, unlike the adPath argument that setAdPath accepts.
     */
    public SceneAdRequest(String adId, SceneAdRequest baseAdRequest) {
        this(adId);
        setActivityEntrance(baseAdRequest.getActivityEntrance());
        setActivitySource(baseAdRequest.getActivitySource());
    }

    public String getAdProductId() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return adProductId;
    }

    /**
     * Returns the same string as getAdProductId; no conversion to int takes place.
     */
    public String getSceneAdIdInt() {
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return adProductId;
    }

    public void setAdPath(SceneAdPath adPath) {
        // A null adPath leaves both labels unchanged instead of resetting them to DEFAULT_VALUE.
        if (adPath != null) {
            setActivityEntrance(adPath.getActivityEntrance());
            setActivitySource(adPath.getActivitySource());
        }
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @NonNull
    @Override
    public String toString() {
        String adRequstInfo = super.toString();
        String adRequest = StringDecoder.decode("") + adProductId + StringDecoder.decode("") + adRequstInfo;
        return adRequest;
    }
}
