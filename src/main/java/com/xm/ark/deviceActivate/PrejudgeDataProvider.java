package com.xm.ark.deviceActivate;

/**
 * The prejudge tag sent with the activation; nothing in this build sets one, so none is sent.
 */
public final class PrejudgeDataProvider {

    private static final PrejudgeDataProvider INSTANCE = new PrejudgeDataProvider();

    public static PrejudgeDataProvider getInstance() {
        return INSTANCE;
    }

    public String getPrejudgeTag() {
        return null;
    }
}
