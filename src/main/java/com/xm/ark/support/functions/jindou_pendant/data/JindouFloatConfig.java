package com.xm.ark.support.functions.jindou_pendant.data;

/**
 * The gold-bean reward that the server grants after a transition video (VideoAdTransitionController).
 */
public class JindouFloatConfig {

    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
