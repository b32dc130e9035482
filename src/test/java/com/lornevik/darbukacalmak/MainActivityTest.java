/*
 * Robolectric tests for MainActivity. Each of the eight pads must give a 40 ms vibration and play
 * its raw sound, after which the player is released. A reminder notification must be posted and
 * then removed by the screen's background threads, and destroying the screen must end its timer
 * thread. Both screens must log their ad load. assertPlaysAndReleases is static so DansozTest can
 * reuse it on its own player.
 */
package com.lornevik.darbukacalmak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Robolectric plays no audio: as the host, give every sound 100 ms of playback. */
    @Before
    public void giveMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
    }

    /** Asserts that the player plays the raw resource and is released once playback completes. */
    static void assertPlaysAndReleases(ShadowMediaPlayer player, int raw) {
        // The expected source is an android.resource URI built from this package and the raw id,
        // so the player must have been set from exactly that resource.
        assertEquals(DataSource.toDataSource("android.resource://com.lornevik.darbukacalmak/" + raw),
                player.getDataSource());
        assertEquals(State.STARTED, player.getState());
        // 200 ms is twice the 100 ms duration, so completion fires and the release that follows
        // leaves the player in END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(State.END, player.getState());
    }

    @Test
    public void eachPadPlaysItsSoundAndVibrates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // Each pair is a pad id and its sound. TextView03 and TextView06 both play tak.
        int[][] pads = {
            {R.id.textView2, R.raw.sol}, {R.id.TextView01, R.raw.grab}, {R.id.TextView02, R.raw.orta},
            {R.id.TextView03, R.raw.tak}, {R.id.TextView04, R.raw.darbukaslap}, {R.id.TextView05, R.raw.slap},
            {R.id.TextView06, R.raw.tak}, {R.id.TextView07, R.raw.doum},
        };
        for (int[] pad : pads) {
            activity.findViewById(pad[0]).performClick();
            assertTrue(vibrator.isVibrating());
            // getMilliseconds returns the duration passed to the last vibrate call.
            assertEquals(40, vibrator.getMilliseconds());
            assertPlaysAndReleases(shadowOf(activity.ses), pad[1]);
            // The 200 ms idle inside the helper outlasts the 40 ms vibration, so it has stopped by
            // now.
            assertFalse(vibrator.isVibrating());
        }
    }

    @Test
    public void reminderIsPostedAtOnceAndRemovedASecondLater() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The flags are shared between the watcher and the test thread. AtomicBoolean makes each
        // write visible across the two.
        AtomicBoolean posted = new AtomicBoolean();
        AtomicBoolean removed = new AtomicBoolean();
        // The reminder comes and goes on the screen's own background threads.
        Thread watcher = new Thread(() -> {
            // The watcher gives up after 3000 ms of wall-clock time, so a reminder that is never
            // posted or never removed fails the asserts instead of hanging the test.
            long end = System.currentTimeMillis() + 3000;
            while (!removed.get() && System.currentTimeMillis() < end) {
                // Seeing one notification marks it posted, and any other count after that marks it
                // removed. For example, counts 0, 1, 1, 0 set posted and then removed.
                if (notifications.size() == 1) {
                    posted.set(true);
                } else if (posted.get()) {
                    removed.set(true);
                }
                Thread.yield();
            }
        });
        // The watcher starts before the screen is built, because the reminder is posted at once.
        watcher.start();
        // A snapshot of the live threads taken before setup, so the threads the screen creates can
        // be separated out later.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        watcher.join();
        assertTrue(posted.get());
        assertTrue(removed.get());

        // Closing the screen ends its daily reminder thread.
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        // java.util.Timer names its threads with the prefix "Timer-", so only timer threads
        // remain, and exactly one must be new.
        timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());
        screen.destroy();
        Thread timer = timers.iterator().next();
        // The join is bounded at 2000 ms. A dead thread afterwards shows that destroy stopped the
        // timer.
        timer.join(2000);
        assertFalse(timer.isAlive());

        // Calls notifyUser directly, which must post notification id 10 with the fields checked
        // below.
        activity.notifyUser();
        Notification reminder = notifications.getNotification(10);
        assertEquals(R.drawable.iconmine, reminder.icon);
        assertEquals("Leisure Time", reminder.tickerText);
        assertEquals("Play Time ", shadowOf(reminder).getContentTitle());
        assertEquals("Let's Play Drum", shadowOf(reminder).getContentText());
        // The content intent is a PendingIntent. Its saved intent must target MainActivity, so
        // tapping the reminder opens this screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bothScreensShowTheirAdOnceLoaded() {
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, Dansoz.class}) {
            // The log is cleared for each screen, so get(0) reads this screen's first message
            // under the empty tag.
            ShadowLog.clear();
            Robolectric.buildActivity(screen).setup();
            // InterstitialAd.loadAd reports the load through a post to the main looper. The
            // listener's message must be the first entry under the empty tag.
            assertEquals("onAdLoaded", ShadowLog.getLogsForTag("").get(0).msg);
        }
    }
}
