package com.xm.ark.adcore.logout;

/**
 * Work the app does before the account-cancellation hint shows.
 */
public interface IBeforeLogoutHint {

    void run();
}
