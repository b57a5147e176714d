/*
 * A single Robolectric test builds SplashActivity and checks its title, its version line ending in
 * " 12" and its counter, then advances the main looper two seconds and expects the splash to start
 * MainActivity and finish.
 */
package com.torrodor.noukates;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.blague.nokat.joke.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashCountsDownThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(splash.getString(R.string.BigTitle), text(splash, R.id.AppTitle));
        assertEquals(splash.getString(R.string.VersionNumber) + " 12", text(splash, R.id.VersionApplication));
        // Read before the clock moves, so this is the counter's first step of two.
        assertEquals("( 1 / 2 )", text(splash, R.id.textViewSplash));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is true once finish() is called, without the activity being destroyed.
        assertTrue(splash.isFinishing());
    }

    private static String text(SplashActivity splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }
}
