/*
 * Fills one RecyclerView from JSON assets and swaps its adapter when a tab is clicked, while
 * starting two AppLovin interstitial loads whose handles go into static fields for other screens
 * to show. onCreate builds the skins adapter once and keeps it, so going back to the skins tab
 * reuses it. The favourites, More and More 2 adapters are rebuilt on every click, so the
 * favourites are read fresh from storage each time. readList is the only path from an asset file
 * to a typed list.
 */
package com.belvirex.hacker_skin_minecraft.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.adapter.FavoriteAdapter;
import com.belvirex.hacker_skin_minecraft.adapter.MoreAdapter;
import com.belvirex.hacker_skin_minecraft.adapter.MoreAdapter2;
import com.belvirex.hacker_skin_minecraft.adapter.SharedPreference;
import com.belvirex.hacker_skin_minecraft.adapter.SkinAdapter;
import com.belvirex.hacker_skin_minecraft.config.SettingsGamao;
import com.belvirex.hacker_skin_minecraft.model.More;
import com.belvirex.hacker_skin_minecraft.model.MoreList2;
import com.belvirex.hacker_skin_minecraft.model.Skin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * The main screen: the skins, and tabs that switch the list to the favourites, More and More 2.
 */
public class MainActivity extends AppCompatActivity {
    // The AppLovin ads that Skin3dActivity shows.
    public static MaxInterstitialAd interstitialAd;
    /**
     * Created in onCreate, so it is null until a MainActivity has been created.
     */
    public static AppLovinInterstitialAdDialog interstitialAdlovin;
    /**
     * Stays null until adReceived runs, and a failed load leaves whatever it held before.
     */
    public static AppLovinAd loadedAd;

    RecyclerView recyclerView;
    SkinAdapter skinAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Building SkinAdapter also replaces SkinAdapter.mFilteredList, which Skin3dActivity
        // indexes by the tapped position, so this must happen before any row can be tapped.
        skinAdapter = new SkinAdapter(readList("skins.json", Skin.class), this);
        recyclerView.setAdapter(skinAdapter);

        interstitialAd = new MaxInterstitialAd(SettingsGamao.APPLOVIN_INTER, this);
        // Loading starts at once, so an ad may be ready by the time the user leaves a 3D screen.
        interstitialAd.loadAd();
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        interstitialAdlovin = AppLovinInterstitialAd.create(sdk, this);
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
    }

    // The tabs' android:onClick.
    public void showTab(View tab) {
        int id = tab.getId();
        if (id == R.id.tab_skins) {
            recyclerView.setAdapter(skinAdapter);
        } else if (id == R.id.tab_favorite) {
            // A new adapter is built on each click, so a heart set on the skins tab shows up here,
            // and getFavorites gives null when nothing was ever stored.
            recyclerView.setAdapter(new FavoriteAdapter(new SharedPreference().getFavorites(this), this));
        } else if (id == R.id.tab_more) {
            recyclerView.setAdapter(new MoreAdapter(readList("more.json", More.class), this));
        } else {
            // Every id other than the three above lands here, including tab_more2.
            recyclerView.setAdapter(new MoreAdapter2(readList("more2.json", MoreList2.class), this));
        }
    }

    private <T> List<T> readList(String asset, Class<T> type) {
        try (InputStreamReader reader = new InputStreamReader(getAssets().open(asset))) {
            // T is erased at runtime, so the List<T> type Gson needs is rebuilt from the Class
            // argument.
            return new Gson().fromJson(reader, TypeToken.getParameterized(List.class, type).getType());
        } catch (IOException e) {
            // A missing or unreadable asset fails the activity with an unchecked exception, after
            // try-with-resources has closed the reader.
            throw new RuntimeException(e);
        }
    }
}
