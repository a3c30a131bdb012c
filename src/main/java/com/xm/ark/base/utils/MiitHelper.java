package com.xm.ark.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the MSA device id SDK for the OAID and hands the answer to an {@link AppIdsUpdater}.
 */
public class MiitHelper {

    /** The MSA SDK's code for a device that does not support the ids. */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
            String oaid = supplier == null ? null : supplier.getOAID();
            if (isSupport && !TextUtils.isEmpty(oaid)) {
                updater.OnOAIDAvalid(oaid);
            } else {
                updater.OnError(DEVICE_NOT_SUPPORTED);
            }
        });
    }

    public interface AppIdsUpdater {
        void OnError(int errCode);

        void OnOAIDAvalid(@NonNull String oaid);
    }
}
