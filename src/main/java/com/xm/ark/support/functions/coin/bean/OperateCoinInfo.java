package com.xm.ark.support.functions.coin.bean;

/**
 * The reply to adding or subtracting coins (CoinProvider): the coins actually booked come from the reply's statistics.
 */
public class OperateCoinInfo {

    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
