/*
 * Robolectric tests that drive the app as a user would: startHome runs the splash, advances the
 * clock until the splash starts MainActivity, and builds that screen from the captured intent. The
 * tests check that a category tap stores the category and joke number in AppState and opens
 * SecondActivity, through the Facebook interstitial the first time and directly once it is spent.
 * They also check that the menu shares the store link and exits, and that both screens place a
 * Facebook banner.
 */
package com.torrodor.noukates;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.blague.nokat.joke.R;

import common.ads.AdsManager.AppState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as a new process does: the splash, its countdown, then the home screen. */
    static MainActivity startHome() {
        // Static fields can carry over from an earlier test in the same JVM, so the count is
        // zeroed as a fresh process would have it.
        AppState.adInitCount = 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric's paused main looper runs delayed tasks only as its clock advances; two
        // seconds lets the splash countdown end and start the home screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Takes the intent off the queue of started activities; building MainActivity from it
        // passes along any extras the splash set.
        Intent home = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** Taps a category button and returns the activity that it started. */
    static Intent tapCategory(MainActivity home, int buttonId) {
        home.findViewById(buttonId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void categoryOpensReaderThroughInterstitialThenWithoutOne() {
        MainActivity home = startHome();

        Intent reader = tapCategory(home, R.id.imageButton3);
        assertEquals(SecondActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(3, AppState.category);
        assertEquals(Integer.valueOf(1), AppState.jokeNumber);
        // InterstitialAd.show() calls onInterstitialDismissed before returning, so one dismissal
        // logged under the MainActivity tag means this tap went through the ad.
        assertEquals(1, dismissedInterstitials());

        // The interstitial is used up: the next category opens at once.
        reader = tapCategory(home, R.id.imageButton5);
        assertEquals(SecondActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(5, AppState.category);
        // The log count covers both taps, so staying at 1 shows that no second interstitial was
        // dismissed.
        assertEquals(1, dismissedInterstitials());
    }

    private static long dismissedInterstitials() {
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(log -> log.msg.equals("facebook Interstitial ad dismissed.")).count();
    }

    @Test
    public void menuSharesTheStoreLink() {
        MainActivity home = startHome();
        Menu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_rate).isVisible());
        assertTrue(menu.findItem(R.id.action_share_app).isVisible());
        assertTrue(menu.findItem(R.id.action_exit).isVisible());

        home.onOptionsItemSelected(menu.findItem(R.id.action_share_app));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.message3) + "(" + home.getString(R.string.BigTitle) + ")",
                send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuExitClosesHome() {
        MainActivity home = startHome();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_exit));
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerSlotsHoldTheFacebookBanner() {
        MainActivity home = startHome();
        assertBanner(home.findViewById(R.id.linearADS1));

        Intent reader = tapCategory(home, R.id.imageButton1);
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, reader).setup().get();
        assertBanner(second.findViewById(R.id.linearLayout4forADS2));
    }

    private static void assertBanner(LinearLayout slot) {
        assertEquals(View.VISIBLE, slot.getVisibility());
        // An empty slot gives null from getChildAt(0), which fails instanceof, so a missing banner
        // fails the assertion rather than throwing.
        assertTrue(slot.getChildAt(0) instanceof com.facebook.ads.AdView);
    }
}
