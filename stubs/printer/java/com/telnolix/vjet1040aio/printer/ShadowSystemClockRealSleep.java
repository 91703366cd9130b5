// Test-side shadow of SystemClock.sleep for runs that talk to the printer stand-in. Robolectric's
// own sleep only moves its clock, so a loop waiting for the stand-in's answer from another thread
// gives up at once; this one also lets a twentieth of the time asked pass for real.
package com.telnolix.vjet1040aio.printer;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@Implements(SystemClock.class)
public class ShadowSystemClockRealSleep extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(Math.max(1, millis / 20));
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }
}
