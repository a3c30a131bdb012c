/*
 * Contract for DeviceOperationManager callers: a finished flow, or a withdrawn cancellation.
 */
package com.xm.ark.deviceActivate.operation;

public interface OperationCallback {
    /**
     * 流程结束回调
     */
    void onOperationFinished(boolean activated);

    /**
     * 取消注销回调
     */
    void onOperationCancelled();
}
