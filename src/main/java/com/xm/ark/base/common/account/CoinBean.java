/*
 * Holds three int coin counters for a user, set and read through plain accessors with no checks or
 * derived values, and is nested inside UserInfoBean as its userCoin field.
 */
package com.xm.ark.base.common.account;

import android.os.Build;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing the fields changes the derived id
 * and breaks reading older serialized copies.
 */
public class CoinBean implements Serializable {
    /**
     * All three counters default to 0 until set, and the setters accept any int, including
     * negatives.
     */
    private int coin;
    private int todayCoin;
    private int totalAdd;

    public int getCoin() {
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return coin;
    }

    public int getTodayCoin() {
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return todayCoin;
    }

    public int getTotalAdd() {
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return totalAdd;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTotalAdd(int totalAdd) {
        this.totalAdd = totalAdd;
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
