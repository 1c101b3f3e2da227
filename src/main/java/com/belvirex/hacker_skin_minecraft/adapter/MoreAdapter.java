/*
 * Shows a list of More entries as rows with a text value and a Picasso-loaded image. Tapping a row
 * sends an ACTION_VIEW intent for the entry's psl url, leaving the system to choose the app that
 * opens it. Holder creation uses the RecyclerView type, while binding checks each item's own
 * getViewType, and only items reporting 0 get their text, image and click listener.
 */
package com.belvirex.hacker_skin_minecraft.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.belvirex.hacker_skin_minecraft.model.More;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter{

    /**
     * Static, so every constructor call replaces the list seen through the class.
     */
    public static List<More> webLists;
    public Context context;
    SharedPreference sharedPreference;

    /**
     * Matches the default of 0 from RecyclerView.Adapter.getItemViewType, which is not overridden,
     * so onCreateViewHolder always inflates list_more.
     */
    private final int VIEW_ITEM = 0;

    public MoreAdapter(List<More> webLists, Context context) {
        this.webLists = webLists;
        this.context = context;
        sharedPreference = new SharedPreference();

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.list_more, parentView, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.layout_progressbar, parentView, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position){
        // The item's own type decides whether the row is bound. An item reporting any value other
        // than 0 leaves the holder's views as they were.
        if (getItem(position).getViewType() == VIEW_ITEM) {
        if (holder instanceof ViewHolder) {
            final More product =  webLists.get(position);
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.html_url.setText(product.getHtml_url());
            Picasso.get().load(product.getAvatar_url()).into(viewHolder.avatar_url);
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                        // If no installed app handles the parsed URI, startActivity throws
                        // ActivityNotFoundException.
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(product.getPsl_url()));
                        context.startActivity(myIntent);
                }
            });
        }
        }


    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since size is called on it directly.
        return webLists.size();
    }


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
        }

    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    /**
     * Indexes the static list directly, so a position outside the range throws
     * IndexOutOfBoundsException.
     */
    public More getItem(int position) {
        return webLists.get(position);
    }
}
