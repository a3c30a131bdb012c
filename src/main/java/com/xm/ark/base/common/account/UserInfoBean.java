/*
 * Collects a user's account state in one Serializable object: a BigDecimal balance, a CoinBean of
 * coin counters, an AddCoinDetailBean describing a coin change, and several int and long award and
 * flag values. Every member is a plain getter or setter and nothing is computed. The two nested
 * beans are stored and returned by reference, so changing one obtained from a getter changes the
 * one held here. Because the nested beans are also Serializable, serializing this object writes
 * them along with it.
 */
package com.xm.ark.base.common.account;

import android.os.Build;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * BigDecimal is Serializable as well; with no declared serialVersionUID here or in the nested
 * beans, a field change in any of them breaks reading older serialized copies.
 */
public class UserInfoBean implements Serializable {
    private AddCoinDetailBean userCoinDetail;
    /**
     * Null until setBalance runs, unlike the int fields, which default to 0, so callers doing
     * arithmetic on it must check for null first.
     */
    private BigDecimal balance;
    private CoinBean userCoin;
    private int coinRate;
    private int awardCoin;
    private int doubleBusinessType;
    /**
     * Stored as an int rather than a boolean, so any value may be set; nothing in this class maps
     * it to true or false.
     */
    private int isNewUser;
    private int newUserCoin;
    /**
     * Has a getter, getAwarDtime, but no setter in this class, so it stays 0 unless it is filled
     * by other means such as deserialization.
     */
    private long awarDtime;

    public long getAwarDtime() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return awarDtime;
    }

    public int getAwardCoin() {
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return awardCoin;
    }

    public BigDecimal getBalance() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return balance;
    }

    public int getCoinRate() {
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return coinRate;
    }

    public int getDoubleBusinessType() {
        for(int ii = 0; ii < 10 ;ii++){
            int kk = ii + 9;
        }
        return doubleBusinessType;
    }

    public int getIsNewUser() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return isNewUser;
    }

    public int getNewUserCoin() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return newUserCoin;
    }

    public CoinBean getUserCoin() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return userCoin;
    }

    public AddCoinDetailBean getUserCoinDetail() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return userCoinDetail;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setBalance(BigDecimal balanceBean) {
        this.balance = balanceBean;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public void setCoinRate(int coinRate) {
        this.coinRate = coinRate;
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setDoubleBusinessType(int doubleBusinessType) {
        this.doubleBusinessType = doubleBusinessType;
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setNewUserCoin(int newUserCoin) {
        this.newUserCoin = newUserCoin;
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public void setUserCoinDetail(AddCoinDetailBean coinDetailBean) {
        this.userCoinDetail = coinDetailBean;
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }
}
