/*
 * Drives MainActivity end to end on the test assets, which list three skins in the order Green,
 * Slate, Cyan Hacker. The tests check the launcher hop, the favourite round trip through
 * SharedPreferences and the detail screen, and the store links of both More tabs.
 */
package com.belvirex.hacker_skin_minecraft.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvirex.hacker_skin_minecraft.AppTest;
import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.adapter.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensMainScreenListingTheSkins() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // finish() in SplashActivity is what makes Back skip the launcher.
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One item for each skin in skins.json.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Green Hacker", name(row(main, 0)));
        assertEquals("Cyan Hacker", name(row(main, 2)));
    }

    @Test
    public void heartMakesFavouriteThatFavouritesListShowsAndRemoves() {
        MainActivity main = mainScreen();
        // Row 1 is Slate Hacker; each test starts with empty preferences, so its heart begins
        // gray.
        View heart = row(main, 1).findViewById(R.id.imageView5);
        assertEquals("gray", heart.getTag());
        tap(heart);
        // The tap stored the skin and turned the heart red without rebinding the row.
        assertEquals("red", heart.getTag());

        // A new FavoriteAdapter reads the list just saved, so the single favourite is row 0.
        tap(main.findViewById(R.id.tab_favorite));
        View favourite = row(main, 0);
        assertEquals("Slate Hacker", name(favourite));
        tap(favourite);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailSkinFavoriteActivity.class.getName(), detail.getComponent().getClassName());
        DetailSkinFavoriteActivity screen = Robolectric.buildActivity(DetailSkinFavoriteActivity.class, detail).setup().get();
        // The detail layout reuses the username id, so name() can read it through the decor view.
        assertEquals("Slate Hacker", name(screen.getWindow().getDecorView()));

        // The favourite rows use the same heart id, and the heart starts red because the skin is
        // stored.
        heart = favourite.findViewById(R.id.imageView5);
        assertEquals("red", heart.getTag());
        tap(heart);
        assertEquals("gray", heart.getTag());
        // After removal the key holds "[]", so getFavorites gives an empty list rather than null.
        assertTrue(new SharedPreference().getFavorites(main).isEmpty());

        tap(main.findViewById(R.id.tab_skins));
        // Back on the skins tab the row is rebound from storage, so the heart shows gray again.
        assertEquals("gray", row(main, 1).findViewById(R.id.imageView5).getTag());
    }

    @Test
    public void moreAndMore2RowsOpenTheirStorePages() {
        MainActivity main = mainScreen();
        // Each pair is the name in row 1 of a tab and the package suffix of its store link.
        String[][] tabs = {{"Block Maps", "blockmaps"}, {"Craft Seeds", "craftseeds"}};
        int[] tabIds = {R.id.tab_more, R.id.tab_more2};
        for (int i = 0; i < tabIds.length; i++) {
            tap(main.findViewById(tabIds[i]));
            View more = row(main, 1);
            assertEquals(tabs[i][0], name(more));
            tap(more);
            Intent link = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            // The links are built from each asset's psl_url, and both open through ACTION_VIEW.
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + tabs[i][1], link.getDataString());
        }
    }
}
