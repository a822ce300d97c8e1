/*
 * Robolectric tests that run the Main activity through its lifecycle and send touch events to its
 * pad views. They read Main's two private SoundPool fields by reflection and use Robolectric
 * shadows to check which raw samples were played in each pool. A fresh activity is set up before
 * every test, so no playback record or lifecycle state carries over between tests. The last test
 * also checks the ad banner's request and pause flag, and that destroy releases the drum pool.
 */
package com.draviria.drum.koplo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The drum screen: each pad's tap plays its own sample in its own pool; the banner follows the screen's life. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Lists every sample any pad can play, so the first test can count playbacks in both pools and
     * catch a wrong sample or a wrong pool as a nonzero count.
     */
    private static final int[] RAW = {R.raw.crash_a, R.raw.kick_1, R.raw.snare, R.raw.tom_1, R.raw.tom_2,
            R.raw.tom_3, R.raw.dut1_k, R.raw.dut2_k, R.raw.tang_k, R.raw.tung_k, R.raw.plak_k,
            R.raw.hh_open, R.raw.hh_close};

    /** Each row: pad id, the sample it plays, and its pool: 0 soundPool, 1 sp (the hi-hats'). */
    private static final int[][] PADS = {
            {R.id.crash, R.raw.crash_a, 0}, {R.id.kick, R.raw.kick_1, 0}, {R.id.kick2, R.raw.kick_1, 0},
            {R.id.snare1, R.raw.snare, 0}, {R.id.tom1, R.raw.tom_1, 0}, {R.id.tom2, R.raw.tom_2, 0},
            {R.id.tom3, R.raw.tom_3, 0}, {R.id.tabla, R.raw.tung_k, 0}, {R.id.plak, R.raw.plak_k, 0},
            {R.id.tang, R.raw.tang_k, 0}, {R.id.dang, R.raw.dut1_k, 0}, {R.id.dang2, R.raw.dut2_k, 0},
            {R.id.open, R.raw.hh_open, 1}, {R.id.close, R.raw.hh_close, 1}};

    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void startDrumScreen() {
        // setup() runs create, start, postCreate, resume and visible, so the pools and the banner
        // exist before each test.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
    }

    /**
     * Returns whatever the named private field of Main holds; the test casts it to SoundPool.
     */
    private SoundPool pool(String name) {
        return ReflectionHelpers.getField(main, name);
    }

    private boolean touch(int padId, int action) {
        // Builds a one-pointer event at (10, 10) with time 0 and no meta state. The result is
        // whether the pad consumed the event.
        return main.findViewById(padId).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void padDownAnimatesAndPlaysItsSampleOnceInItsPool() {
        SoundPool[] pools = {pool("soundPool"), pool("sp")};
        for (int[] pad : PADS) {
            // Clearing both pools on each pass means a count covers only this pad. Otherwise
            // kick2's tap would find kick_1 already played once by kick.
            shadowOf(pools[0]).clearPlayed();
            shadowOf(pools[1]).clearPlayed();
            View view = main.findViewById(pad[0]);
            // Dropping any earlier animation makes the later assertNotNull prove that this tap
            // started one.
            view.clearAnimation();

            assertTrue(touch(pad[0], MotionEvent.ACTION_DOWN));

            assertNotNull(view.getAnimation());
            for (int raw : RAW) {
                for (int inPool = 0; inPool <= 1; inPool++) {
                    // For the open row, hh_open in pool 1 expects 1, hh_open in pool 0 expects 0,
                    // and every other sample expects 0 in both pools.
                    int expected = raw == pad[1] && inPool == pad[2] ? 1 : 0;
                    assertEquals(main.getResources().getResourceEntryName(pad[0]) + " played "
                            + main.getResources().getResourceEntryName(raw) + " in pool " + inPool,
                            expected, shadowOf(pools[inPool]).getResourcePlaybacks(raw).size());
                }
            }
        }
    }

    @Test
    public void moveAndUpOnAPadPlayNothingButAreConsumed() {
        // MOVE and UP are sent with no DOWN before them, but the pad must still report the event
        // as handled.
        assertTrue(touch(R.id.open, MotionEvent.ACTION_MOVE));
        assertTrue(touch(R.id.kick, MotionEvent.ACTION_UP));
        for (int raw : RAW) {
            assertFalse(shadowOf(pool("soundPool")).wasResourcePlayed(raw));
            assertFalse(shadowOf(pool("sp")).wasResourcePlayed(raw));
        }
    }

    @Test
    public void bannerFollowsPauseAndResumeAndDestroyReleasesDrumPool() {
        AdView banner = main.findViewById(R.id.adView);
        assertNotNull(banner.getLastRequest());

        controller.pause();
        assertTrue(banner.isPaused());
        controller.resume();
        assertFalse(banner.isPaused());

        SoundPool drums = pool("soundPool");
        // drums keeps the pool taken before destroy, so the field can be checked for null and the
        // old pool for its released state.
        controller.pause().stop().destroy();
        assertNull(pool("soundPool"));
        assertEquals(0, (int) ReflectionHelpers.getField(drums, "mState")); // PLAYER_STATE_RELEASED
    }
}
