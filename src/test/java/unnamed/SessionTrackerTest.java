package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    @Test
    public void aTickWhileTheAppIsInTheBackgroundCountsNoTime() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SessionTracker tracker = new SessionTracker(Activity.class.getCanonicalName());
        tracker.onActivityStarted(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // the last screen stops: the session so far is reported and a new one waits for the next start
        tracker.onActivityStopped(activity, 0);

        SessionTracker.reportSession(tracker);
        assertEquals(0L, (long) ReflectionHelpers.getField(tracker, "elapsedMillis"));
    }
}
