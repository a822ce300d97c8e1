/*
 * Finds the launcher activity from the package manager and checks that it is SplashScreen and
 * requests sensor landscape. Driving the main looper's clock shows that the splash starts Main
 * 2000 ms after creation and not at 1999 ms, and finishes itself when it does. The intent it sends
 * is then used to build Main, to show that it leads to a working drum screen with a banner.
 */
package com.draviria.drum.koplo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the launcher intent opens the splash, which hands on to the drum screen after 2 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launchIntentOpensSplashThenMainAfterTwoSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(SplashScreen.class, launcher);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        // The clock is read right after create because the 2 s delay is counted from onCreate.
        long created = SystemClock.uptimeMillis();
        Activity splash = controller.start().postCreate(null).resume().visible().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, splash.getRequestedOrientation());

        // Showing the window moves the clock on; the 2 s run from onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
        // If showing the window moved the clock on by d ms, idling for 1999 − d ms leaves it at
        // created + 1999, one short of the delay.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One more millisecond reaches created + 2000, so the delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.adView));
    }
}
