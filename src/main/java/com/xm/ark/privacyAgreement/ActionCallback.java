/*
 * Callback that reports either a chosen action type or a cancellation.
 */
package com.xm.ark.privacyAgreement;

public interface ActionCallback {

    void onResult(int actionType);

    void onCancel();
}
