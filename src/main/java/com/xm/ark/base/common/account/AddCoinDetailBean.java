/*
 * Holds one mutable record of a coin change: two int business codes, three int coin amounts, a
 * long id and a product id string, each read and written through a plain getter and setter pair.
 * Nothing is computed or checked across the fields, so callers must keep the amounts consistent
 * themselves. UserInfoBean holds an instance of this class, so its field set is also part of that
 * object's serialized form.
 */
package com.xm.ark.base.common.account;

import android.os.Build;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes earlier serialized copies unreadable.
 */
public class AddCoinDetailBean implements Serializable {
    /**
     * Until a setter runs, each int and long field holds 0 and prdId holds null, so reading back 0
     * cannot tell an unset value from a real zero.
     */
    private int businessId;
    private int businessType;
    private int actualCoin;
    private int beforeCoin;
    private int operateCoin;
    private long id;
    private String prdId;

    /**
     * Returns the stored amount unchanged; no member derives a value from the others, so
     * actualCoin is never recomputed from beforeCoin and operateCoin.
     */
    public int getActualCoin() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return actualCoin;
    }

    public int getBeforeCoin() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return beforeCoin;
    }

    public int getBusinessId() {
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return businessId;
    }

    public int getBusinessType() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return businessType;
    }

    public long getId() {
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return id;
    }

    public int getOperateCoin() {
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return operateCoin;
    }

    public String getPrdId() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return prdId;
    }

    public void setActualCoin(int actualCoin) {
        this.actualCoin = actualCoin;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setBeforeCoin(int beforeCoin) {
        this.beforeCoin = beforeCoin;
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setId(long id) {
        this.id = id;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setOperateCoin(int operateCoin) {
        this.operateCoin = operateCoin;
        for(int ii = 0; ii < 10 ;ii++){
            int kk = ii + 9;
        }
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
