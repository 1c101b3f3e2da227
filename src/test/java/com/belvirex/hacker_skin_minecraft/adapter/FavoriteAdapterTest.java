/*
 * Checks how the favourites list paces ads through the shared SplashActivity.counter. favouriteRow
 * hearts the first skin and switches to the favourites tab, so row 0 is a favourite. With interval
 * "3", taps one to three only count, the fourth shows the chosen network's interstitial, and the
 * counter drops back to 0.
 */
package com.belvirex.hacker_skin_minecraft.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belvirex.hacker_skin_minecraft.AppTest;
import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.activity.MainActivity;
import com.belvirex.hacker_skin_minecraft.activity.SplashActivity;
import com.belvirex.hacker_skin_minecraft.config.SettingsGamao;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class FavoriteAdapterTest extends AppTest {

    /** The main screen showing the favourites, with the first skin among them. */
    private static View favouriteRow() {
        MainActivity main = mainScreen();
        tap(row(main, 0).findViewById(R.id.imageView5));
        tap(main.findViewById(R.id.tab_favorite));
        return row(main, 0);
    }

    @Test
    public void everyFourthTapShowsTheChosenInterstitial() {
        View favourite = favouriteRow();
        for (int tap = 1; tap <= 3; tap++) {
            tap(favourite);
            // Each tap below the threshold adds one and shows no ad.
            assertEquals(tap, SplashActivity.counter);
        }
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
        tap(favourite);
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertEquals(0, SplashActivity.counter);

        SettingsGamao.SELECT_ADS_INTERSTITIAL = "FACEBOOK";
        // Presetting 3 lets a single tap reach the ad, this time with FACEBOOK chosen.
        SplashActivity.counter = 3;
        tap(favourite);
        assertEquals(1, ShadowLog.getLogsForTag("Facebook").size());
        assertEquals(0, SplashActivity.counter);
    }

    @Test
    public void tapWithNoAdLoadedShowsNoneAndStillResetsTheCounter() {
        // INTER is emptied before the screen is built, so the AdMob load fails from the start.
        SettingsGamao.INTER = "";
        View favourite = favouriteRow();
        SplashActivity.counter = 3;
        tap(favourite);
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
        // The no-ad path writes exactly one line under "TAG", and the counter still resets.
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
        assertEquals(0, SplashActivity.counter);
    }
}
