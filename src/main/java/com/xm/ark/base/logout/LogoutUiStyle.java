package com.xm.ark.base.logout;

/** How the account-cancellation pages look: the plain pages, or those that say the user's data is cleared. */
public enum LogoutUiStyle {
    Normal,
    InfoClear
}
