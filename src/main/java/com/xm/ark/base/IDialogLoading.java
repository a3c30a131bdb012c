package com.xm.ark.base;

/**
 * A screen that shows a loading dialog while it waits.
 */
public interface IDialogLoading {

    void showDialog();

    void hideDialog();
}
