package com.xm.ark.content.base;

/**
 * A content plugin that reports its loading and error states to a listener.
 */
public interface IPluginWithViewState {

    void setLoading(IPluginViewState listener);
}
