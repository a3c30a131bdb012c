package com.xm.ark.adcore.core.launch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchDispatcherTest {

    /**
     * The dispatcher finds no outside handler (their class names are hidden) and hands the action to the chain. The
     * handlers' action types are hidden (""), and each takes only a non-empty type equal to its own: an action of the
     * empty type, of any named type, or no JSON at all runs through every handler to the fallback.
     */
    @Test
    public void anActionNoHandlerTakesReachesTheFallback() {
        String[] actions = {"{\"\":\"\",\"param\":{}}", "{\"\":\"web\"}", "not json"};
        for (String action : actions) {
            LaunchDispatcher.dispatchLaunch(RuntimeEnvironment.getApplication(), action);
        }
        assertEquals(actions.length, ShadowLog.getLogsForTag("FallbackHandler").size());
        assertEquals("no handler for launch action: not json", ShadowLog.getLogsForTag("FallbackHandler").get(2).msg);
    }
}
