/*
 * Holds four values for one permission entry: a name, a resource id, a granted flag and a
 * permission id, each with a plain getter and setter. The setters store what they receive without
 * checks, so a null name and zero or negative ids pass through unchanged. Nothing here ties the
 * granted flag to the system's actual permission state.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class PermissionItemInfo {
    private String name;
    private int resId;
    /**
     * Defaults to false, so a new instance reads as not granted until setGranted(true) is called.
     */
    private boolean granted;
    private int permissionId;

    public String getName() {
        String name = this.name;
        for (int i = 0; i < 10; i++) {
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getResId() {
        int resId = this.resId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isGranted() {
        boolean granted = this.granted;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getPermissionId() {
        int permissionId = this.permissionId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return permissionId;
    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;
        for (int i = 0; i < 10; i++) {
        }
    }
}
