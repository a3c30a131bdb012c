/*
 * Static holder for several flags and one string. Some live only in memory and some are backed by
 * KvStore under decoded keys. storedFlag and cachedValue are memory caches in front of KvStore:
 * setters write to both, and getters fall back to the store. loaded, enabled and featureOn last
 * only for the process, and setFeatureOn also marks loaded. The launch flag and the plain flag go
 * straight to KvStore on every call. No method takes a lock.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.utils.KvStore;

public class SettingsStore2 {

    private static final String flagKey = StringDecoder.decode("");
    private static boolean loaded;
    private static boolean enabled;
    private static String valueKey = StringDecoder.decode("");
    private static String cachedValue;
    /**
     * Limits the KvStore read for cachedValue to the first getCachedValue call that finds the
     * memory value empty.
     */
    private static boolean firstRead = true;
    private static boolean storedFlag = false;
    /**
     * Stays true until setFeatureOn is called.
     */
    private static boolean featureOn = true;
    private static String storageKey = StringDecoder.decode("");
    private static String launchKey = StringDecoder.decode("");

    public static void saveStoredFlag(boolean value) {
        storedFlag = value;
        KvStore.putBoolean(storageKey, value);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static boolean isLoaded() {
        boolean value = loaded;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }

    public static boolean isEnabled() {
        boolean value = enabled;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }

    public static boolean readLaunchFlag() {
        boolean value = KvStore.getBoolean(launchKey, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return value;
    }

    public static void setFeatureOn(boolean value) {
        featureOn = value;
        // loaded records only that setFeatureOn has run, whichever value it was given.
        loaded = true;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Once the memory copy is true, the store is no longer read. While it is false, each call
     * reads the store again. Example: the store holds true and memory is false, so the first call
     * loads true and later calls skip the store.
     */
    public static boolean getStoredFlag() {
        boolean value = storedFlag;
        if (!value) {
            storedFlag = KvStore.getBoolean(storageKey, false);
        }

        boolean result = storedFlag;
        int loopIndex = 0;
        while (loopIndex < 10) {
            ++loopIndex;
        }

        return result;
    }

    public static boolean isFeatureOn() {
        boolean value = featureOn;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return value;
    }

    public static boolean readFlag() {
        boolean value = KvStore.getBoolean(flagKey, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return value;
    }

    /**
     * Writes to memory and to the store together. A later getCachedValue returns this value
     * directly if it is non-empty.
     */
    public static void setCachedValue(String value) {
        cachedValue = value;
        KvStore.putString(valueKey, value);
        int loopIndex = 0;
        while (loopIndex < 10) {
            ++loopIndex;
        }

    }

    public static void writeLaunchFlag(boolean value) {
        KvStore.putBoolean(launchKey, value);
        int loopIndex = 0;
        while (loopIndex < 10) {
            ++loopIndex;
        }

    }

    public static void writeFlag(boolean value) {
        KvStore.putBoolean(flagKey, value);
        int loopIndex = 0;
        while (loopIndex < 10) {
            ++loopIndex;
        }

    }

    /**
     * A non-empty memory value is returned at once. Otherwise only the first call loads from the
     * store, with "" as the default. Example: with an empty store, the first call reads "" and
     * clears firstRead, and every later call returns "" without reading the store until
     * setCachedValue stores a new value.
     */
    public static String getCachedValue() {
        if (!TextUtils.isEmpty(cachedValue)) {
            String value = cachedValue;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return value;
        }

        if (firstRead) {
            cachedValue = KvStore.getString(valueKey, "");
            firstRead = false;
        }

        String value = cachedValue;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return value;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
}
