/*
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh.layout.constant); 1.x is not on Maven
 * Central (2.x moved to other packages). Written from the project's calls: how a header or footer moves; Translate
 * moves it with the content.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
