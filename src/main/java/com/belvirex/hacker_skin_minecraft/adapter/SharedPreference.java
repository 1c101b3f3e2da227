/*
 * Keeps favourite skins as one JSON array string under a fixed key and rewrites the whole list on
 * every change: add and remove read the list, change it and save it back. apply() updates the
 * in-memory preferences at once and writes to disk later, so the next getFavorites already sees
 * the change.
 */
package com.belvirex.hacker_skin_minecraft.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvirex.hacker_skin_minecraft.model.Skin;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favourite skins in the app's SharedPreferences as JSON.
 */
public class SharedPreference {
    public static final String PREFS_NAME = "SKIN_APP";
    public static final String FAVORITES = "Skin_Favorite";

    private void saveFavorites(Context context, List<Skin> favorites) {
        prefs(context).edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }

    public void addFavorite(Context context, Skin product) {
        List<Skin> favorites = getFavorites(context);
        if (favorites == null) favorites = new ArrayList<>();
        // Nothing checks for duplicates, so adding the same skin twice stores it twice.
        favorites.add(product);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Skin product) {
        List<Skin> favorites = getFavorites(context);
        if (favorites != null) {
            // remove matches by Skin.equals, i.e. by fields, so a copy read back from JSON finds
            // its entry; only the first match goes.
            favorites.remove(product);
            saveFavorites(context, favorites);
        }
    }

    /** The stored favourites, or null when none were ever stored. */
    public List<Skin> getFavorites(Context context) {
        String json = prefs(context).getString(FAVORITES, null);
        // Once the last favourite is removed the key holds "[]", so this gives an empty list, not
        // null.
        if (json == null) return null;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and add or
        // remove on it would throw.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Skin[].class)));
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
