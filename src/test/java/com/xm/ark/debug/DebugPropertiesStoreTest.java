/*
 * Checks that the debug property store's lookup gives back the caller's default for a key that was
 * never stored, inside Robolectric's Android environment.
 */
package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugPropertiesStoreTest {

    @Test
    public void keyNeverStoredGivesTheCallersDefault() {
        assertEquals("fallback", DebugPropertiesStore.getInstance().getValue("never.stored", "fallback"));
    }
}
