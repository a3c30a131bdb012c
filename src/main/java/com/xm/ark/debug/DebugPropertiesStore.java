/*
 * Keeps debug-only key/value pairs in a properties file on external storage, and acts only when
 * AdSdkCore reports debug mode and a permission, checked by a decoded name, is granted. Otherwise
 * reads return the caller's default and writes do nothing. Callers go through the lazily created
 * singleton. putValue makes sure the folder and file exist, then writeProperty reloads the whole
 * file, sets one entry and rewrites it. Every key gets the current product id appended, so one key
 * name holds separate values per product.
 */
package com.xm.ark.debug;

import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class DebugPropertiesStore{

    /**
     * volatile so that the double-checked locking in getInstance never hands out a
     * half-constructed object to another thread.
     */
    private static volatile DebugPropertiesStore instance = null;

    private String storageDir = Environment.getExternalStorageDirectory().toString() +
            StringDecoder.decode("");
    private String storageFile = storageDir+ File.separator + StringDecoder.decode("");

    private DebugPropertiesStore() {}

    /**
     * Loads the existing entries first so that storing one key keeps all the others. The output
     * stream is opened only after load has read the file, because FileOutputStream truncates it on
     * open. IOExceptions are swallowed silently.
     */
    private void writeProperty(String storageFile, String k, String v) {
        if (AdSdkCore.isDebug() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
            Properties props = new Properties();
            InputStream input = null;
            OutputStream output = null;
            try {
                input = new FileInputStream(storageFile);
                props.load(input);
                output = new FileOutputStream(storageFile);
                props.setProperty(k, v);
                props.store(output, StringDecoder.decode("")
                        + k + StringDecoder.decode(""));
            } catch (IOException io) {

            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    public static DebugPropertiesStore getInstance() {
        if (instance == null) {
            synchronized (DebugPropertiesStore.class) {
                if (instance == null) {
                    instance = new DebugPropertiesStore();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized together with getValue, so a read never overlaps the load-modify-store cycle.
     * mkdir creates only the last level of storageDir. A failure to create the file is ignored and
     * left to writeProperty's own handling.
     */
    public synchronized void putValue(String key, String value) {
        if (AdSdkCore.isDebug() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
            File storeFolder = new File(storageDir);
            if (!storeFolder.exists()) {
                storeFolder.mkdir();
            }
            File file = new File(storageFile);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException io) {

                }
            }
            // The stored key is key plus product id: for example, key "a" with product id "123" is
            // written as "a123", matching what getValue looks up.
            writeProperty(storageFile, key + AdSdkCore.getProductId(), value);
        }
    }

    /**
     * Returns defaultValue when debug mode is off, the permission is missing, or the file cannot
     * be opened or read. getProperty also falls back to defaultValue when the suffixed key is
     * absent.
     */
    public synchronized String getValue(String key, String defaultValue) {
        if (AdSdkCore.isDebug() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
            Properties props = new Properties();
            try (InputStream input = new FileInputStream(storageFile)){
                props.load(input);
                String str = props.getProperty(key + AdSdkCore.getProductId(), defaultValue);
                return str;
            } catch (Exception io) { }
        }
        return defaultValue;
    }
}
