/*
 * Exercises the crash capture. Installing it puts a CrashHandler in place as the default
 * uncaught-exception handler, and turning the collection preference off must restore whichever
 * handler was there before, even after garbage collections. Other tests check two things: a report
 * file left in the files directory is handled and deleted by reportToUser, and saving a crash adds
 * exactly one file to the listed reports.
 */
package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.obraren.tool.statistics.internal.crashreport.CrashHandler;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileWriter;
import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class CrashReportSetupTest {

    @Test
    public void turningCollectionOffAfterAGarbageCollectionRestoresTheEarlierHandler() {
        Application app = RuntimeEnvironment.getApplication();
        // The process-wide default handler is saved so the finally block can restore it; otherwise
        // later tests in the same JVM would run with CrashHandler or the lambda installed.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler earlier = (thread, e) -> { };
        try {
            Thread.setDefaultUncaughtExceptionHandler(earlier);
            CrashReportSetup.install(app);
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

            // A fresh object held only weakly is cleared once a collection has really run; the
            // loop calls System.gc up to 20 times until then. The switch-off below therefore shows
            // that whatever reacts to the preference change survives a collection.
            WeakReference<Object> probe = new WeakReference<>(new Object());
            for (int i = 0; i < 20 && probe.get() != null; i++) {
                System.gc();
            }
            // The preference key is read by reflection from the private static field, so the test
            // follows whatever value that field holds.
            String key = ReflectionHelpers.getStaticField(CrashReportSetup.class, "keyCollectEnabled");
            // commit() writes at once rather than in the background, and the assertion right after
            // expects the earlier handler to be back already.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, false).commit();
            assertSame(earlier, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void aReportLeftByAnEarlierRunIsHandledAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A file named 1.log in the files directory mimics a report left by an earlier crash,
        // which reportToUser is expected to find there.
        File report = new File(app.getFilesDir(), "1.log");
        try (FileWriter writer = new FileWriter(report)) {
            writer.write("stack");
        }
        // as the next start does once the crash capture is set up
        CrashHandler.getInstance().reportToUser();
        // The file may be removed only after reportToUser returns. The loop therefore polls up to
        // 100 times at 20 ms, about two seconds, before the final check.
        for (int i = 0; i < 100 && report.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(report.exists());
    }

    @Test
    public void aCrashIsSavedAmongTheReportsTheNextStartLists() {
        CrashHandler handler = CrashHandler.getInstance();
        // The private listReportFiles and saveCrashReport are reached by reflection, with a null
        // interaction mode; counting before and after shows the saved report lands where the
        // listing looks.
        String[] before = ReflectionHelpers.callInstanceMethod(handler, "listReportFiles");
        // what the crash capture set up by the start does with an uncaught exception, short of ending the process
        ReflectionHelpers.callInstanceMethod(handler, "saveCrashReport",
                ClassParameter.from(Throwable.class, new IllegalStateException("boom")),
                ClassParameter.from(ReportingInteractionMode.class, null));

        String[] after = ReflectionHelpers.callInstanceMethod(handler, "listReportFiles");
        // Exactly one new file is expected: for example, 2 reports before means 3 after.
        assertEquals(before.length + 1, after.length);
    }
}
