/*
 * Shows one skin from the adapter's filtered list as a 3D model in a WebView that runs bundled
 * HTML pages, with buttons that reload the view with a different page for stop, walk and run.
 * onCreate picks the list index, wires the controls and starts loading interstitial ads from Unity
 * Mediation and AdMob. onBackPressed may then show one of those ads through showinterstitial
 * before the activity finishes. The ad objects live in fields of this class, and the AppLovin ones
 * in static fields of MainActivity, so each show is followed by a load that refills the slot for
 * the next time. Two inner clients keep navigation inside the WebView and let page content go
 * fullscreen.
 */
package com.belvirex.hacker_skin_minecraft.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.adapter.SkinAdapter;
import com.belvirex.hacker_skin_minecraft.config.SettingsGamao;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;

import java.io.File;

public class Skin3dActivity extends AppCompatActivity {
    protected static final String TAG = "Skin3dActivity";
    private final int TIMEOUT_CONNECTION = 15000;
    private final int TIMEOUT_SOCKET = 30000;
    WebView skinView;
    TextView txt_judul, txt_refresh, txt_wait, txt_run, txt_walk, txt_stop;
    ImageView img_run,img_walk,img_stop,bg1,bg2;
    File dirDown, dirInstall;
    RelativeLayout layAds;
    private InterstitialAd UnityinterstitialAd;
    /**
     * Index into SkinAdapter.mFilteredList of the skin being shown; every page load and the title
     * read that entry, so it must be a valid index for that list.
     */
    private int position = 0;

