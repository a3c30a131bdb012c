/*
 * Serializable data holder for a withdrawal result: a remaining coin count, an extractable money
 * amount and a message, each read and written through a plain getter and setter pair.
 */
package com.xm.ark.support.functions.withdraw.data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implementing Serializable lets a whole instance go through Java serialization, such as an Intent
 * extra, without copying its fields by hand.
 */
public class WithdrawBean implements Serializable {

    /**
     * 剩余金币数
     */
    private int  remainderCoin;
    /**
     * BigDecimal keeps money amounts as exact decimal digits, so 0.10 stays 0.10 rather than a
     * binary fraction. It is null until setExtractableMoney is called.
     */
    private BigDecimal  extractableMoney;
    /**
     * Free-form message, null until setMsg is called.
     */
    private String msg;

    public BigDecimal getExtractableMoney() {
        BigDecimal extractableMoney = this.extractableMoney;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return extractableMoney;
    }

    public String getMsg() {
        String msg = this.msg;
        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
        return msg;
    }


    /**
     * Returns 0 when setRemainderCoin was never called, since 0 is the int default.
     */
    public int getRemainderCoin() {
        int remainderCoin = this.remainderCoin;
        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
        return remainderCoin;
    }


    public void setExtractableMoney(BigDecimal extractableMoney) {
        this.extractableMoney = extractableMoney;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
    }



    public void setMsg(String msg) {
        this.msg = msg;
        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
    }


    public void setRemainderCoin(int remainderCoin) {
        this.remainderCoin = remainderCoin;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }
}
