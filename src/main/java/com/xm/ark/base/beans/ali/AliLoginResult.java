/*
 * Holds the Alipay user id that a successful sign-in hands to IAliCallback.onLoginSuccessful.
 */
package com.xm.ark.base.beans.ali;

public class AliLoginResult {

    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
