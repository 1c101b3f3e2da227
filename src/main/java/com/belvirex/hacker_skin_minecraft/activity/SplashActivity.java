/*
 * Forwards at once to MainActivity and finishes, so Back from the main screen leaves the app
 * instead of coming back here; it also owns the static tap counter the favourites list uses.
 */
package com.belvirex.hacker_skin_minecraft.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    // Favourite taps since the last interstitial (FavoriteAdapter).
    public static int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
