/*
 * Checks KvStore, a static wrapper over MMKV. Each primitive type, a string and a Parcelable
 * round-trip. Absent keys fall back to the passed or built-in default. Values written through
 * KvStore are visible to, and change with, an MMKV instance opened again in multi-process mode.
 */
package com.obraren.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KvStoreTest {

    @Before
    public void setUp() {
        // MMKV must be initialised with a context before any instance is used, so this runs before
        // each test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keepsEachTypeAndFallsBackToDefaults() {
        KvStore.putBoolean("flag", true);
        KvStore.putInt("count", 7);
        // 1234567890123 is above Integer.MAX_VALUE (2147483647), so reading it back intact shows
        // the value is not cut to 32 bits.
        KvStore.putLong("time", 1234567890123L);
        KvStore.putFloat("ratio", 0.5f);
        KvStore.putDouble("ecpm", 12.75d);
        KvStore.putString("name", "theme");
        KvStore.putParcelable("point", new Point(3, 4));

        assertTrue(KvStore.getBoolean("flag"));
        assertEquals(7, KvStore.getInt("count", 0));
        assertEquals(1234567890123L, KvStore.getLong("time"));
        assertEquals(0.5f, KvStore.getFloat("ratio", 0f), 0f);
        assertEquals(12.75d, KvStore.getDouble("ecpm", 0d), 0d);
        assertEquals("theme", KvStore.getString("name", null));
        assertEquals(new Point(3, 4), KvStore.getParcelable("point", Point.class));

        // For missing keys, the one-argument getters answer false and 0L, the others return the
        // default they are passed, and getParcelable gives null.
        assertFalse(KvStore.getBoolean("missing"));
        assertEquals(-1, KvStore.getInt("missing", -1));
        assertEquals(0L, KvStore.getLong("missing"));
        assertEquals(1.5d, KvStore.getDouble("missing", 1.5d), 0d);
        assertNull(KvStore.getParcelable("missing", Point.class));
    }

    @Test
    public void valuesReachAStoreOpenedAgain() {
        KvStore.putString("city", "hangzhou");
        KvStore.putInt("count", 9);
        // Reopening the store by ID and reading city and count shows that KvStore writes to this
        // same store. Encoding 10 here and then reading it through KvStore shows the link works
        // both ways.
        MMKV again = MMKV.mmkvWithID("", MMKV.MULTI_PROCESS_MODE);
        assertEquals("hangzhou", again.decodeString("city", null));
        assertEquals(9, again.decodeInt("count", 0));
        again.encode("count", 10);
        assertEquals(10, KvStore.getInt("count", 0));
    }
}
