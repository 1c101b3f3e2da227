/*
 * Binds skins from a static list into rows and gives each row two clicks: the row opens
 * Skin3dActivity with its position, and the heart toggles the skin in SharedPreference. The
 * heart's tag, "gray" or "red", is the state the click reads. showFavorite is the only place that
 * sets the tag and the drawable, and it sets both, so they stay in step. Each bind reads the
 * favourites from storage again to set the heart, because a recycled holder still shows the
 * previous row's state. The constructor also starts the Facebook interstitial load that
 * iklaninterFan shows.
 */
package com.belvirex.hacker_skin_minecraft.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.activity.Skin3dActivity;
import com.belvirex.hacker_skin_minecraft.config.SettingsGamao;
import com.belvirex.hacker_skin_minecraft.model.Skin;
import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the skins. Tapping a row opens it in 3D; the heart adds or removes it as a favourite.
 */
public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.ViewHolder> {

    /**
     * The list shown; Skin3dActivity reads the tapped skin from it by position.
     */
    public static List<Skin> mFilteredList;
    /**
     * Static and replaced by every new SkinAdapter; only the constructor assigns it, so
     * iklaninterFan needs an adapter to have been built first.
     */
    private static InterstitialAd fanInterstitial;
    private Context context;
    SharedPreference sharedPreference = new SharedPreference();

    public SkinAdapter(List<Skin> list, Context context) {
        // The caller's list is kept as it is in a static field, so the newest adapter's list is
        // the one Skin3dActivity indexes.
        mFilteredList = list;
        this.context = context;
        fanInterstitial = new InterstitialAd(context, SettingsGamao.FAN_INTER);
        fanInterstitial.loadAd();
    }

    /** Shows the Facebook interstitial when one is loaded, then loads the next. */
    public static void iklaninterFan() {
        if (fanInterstitial.isAdLoaded()) {
            fanInterstitial.show();
        }
        // Loads again whether or not an ad was shown, so a later call has a chance of a loaded ad.
        fanInterstitial.loadAd();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parentView.getContext()).inflate(R.layout.list_favorite, parentView, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Skin skin = mFilteredList.get(position);
        holder.html_url.setText(skin.getHtml_url());
        Picasso.get().load(skin.getAvatar_url()).into(holder.avatar_url);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Skin3dActivity.class);
                // The position captured at bind time is sent, and it matches mFilteredList because
                // this adapter never changes the list.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        holder.favoriteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click trusts the shown state rather than storage: "gray" adds the skin and
                // turns the heart red, "red" removes it and turns it gray.
                boolean add = holder.favoriteImg.getTag().equals("gray");
                if (add) {
                    sharedPreference.addFavorite(context, skin);
                } else {
                    sharedPreference.removeFavorite(context, skin);
                }
                showFavorite(holder.favoriteImg, add);
            }
        });
        // This reads and parses the whole JSON on every bind, and contains works because Skin
        // compares by fields.
        List<Skin> favorites = sharedPreference.getFavorites(context);
        // null means nothing was ever stored, which shows the gray heart.
        showFavorite(holder.favoriteImg, favorites != null && favorites.contains(skin));
    }

    private void showFavorite(Button heart, boolean favorite) {
        heart.setTag(favorite ? "red" : "gray");
        heart.setBackgroundResource(favorite ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp);
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView html_url;
        public ImageView avatar_url;
        public RelativeLayout linearLayout;
        public Button favoriteImg;

        public ViewHolder(View v) {
            super(v);
            html_url = v.findViewById(R.id.username);
            avatar_url = v.findViewById(R.id.imageView);
            linearLayout = v.findViewById(R.id.linearLayout);
            favoriteImg = v.findViewById(R.id.imageView5);
        }
    }
}
