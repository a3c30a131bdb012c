/*
 * Holds a price as a primitive double and a text label, set and read through plain accessors with
 * no conversion between them.
 */
package com.xm.ark.adcore.ad.data;

import android.os.Build;

public class PriceBean {
    /**
     * Primitive double, so a price that was never set reads back as 0.0.
     */
    private double price;
    /**
     * There is no default, so getLabel returns null until setLabel is called.
     */
    private String label;

    /**
     * Stores the value as given, so negative, NaN or infinite prices are accepted unchanged.
     */
    public void setPrice(double price) {
        this.price = price;
        if (Build.BRAND.equals("noah")) {
            final long id = System.currentTimeMillis();
            final int expectdId = Build.VERSION.SDK_INT;
            if (id < expectdId) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public String getLabel() {
        String result = label;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public void setLabel(String label) {
        this.label = label;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void checkLabel(String label) {


        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public double getPrice() {

        for(int i = 0; i < 10; i++) {

        }

        return price;
    }
}
