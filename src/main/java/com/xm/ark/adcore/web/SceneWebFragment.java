package com.xm.ark.adcore.web;

/**
 * The SDK's web page as a tab of the app's main screen (MainViewModel gives it the tab's URL).
 */
public class SceneWebFragment extends BaseWebViewFragment {
}
