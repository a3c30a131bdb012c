package com.xm.ark.content.base;

/**
 * Loading and error states of a content plugin's page (0 shows the state, any other value hides it).
 */
public interface IPluginViewState {

    void changeLoading(int state);

    void changeError(int state);
}
