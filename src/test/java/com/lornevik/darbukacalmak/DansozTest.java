/*
 * Robolectric tests for the Dansoz screen. They check that the window opens with no title and full
 * screen, and that each of the nine pads plays its matching raw track through the screen's
 * sestokmak1 player, which is then released. They also check that a button press steps the dancer
 * image through frames on the main looper, and that the next press picks up where the last one
 * stopped. Before each test, every sound is given 100 ms of playback.
 */
package com.lornevik.darbukacalmak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class DansozTest {

    private Dansoz dansoz;

    @Before
    public void openScreen() {
        // MediaInfo(100, 0) gives every data source a 100 ms duration and no preparation delay, so
        // the shared helper's 200 ms idle runs past the end of playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
        dansoz = Robolectric.buildActivity(Dansoz.class).setup().get();
    }

    @Test
    public void opensFullScreenAndEachPadPlaysItsTrack() {
        Window window = dansoz.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        // Masking the window flags leaves a nonzero value only when the FLAG_FULLSCREEN bit is
        // set.
        assertNotEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int[] pads = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
            R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9};
        int[] tracks = {R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5, R.raw.a6, R.raw.a7, R.raw.a8, R.raw.a9};
        // The two arrays are parallel, so pad i must play track i; for example, textView3 plays
        // a3. The player is read after each click, so each check sees that click's player.
        for (int i = 0; i < pads.length; i++) {
            dansoz.findViewById(pads[i]).performClick();
            MainActivityTest.assertPlaysAndReleases(shadowOf(dansoz.sestokmak1), tracks[i]);
        }
    }

    @Test
    public void pressShowsNextFramesForHalfASecondAndNextPressCarriesOn() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        dansoz.btn1.performClick();
        // idle runs only the tasks due now, so d1 must appear at the moment of the press.
        looper.idle();
        assertEquals(R.drawable.d1, frame());
        // Each 200 ms step shows the next frame: d1 at 0, d2 at 200, d3 at 400. A further 1000 ms
        // still shows d3, so the frames stop rather than loop.
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(R.drawable.d2, frame());
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(R.drawable.d3, frame());
        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(R.drawable.d3, frame());

        // A different button continues with d4 instead of restarting at d1, so the frame position
        // carries across presses.
        dansoz.btn5.performClick();
        looper.idle();
        assertEquals(R.drawable.d4, frame());
    }

    /**
     * Reads the resource id that the current drawable was created from, through its Robolectric
     * shadow.
     */
    private int frame() {
        return shadowOf(dansoz.imgdancer.getDrawable()).getCreatedFromResId();
    }
}
