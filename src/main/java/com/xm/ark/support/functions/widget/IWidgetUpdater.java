package com.xm.ark.support.functions.widget;

/**
 * Hands the widget new data and refreshes it.
 */
public interface IWidgetUpdater {
    void updateWidget(Object data);
}
