/*
 * Builds a read-only detail screen in one pass of onCreate (layout, then the skin lookup, then the
 * name text and an asynchronous Picasso image load) and keeps no state afterwards.
 */
package com.belvirex.hacker_skin_minecraft.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.adapter.FavoriteAdapter;
import com.belvirex.hacker_skin_minecraft.model.Skin;
import com.squareup.picasso.Picasso;

/**
 * Shows the favourite skin at the intent's "position" in FavoriteAdapter's list.
 */
public class DetailSkinFavoriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The skin is taken from a static list, not carried in the intent, so this screen shows
        // whatever that list holds at index "position" when it starts; with no extra the index is
        // 0.
        Skin skin = FavoriteAdapter.webLists.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.username)).setText(skin.getHtml_url());
        Picasso.get().load(skin.getAvatar_url()).into((ImageView) findViewById(R.id.imageView));
    }
}
