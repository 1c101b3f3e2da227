/*
 * The base for Robolectric tests. The @Before resets the static settings and
 * SplashActivity.counter that tests reassign, since statics can persist from one test to the next,
 * and registers Picasso's provider so Picasso.get() has a context. mainScreen, tap and row drive a
 * real MainActivity, and both tap and row idle the main looper so RecyclerView children exist
 * before getChildAt reads them.
 */
package com.belvirex.hacker_skin_minecraft;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvirex.hacker_skin_minecraft.activity.MainActivity;
import com.belvirex.hacker_skin_minecraft.activity.SplashActivity;
import com.belvirex.hacker_skin_minecraft.config.SettingsGamao;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sets the host up as the app's manifest asks, with the settings that the app ships. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void setUpHost() {
        // Robolectric creates no provider that the manifest declares, and Picasso takes its
        // context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SettingsGamao.SELECT_ADS_INTERSTITIAL = "ADMOB";
        SettingsGamao.SELECT_ADS_INTERSTITIAL2 = "ADMOB";
        SettingsGamao.INTERSTITIAL_3D = "1";
        SettingsGamao.interval = "3";
        SettingsGamao.INTER = "admob-interstitial";
        SettingsGamao.APPLOVIN_INTER = "applovin-interstitial";
        SplashActivity.counter = 0;
    }

    protected static MainActivity mainScreen() {
        // setup() runs create, start and resume and makes the window visible, so the list is
        // attached.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a view, then lets the main looper lay out what changed. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View row(MainActivity main, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only rows that are laid out, so a position past the visible rows gives
        // null.
        return ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    protected static String name(View row) {
        return ((TextView) row.findViewById(R.id.username)).getText().toString();
    }
}
