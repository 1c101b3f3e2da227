/*
 * Shows a list of Skin entries as rows with a text value, a Picasso-loaded image and a button that
 * adds or removes the entry in the favorites kept by SharedPreference. The button's tag, "red" or
 * "gray", holds the favorite state: binding sets it from the stored favorites and each click flips
 * it. Tapping a row opens DetailSkinFavoriteActivity with the row position, then advances the
 * shared SplashActivity.counter and, once it reaches SettingsGamao.interval, shows an interstitial
 * and resets the counter. For "ADMOB", ViewHolder creation starts an ad load, and the result is
 * kept in mInterstitialAd for the row click handler to show.
 */
package com.belvirex.hacker_skin_minecraft.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.activity.DetailSkinFavoriteActivity;
import com.belvirex.hacker_skin_minecraft.activity.SplashActivity;
import com.belvirex.hacker_skin_minecraft.config.SettingsGamao;
import com.belvirex.hacker_skin_minecraft.model.Skin;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter{

    /**
     * Static, so the list is reached through the class rather than the instance, and every
     * constructor call replaces it for all users of the class.
     */
    public static List<Skin> webLists;
    private Context context;
    SharedPreference sharedPreference;

    /**
     * getItemViewType returns this value for every position, so onCreateViewHolder always takes
     * the list_favorite branch.
     */
    private final int VIEW_ITEM = 1;

    /**
     * The context starts activities, loads ads and is cast to Activity to show an ad, so it must
     * be an Activity or a row tap throws ClassCastException.
     */
    public FavoriteAdapter(List<Skin> webLists, Context context) {
        this.webLists = webLists;
        this.context = context;
        sharedPreference = new SharedPreference();


    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.list_favorite, parentView, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.layout_progressbar, parentView, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position){
        // Only full rows are bound; any other holder type is left as created.
        if (holder instanceof ViewHolder) {
            final Skin product =  webLists.get(position);
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.html_url.setText(product.getHtml_url());
            Picasso.get().load(product.getAvatar_url()).into(viewHolder.avatar_url);
            // The detail screen is started before the ad logic, so it opens whether or not an ad
            // is shown.
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    Intent intent = new Intent(context, DetailSkinFavoriteActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // The interval is a string parsed on every tap, and a non-numeric value throws
                    // NumberFormatException here. With interval "3", taps one to three raise the
                    // counter from 0 to 3, and the fourth tap passes the check and resets it to 0.
                    if (SplashActivity.counter >= Integer.parseInt(SettingsGamao.interval)){
                        if (SettingsGamao.SELECT_ADS_INTERSTITIAL.equals("ADMOB")  ){
                            // A null ad means no load has finished yet or the last load failed, so
                            // nothing is shown and only a log line is written.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show((Activity) context);
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                            // A fresh load starts after each show attempt so that an ad can be
                            // ready at the next threshold. adRequest is non-null here because this
                            // branch and the ViewHolder constructor both require "ADMOB".
                            InterstitialAd.load(context, SettingsGamao.INTER, adRequest, new
                                    InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                            mInterstitialAd = interstitialAd;
                                            Log.i("ContentValues", "onAdLoaded");
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            Log.i("ContentValues", loadAdError.getMessage());
                                            mInterstitialAd = null;
                                        }
                                    });
                        } else if(SettingsGamao.SELECT_ADS_INTERSTITIAL.equals("FACEBOOK")){
                            SkinAdapter.iklaninterFan();
                        } else if(!SettingsGamao.SELECT_ADS_INTERSTITIAL.equals("STARTAPP")){
                            SettingsGamao.SELECT_ADS_INTERSTITIAL.equals("UNITY");
                        }
                        // The counter resets once the threshold is reached, whichever branch ran
                        // and whether or not an ad appeared.
                        SplashActivity.counter = 0;
                    }else {
                        SplashActivity.counter++;
                    }

                }
            });
            // The click reads the tag set during binding, so the toggle always starts from the
            // state shown on screen.
            viewHolder.favoriteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(viewHolder.favoriteImg.getTag().toString().equalsIgnoreCase("gray")){
                        // The Skin is looked up by the position captured at bind time, not by the
                        // holder's current adapter position.
                        sharedPreference.addFavorite(context, webLists.get(position));
                        viewHolder.favoriteImg.setTag("red");
                        viewHolder.favoriteImg.setBackground(context.getResources().
                                getDrawable(R.drawable.ic_favorite_black_24dp));
                    }else {
                        sharedPreference.removeFavorite(context, webLists.get(position));
                        viewHolder.favoriteImg.setTag("gray");
                        viewHolder.favoriteImg.setBackground(context.getResources().
                                getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                }
            });

            // The state is set from storage on every bind, so a recycled holder never keeps the
            // heart or tag of the row it showed before.
            if(checkFavoriteItem(webLists.get(position))){
                viewHolder.favoriteImg.setBackground(context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                viewHolder.favoriteImg.setTag("red");
            }
            else {
                viewHolder.favoriteImg.setBackground(context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                viewHolder.favoriteImg.setTag("gray");
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        return webLists != null ? webLists.size() : 0;
    }


    /**
     * When the type is "ADMOB", each holder the RecyclerView creates starts its own interstitial
     * load. Each callback overwrites the shared mInterstitialAd, so the most recent result wins.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView html_url;
        public ImageView avatar_url;
        public RelativeLayout linearLayout;
        public Button favoriteImg;

        public ViewHolder(View v){
            super(v);
            html_url = v.findViewById(R.id.username);
            avatar_url = v.findViewById(R.id.imageView);
            linearLayout = v.findViewById(R.id.linearLayout);
            favoriteImg = v.findViewById(R.id.imageView5);
            if (SettingsGamao.SELECT_ADS_INTERSTITIAL.equals("ADMOB")){
                adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, SettingsGamao.INTER, adRequest, new
                        InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                Log.i("ContentValues", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.i("ContentValues", loadAdError.getMessage());
                                mInterstitialAd = null;
                            }
                        });
            }
        }

    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            // progressBar is static, so each new progress holder overwrites the one reference
            // shared by all of them.
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    /**
     * Built only in the ViewHolder constructor under "ADMOB", and stays null for any other
     * interstitial type.
     */
    AdRequest adRequest;
    /**
     * Written by the load callbacks (null on failure) and read by the row click handler.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Reads the stored favorites on each call and scans them in order, stopping at the first match
     * by Skin.equals. A null favorites list gives false. Each bind pays one full read and a scan
     * of up to the whole list.
     */
    public boolean checkFavoriteItem(Skin checkProduct) {
        boolean check = false;
        List<Skin> favorites = sharedPreference.getFavorites(context);
        if (favorites != null) {
            for (Skin product : favorites) {
                if (product.equals(checkProduct)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }
}
