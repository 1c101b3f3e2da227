/*
 * Tests Skin3dActivity through the main screen. open taps a skin row, so the intent carries a real
 * position and SkinAdapter.mFilteredList is filled, then builds the screen from the intent the tap
 * started. The checks read the WebView's last loaded URL, the title text, and the log lines the ad
 * classes write when an ad is shown. The tests reassign SettingsGamao values, and AppTest restores
 * them before each test.
 */
package com.belvirex.hacker_skin_minecraft.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.belvirex.hacker_skin_minecraft.AppTest;
import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.config.SettingsGamao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class Skin3dActivityTest extends AppTest {
    /**
     * The texture of the skin at position 2; every page load in these tests ends with "?url=" and
     * this value.
     */
    private static final String CYAN = "file:///android_asset/img/skin_cyan.png";

    /** Opens the 3D screen by tapping the skin row at this position on the main screen. */
    private static Skin3dActivity open(int position) {
        MainActivity main = mainScreen();
        tap(row(main, position));
        // The intent that the row click passed to startActivity, with the "position" extra.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Skin3dActivity.class, intent).setup().get();
    }

    private static String page(Skin3dActivity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.imgSkin)).getLastLoadedUrl();
    }

    private static String title(Skin3dActivity screen) {
        return ((TextView) screen.findViewById(R.id.txt_judul)).getText().toString();
    }

    @Test
    public void tappedSkinOpensIn3d() {
        Skin3dActivity screen = open(2);
        // The page opened first is index.html.
        assertEquals("file:///android_asset/3d/index.html?url=" + CYAN, page(screen));
        assertEquals("Cyan Hacker", title(screen));
    }

    @Test
    public void poseButtonsLoadTheirPages() {
        Skin3dActivity screen = open(2);
        // Each pose has an image and a text view, and both must load the same page: run gives
        // index3, walk index2, stop index.
        int[][] buttons = {{R.id.img_run, R.id.txt_run}, {R.id.img_walk, R.id.txt_walk}, {R.id.img_stop, R.id.txt_stop}};
        String[] pages = {"index3.html", "index2.html", "index.html"};
        for (int i = 0; i < pages.length; i++) {
            for (int button : buttons[i]) {
                ((WebView) screen.findViewById(R.id.imgSkin)).loadUrl("about:blank");
                tap(screen.findViewById(button));
                assertEquals("file:///android_asset/3d/" + pages[i] + "?url=" + CYAN, page(screen));
            }
        }
    }

    @Test
    public void switchHidesAndShowsTheBackground() {
        Skin3dActivity screen = open(0);
        SwitchCompat switch1 = screen.findViewById(R.id.switch1);
        View background = screen.findViewById(R.id.bg1);
        // Checked hides bg1 and unchecked shows it again, as each change of the switch happens.
        switch1.setChecked(true);
        assertEquals(View.GONE, background.getVisibility());
        switch1.setChecked(false);
        assertEquals(View.VISIBLE, background.getVisibility());
    }

    @Test
    public void exitAndBackFinish() {
        Skin3dActivity screen = open(0);
        tap(screen.findViewById(R.id.txt_exit));
        assertTrue(screen.isFinishing());

        // With "0" Back shows no interstitial, which the check that no log line ends in " shown"
        // proves.
        SettingsGamao.INTERSTITIAL_3D = "0";
        screen = open(0);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.endsWith(" shown")));
    }

    private static String backShows(String network) {
        SettingsGamao.SELECT_ADS_INTERSTITIAL2 = network;
        Skin3dActivity screen = open(0);
        // The reset leaves only the line that the back press itself logs.
        ShadowLog.reset();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Exactly one ad is shown per back press.
        assertEquals(1, ShadowLog.getLogs().size());
        return ShadowLog.getLogs().get(0).tag;
    }

    @Test
    public void backShowsTheInterstitialOfTheChosenNetwork() {
        // UNITY logs under UnityMediation, both APPLOVIN settings under AppLovin, and ADMOB under
        // AdMob.
        assertEquals("UnityMediation", backShows("UNITY"));
        assertEquals("AppLovin", backShows("APPLOVIN"));
        assertEquals("AppLovin", backShows("APPLOVIN-D"));
        assertEquals("AdMob", backShows("ADMOB"));
    }

    @Test
    public void failedAdMobLoadAndUnreadyAppLovinFallBackToUnity() {
        // A failed load after a shown AdMob ad shows no second ad.
        Skin3dActivity screen = open(0);
        // INTER is emptied after the screen was built, so the ad loaded at open is still shown,
        // and only the load that follows it fails.
        SettingsGamao.INTER = "";
        ShadowLog.reset();
        screen.onBackPressed();
        assertEquals(1, ShadowLog.getLogs().size());
        assertEquals("AdMob", ShadowLog.getLogs().get(0).tag);

        // INTER is still empty when this screen opens, so the AdMob load fails and Back falls back
        // to Unity.
        assertEquals("UnityMediation", backShows("ADMOB"));
        SettingsGamao.APPLOVIN_INTER = "";
        // With an empty unit id the MAX interstitial never becomes ready, so APPLOVIN also falls
        // back to Unity.
        assertEquals("UnityMediation", backShows("APPLOVIN"));
    }

    @Test
    public void positionComesFromIntentThenSavedStateThenDefault() {
        // Builds the main screen only to fill SkinAdapter.mFilteredList, since these screens are
        // built without a row tap.
        mainScreen();
        Bundle saved = new Bundle();
        saved.putInt("position", 0);
        Intent intent = new Intent().putExtra("position", 2);
        // The intent's 2 wins over the saved 0, giving Cyan Hacker.
        assertEquals("Cyan Hacker", title(Robolectric.buildActivity(Skin3dActivity.class, intent).setup(saved).get()));
        // With no extra, the saved 0 is used, giving Green Hacker.
        assertEquals("Green Hacker", title(Robolectric.buildActivity(Skin3dActivity.class).setup(saved).get()));
        // With neither, the screen shows position 1, Slate Hacker.
        assertEquals("Slate Hacker", title(Robolectric.buildActivity(Skin3dActivity.class).setup().get()));

        Bundle out = new Bundle();
        Robolectric.buildActivity(Skin3dActivity.class, intent).setup().saveInstanceState(out);
        // The screen saves the position it shows so a recreated screen gets the same skin back.
        assertEquals(2, out.getInt("position"));
    }

    @Test
    public void pageErrorBlanksThePageWithAToast() {
        Skin3dActivity screen = open(0);
        WebView webView = screen.findViewById(R.id.imgSkin);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "file:///android_asset/3d/index.html");
        assertEquals("please activate internet !! ", ShadowToast.getTextOfLatestToast());
        // The failed page is replaced by about:blank after the toast.
        assertEquals("about:blank", page(screen));
    }

    @Test
    public void fullScreenViewCoversTheWindowUntilHidden() {
        Skin3dActivity screen = open(0);
        WebChromeClient chrome = shadowOf((WebView) screen.findViewById(R.id.imgSkin)).getWebChromeClient();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // No poster is returned until a custom view has been shown.
        assertNull(chrome.getDefaultVideoPoster());

        View video = new View(screen);
        boolean[] hidden = {false};
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        // The custom view is added straight onto the decor view, so it covers the whole window.
        assertSame(decor, video.getParent());
        assertNotNull(chrome.getDefaultVideoPoster());

        chrome.onHideCustomView();
        // Hiding takes the view off the decor view and calls the callback given with it.
        assertNull(video.getParent());
        assertTrue(hidden[0]);

        // A second show while one is up hides it instead.
        hidden[0] = false;
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        // The second call only hides the first view and calls its callback.
        chrome.onShowCustomView(new View(screen), () -> { });
        assertNull(video.getParent());
        assertTrue(hidden[0]);
    }
}