    private SwitchCompat switch1;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the index so a recreated activity can restore it, though onCreate reads this
        // saved value only when the intent carries no extras.
        savedInstanceState.putInt("position", position);
    }
    /**
     * AdMob interstitial that the load callbacks fill asynchronously; it stays null until the
     * first load succeeds, and showinterstitial tests it to choose between AdMob and Unity.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3d);


        Bundle bundle = getIntent().getExtras();


        // Intent extras win over saved state, and 1 is the fallback when neither exists. If the
        // extras exist but hold no "position" key, getInt returns 0, so the first entry is shown
        // rather than the second.
        if (bundle != null) {
            position = bundle.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        switch1 = findViewById(R.id.switch1);
        bg1 = findViewById(R.id.bg1);


        // Checking the switch hides the bg1 image; unchecking shows it again.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked){
                if(isChecked)
                    bg1.setVisibility(View.GONE);
                else
                    bg1.setVisibility(View.VISIBLE);
            }
        });

        // The listener ignores both outcomes, so a failed Unity initialization is not reported and
        // the later load and show calls still run.
        IInitializationListener initializationListener = new IInitializationListener() {
            @Override public void onInitializationFailed(SdkInitializationError initializationError, String errorMessage) { }
            @Override public void onInitializationComplete() { }
        };

        UnityMediation.initialize(InitializationConfiguration.builder()
                .setGameId(SettingsGamao.unityGameID)
                .setInitializationListener(initializationListener)
                .build());

        // Load Unity Mediation InterstitialAD.
        Load_Unity_Mediation();

        // Load the AdMob interstitial, so that one is ready when the user leaves.
        AdRequest adRequest = new AdRequest.Builder().addKeyword(SettingsGamao.HPK_ADMOB1).addKeyword(SettingsGamao.HPK_ADMOB2).addKeyword(SettingsGamao.HPK_ADMOB3).addKeyword(SettingsGamao.HPK_ADMOB4).addKeyword(SettingsGamao.HPK_ADMOB5).build();
        // Only success is handled here; if this load fails, mInterstitialAd stays null and
        // showinterstitial falls back to the Unity ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SettingsGamao.INTER, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });

        skinView = findViewById(R.id.imgSkin);
        skinView.setWebViewClient(new MyBrowser());
        skinView.setWebChromeClient(new Skin3dActivity.ChromeClient());
        // JavaScript is enabled so the asset pages' scripts can run, the background is transparent
        // so whatever the layout draws behind the WebView shows through, and pinch zoom is kept
        // while the on-screen zoom buttons are hidden.
        WebSettings webSettings = skinView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        skinView.setBackgroundColor(Color.TRANSPARENT);
        skinView.getSettings().setBuiltInZoomControls(true);
        skinView.getSettings().setDisplayZoomControls(false);

        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);
        skinView.loadUrl("file:///android_asset/3d/index.html?url=" + SkinAdapter.mFilteredList.get(position).getSkin_url());

        txt_wait = findViewById(R.id.txt_wait);

        txt_judul = findViewById(R.id.txt_judul);
        // The title text comes from the entry's getHtml_url value.
        txt_judul.setText(SkinAdapter.mFilteredList.get(position).getHtml_url());
        TextView txt_exit = findViewById(R.id.txt_exit);
        txt_exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_refresh = findViewById(R.id.txt_refresh);
        // The refresh control starts hidden and nothing in this class shows it again; its handler
        // reloads the current page if it ever becomes visible.
        txt_refresh.setVisibility(View.GONE);
        txt_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                skinView.reload();
            }
        });

        // Image and text controls come in pairs: run loads index3.html, walk loads index2.html,
        // and stop loads index.html, the same page onCreate opened. Each one passes the same skin
        // address.
        img_run = findViewById(R.id.img_run);
        img_run.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                skinView.loadUrl("file:///android_asset/3d/index3.html?url=" + SkinAdapter.mFilteredList.get(position).getSkin_url());
            }
        });

        img_walk = findViewById(R.id.img_walk);
        img_walk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                skinView.loadUrl("file:///android_asset/3d/index2.html?url=" + SkinAdapter.mFilteredList.get(position).getSkin_url());
            }
        });

        img_stop = findViewById(R.id.img_stop);
        img_stop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                skinView.loadUrl("file:///android_asset/3d/index.html?url=" + SkinAdapter.mFilteredList.get(position).getSkin_url());
            }
        });


        txt_run = findViewById(R.id.txt_run);
        txt_run.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                skinView.loadUrl("file:///android_asset/3d/index3.html?url=" + SkinAdapter.mFilteredList.get(position).getSkin_url());
            }
        });

        txt_walk = findViewById(R.id.txt_walk);
        txt_walk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                skinView.loadUrl("file:///android_asset/3d/index2.html?url=" + SkinAdapter.mFilteredList.get(position).getSkin_url());
            }
        });

        txt_stop = findViewById(R.id.txt_stop);
        txt_stop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                skinView.loadUrl("file:///android_asset/3d/index.html?url=" + SkinAdapter.mFilteredList.get(position).getSkin_url());
            }
        });

    }

    /**
     * Dispatches on the SELECT_ADS_INTERSTITIAL2 string, and a value matching none of the four
     * cases shows nothing. Each branch that shows an ad also starts a load, so a fresh ad can be
     * ready for the next call.
     */
    public void showinterstitial() {
        switch (SettingsGamao.SELECT_ADS_INTERSTITIAL2) {
            case "ADMOB":
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);

                    // An AdMob interstitial is used once, so a new one is requested right after
                    // the show. Until that load succeeds, mInterstitialAd still refers to the ad
                    // that was just shown.
                    AdRequest adRequest = new AdRequest.Builder().addKeyword(SettingsGamao.HPK_ADMOB1).addKeyword(SettingsGamao.HPK_ADMOB2).addKeyword(SettingsGamao.HPK_ADMOB3).addKeyword(SettingsGamao.HPK_ADMOB4).addKeyword(SettingsGamao.HPK_ADMOB5).build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SettingsGamao.INTER, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;
                                }

                                // An AdMob ad was just shown, so a failed load only loads a
                                // new Unity ad.
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Load_Unity_Mediation();
                                }
                            });

                } else {
                    // No AdMob ad is ready, so the Unity ad is shown in its place now, before the
                    // activity finishes. This also starts a new AdMob load.
                    Unity_Mediation();
                    AdRequest adRequest = new AdRequest.Builder().addKeyword(SettingsGamao.HPK_ADMOB1).addKeyword(SettingsGamao.HPK_ADMOB2).addKeyword(SettingsGamao.HPK_ADMOB3).addKeyword(SettingsGamao.HPK_ADMOB4).addKeyword(SettingsGamao.HPK_ADMOB5).build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SettingsGamao.INTER, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Load_Unity_Mediation();
                                }
                            });
                }
                break;
            case "APPLOVIN-D":
                // Uses the AppLovin ad objects that MainActivity holds in static fields, so this
                // branch needs MainActivity to have created and loaded them first.
                MainActivity.interstitialAdlovin.showAndRender(MainActivity.loadedAd);
                break;
            case "APPLOVIN":
                interapplovin();
                break;
            case "UNITY":
                // Shows the current Unity ad, then replaces the field with a freshly loading one
                // for the next call.
                Unity_Mediation();
                Load_Unity_Mediation();
                break;
        }

    }

    /**
     * Does the same as the txt_exit handler; its single View parameter fits the signature Android
     * requires for click handlers named in layout XML.
     */
    public void keluar(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only when INTERSTITIAL_3D is "1", and finish runs right after in both
        // cases; super.onBackPressed is never called.
        if (SettingsGamao.INTERSTITIAL_3D.equals("1")) {
            showinterstitial();
        }
        finish();
    }

    /**
     * When the AppLovin ad is ready it is shown and a new load starts at once. Otherwise the
     * current Unity ad is shown in its place, and both the Unity and the AppLovin loads are
     * restarted.
     */
    public void interapplovin() {

        if (MainActivity.interstitialAd.isReady()) {
            MainActivity.interstitialAd.showAd();
            MainActivity.interstitialAd.loadAd();
        } else {
            Unity_Mediation();
            Load_Unity_Mediation();
            MainActivity.interstitialAd.loadAd();
        }
    }

    public void Load_Unity_Mediation() {
        // Each call builds a new Unity interstitial for the Unity_INTER unit and drops the
        // previous object, so Unity_Mediation always shows the most recent one. onCreate calls
        // this before any show, which keeps UnityinterstitialAd non-null.
        UnityinterstitialAd = new InterstitialAd(this, SettingsGamao.Unity_INTER);

        // Both load results are ignored, and nothing here waits for the load, so a show may be
        // requested before the ad has loaded.
        IInterstitialAdLoadListener adLoadListener = new IInterstitialAdLoadListener() {
            @Override public void onInterstitialLoaded(InterstitialAd interstitialAd) { }
            @Override public void onInterstitialFailedLoad(InterstitialAd interstitialAd, LoadError loadError, String errorMessage) { }
        };

        UnityinterstitialAd.load(adLoadListener);
    }

    public void Unity_Mediation() {
        // Shows whatever ad UnityinterstitialAd holds, with listeners that ignore every event. It
        // never loads, so callers follow it with Load_Unity_Mediation when they want another ad.
        IInterstitialAdShowListener showListener = new IInterstitialAdShowListener() {
            @Override public void onInterstitialShowed(InterstitialAd interstitialAd) { }
            @Override public void onInterstitialClicked(InterstitialAd interstitialAd) { }
            @Override public void onInterstitialClosed(InterstitialAd interstitialAd) { }
            @Override public void onInterstitialFailedShow(InterstitialAd interstitialAd, ShowError showError, String errorMessage) { }
        };

        UnityinterstitialAd.show(showListener);

    }

    /**
     * This override and onResume only defer to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private class MyBrowser extends WebViewClient {
        /**
         * Every link the page follows is loaded inside this same WebView instead of going to
         * another app; returning true tells the WebView the URL was handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(Skin3dActivity.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }
    }

    /**
     * Handles fullscreen requests from page content: the view it is given is laid over the whole
     * window, and the prior UI flags and orientation are stored so they can be put back.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;

        ChromeClient() {
        }

        /**
         * Returns null while no fullscreen view is showing. Otherwise it decodes the video poster
         * drawable.
         */
        public Bitmap getDefaultVideoPoster() {
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(Skin3dActivity.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView in reverse: it removes the overlay, restores the saved system UI
         * flags and orientation, then tells the WebView through the stored callback that the view
         * is gone. It relies on the callback that onShowCustomView saved.
         */
        public void onHideCustomView() {
            ((FrameLayout) Skin3dActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            Skin3dActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            Skin3dActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second request while a view is already showing only closes the current one and
            // does not show the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The current flags and orientation are saved before anything changes, so
            // onHideCustomView restores the state from before fullscreen.
            this.mOriginalSystemUiVisibility = Skin3dActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = Skin3dActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) Skin3dActivity.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // These flags hide the status and navigation bars and lay content under them;
            // IMMERSIVE keeps the bars hidden until the user swipes from an edge.
            Skin3dActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
}
