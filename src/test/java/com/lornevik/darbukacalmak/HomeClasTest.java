/*
 * Robolectric tests for the HomeClas home screen. The manifest's launch intent must resolve to it,
 * and its three buttons must be visible with text. The play and dance buttons must start
 * MainActivity and Dansoz. The store button must open a market view and, once that cannot be
 * resolved but a browser can, open the web page instead.
 */
package com.lornevik.darbukacalmak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeClasTest {

    /**
     * Fallback address. A browser is registered for a view of exactly this URI, so only this
     * intent resolves.
     */
    private static final String WEB_PAGE = "http://play.google.com/store/apps/details?id=com.example.anotherapp";

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromLauncherOnHomeWithThreeButtons() {
        // Asks the package manager for the activity that the manifest declares as the launcher
        // entry; a null result means none is declared.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull(launch);
        assertEquals(HomeClas.class.getName(), launch.getComponent().getClassName());

        // Built with the launch intent, so the screen starts as it would from the launcher.
        Activity home = Robolectric.buildActivity(HomeClas.class, launch).setup().get();
        // These are the three home buttons. Each must be visible and carry non-empty text.
        for (int id : new int[] {R.id.btn, R.id.Button01dansoz, R.id.angry_btn}) {
            Button button = home.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.getText().length() > 0);
        }
    }

    @Test
    public void screenButtonsStartTheirScreens() {
        HomeClas home = Robolectric.buildActivity(HomeClas.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        // getNextStartedActivity removes intents from the queue in the order they were started, so
        // each check reads the intent from the click just before it.
        home.btnplay.performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.btndansoz.performClick();
        assertEquals(Dansoz.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeButtonViewsMarketElseWebPage() {
        HomeClas home = Robolectric.buildActivity(HomeClas.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        // Robolectric does not yet check that started intents resolve, so the market view is
        // recorded even though nothing handles it.
        home.btndownload.performClick();
        Intent market = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.anotherapp", market.getDataString());

        // No store app, but a browser: the market view fails and the web page opens instead.
        shadowOf(application).checkActivities(true);
        // Builds a resolvable target by filling in the package and class name of the activity
        // info.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(application.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)), browser);
        home.btndownload.performClick();
        // The next recorded start must carry WEB_PAGE, which shows that the fallback ran after the
        // market view failed.
        assertEquals(WEB_PAGE, shadow.getNextStartedActivity().getDataString());
    }
}
