package com.xm.ark.adcore.web;

/**
 * The web screen of style 1 (WebPageLauncher): the same screen on a see-through page, as its manifest theme gives it.
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
