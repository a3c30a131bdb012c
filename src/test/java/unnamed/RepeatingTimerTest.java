/*
 * Checks that a RepeatingTimer scheduled after a first timer has already run does not fire after
 * its 1000 ms delay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepeatingTimerTest {

    @Test
    public void onceTheFirstRunIsDoneALaterTimerWaitsItsFullDelay() {
        List<String> runs = new ArrayList<>();
        // Delay 1000 ms and period 5000 ms, so the next run of this task would not come before
        // 6000 ms.
        new RepeatingTimer().schedule(() -> runs.add("first"), 1000, 5000);
        // Advances the main looper's clock by 1000 ms, the first timer's delay; it runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        new RepeatingTimer().schedule(() -> runs.add("later"), 1000, 5000);
        // At 2000 ms in all, neither the second task nor a repeat of the first has run, as the
        // assertion shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals("[first]", runs.toString());
    }
}
