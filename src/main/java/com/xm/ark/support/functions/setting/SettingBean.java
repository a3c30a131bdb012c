package com.xm.ark.support.functions.setting;

/**
 * The settings page's options (FunctionEntrance.launchSettingActivity); the page is a web page and reads none of them.
 */
public class SettingBean {
}
