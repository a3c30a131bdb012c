/*
 * Holds a reward result that Gson fills from JSON. Each SerializedName annotation maps one JSON
 * key onto the private field below it, and each getter returns its field unchanged.
 */
package com.xm.ark.adcore.web.net;

import com.google.gson.annotations.SerializedName;
import com.xm.ark.base.net.BaseModel;

public class Award extends BaseModel {

    @SerializedName(value = "awardCoin")
    private int awardCoin;

    @SerializedName(value = "coinName")
    private String coinName;

    @SerializedName(value = "result")
    private String result;

    /**
     * Keys missing from the JSON leave their fields at Java defaults: false here, 0 for awardCoin
     * and null for both strings.
     */
    @SerializedName(value = "awardMoreThanLimit")
    private boolean awardMoreThanLimit;
    public int getAwardCoin() {
        int awardCoin = this.awardCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return awardCoin;
    }

    public String getCoinName() {
        String coinName = this.coinName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return coinName;
    }

    public String getResult() {
        String result = this.result;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    public boolean isAwardMoreThanLimit() {
        boolean awardMoreThanLimit = this.awardMoreThanLimit;
        for (int i = 0; i < 10; i++) {}
        return awardMoreThanLimit;
    }
}
