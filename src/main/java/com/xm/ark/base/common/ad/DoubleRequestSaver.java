package com.xm.ark.base.common.ad;

/**
 * Holds the double request of the winning dialog about to open.
 */
public final class DoubleRequestSaver {

    private static IGeneralDialogDoubleRequest sRequest;

    private DoubleRequestSaver() {
    }

    public static void save(IGeneralDialogDoubleRequest request) {
        sRequest = request;
    }

    public static IGeneralDialogDoubleRequest peek() {
        return sRequest;
    }
}
