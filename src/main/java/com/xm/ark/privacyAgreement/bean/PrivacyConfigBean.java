package com.xm.ark.privacyAgreement.bean;

/**
 * One entry of the privacy configuration asset: the text shown for an app category.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
