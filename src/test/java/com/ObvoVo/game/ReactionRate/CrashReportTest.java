/*
 * Checks that, once GameActivity has started, a throwable escaping a plain thread opens a chooser
 * for a send with the bug-report subject and the exception in its text. It also checks that the
 * throwable is then handed to the default handler that was in place before.
 */
package com.ObvoVo.game.ReactionRate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ObvoVo.game.util.ErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void aCrashOnAnyThreadIsSentAsABugReportThenPassedOn() throws Exception {
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        // Installed before the activity is built, so it is the earlier handler that the crash must
        // be passed on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn.add(ex));
        // ErrorHandler registers once per process: this test's activity registers it anew.
        ReflectionHelpers.setStaticField(ErrorHandler.class, "_isRegistered", false);
        try {
            GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
            RuntimeException crash = new IllegalStateException("crash on a game thread");
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            // The uncaught-exception handler runs on the crashing thread before it ends, so after
            // join the chooser and the record are in place.
            thread.join();

            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertNotEquals(0, chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(activity.getString(R.string.title_bug_report), send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: crash on a game thread"));
            assertEquals(List.of(crash), passedOn);
        } finally {
            // Restores the runtime's handler so other tests see the usual one.
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        }
    }
}
