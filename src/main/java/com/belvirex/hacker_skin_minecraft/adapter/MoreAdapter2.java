/*
 * Shows a list of MoreList2 entries as rows with a text value and two images loaded by Picasso,
 * one of them into an ImageButton. Tapping a row sends an ACTION_VIEW intent for the entry's psl
 * url. There is a single view type, so every row is inflated from layout_listitem and bound the
 * same way.
 */
package com.belvirex.hacker_skin_minecraft.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvirex.hacker_skin_minecraft.R;
import com.belvirex.hacker_skin_minecraft.model.MoreList2;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreAdapter2 extends RecyclerView.Adapter {

    /**
     * Static, so each constructor call replaces the list shared through the class.
     */
    public static List<MoreList2> webList2;
    public Context context;

    public MoreAdapter2(List<MoreList2> webList2, Context context) {
        this.webList2 = webList2;
        this.context = context;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        // The viewType argument is ignored, since there is only one row layout.
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.layout_listitem, parentView, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position){
        if (holder instanceof ViewHolder) {
            final MoreList2 product =  webList2.get(position);
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.html_url.setText(product.getHtml_url());
            Picasso.get().load(product.getAvatar_url()).into(viewHolder.avatar_url);
            // The second image goes into the ImageButton found as btn_more. The button has no
            // click listener of its own, so it does not trigger the row's handler.
            Picasso.get().load(product.getAvatar2_url()).into(viewHolder.avatar2_url);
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

    @Override
    public int getItemCount() {
        // The list must be non-null, since size is called on it without a check.
        return webList2.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView html_url;
        public ImageView avatar_url;
        public ImageButton avatar2_url;
        public RelativeLayout linearLayout;

        public ViewHolder(View v){
            super(v);
            html_url = v.findViewById(R.id.username);
            avatar2_url = v.findViewById(R.id.btn_more);
            avatar_url = v.findViewById(R.id.imageView);
            linearLayout = v.findViewById(R.id.linearLayout);
        }

    }
}
