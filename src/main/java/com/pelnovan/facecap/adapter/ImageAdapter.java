/*
 * Binds a list of RecognizeResponseResult entries to thumbnail rows. Each row decodes the entry's
 * Base64 image with Glide and shows a highlight background only when the entry's selected flag is
 * set. The adapter keeps a reference to the caller's list, so the owning activity changes flags on
 * those same objects and calls notifyDataSetChanged to redraw. Taps are passed to the listener
 * given through setListener.
 */
package com.pelnovan.facecap.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnovan.facecap.R;
import com.pelnovan.facecap.interfaces.ItemClickLisener;
import com.pelnovan.facecap.models.RecognizeResponseResult;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    ArrayList<RecognizeResponseResult> resultList;
    Context context;
    private ItemClickLisener<RecognizeResponseResult> itemClick;


    public ImageAdapter(Context context, ArrayList<RecognizeResponseResult> resultList) {
        this.context = context;
        this.resultList = resultList;
    }


    /**
     * Must be called before any row is tapped, because the click lambda reads itemClick at tap
     * time.
     */
    public void setListener(ItemClickLisener<RecognizeResponseResult> itemClickLisener) {
        this.itemClick = itemClickLisener;
    }

    @NonNull
    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageAdapter.ViewHolder holder, int position) {
        RecognizeResponseResult res = resultList.get(position);
        // The lambda captures this bind's entry and position, so a tap reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(view -> itemClick.itemClickCallBack(res, position));

        // Both branches load the image the same way and differ only in background.
        // setBackgroundResource(0) clears a highlight that a recycled row may still carry from a
        // selected entry.
        if (res.isSelected()) {
            Glide.with(context)
                    .asBitmap()
                    .load(Base64.decode(res.getImage(), Base64.DEFAULT))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.imageView);

            holder.parentItem.setBackgroundResource(R.drawable.selected_rounded_imageview);
        } else {

            Glide.with(context)
                    .asBitmap()
                    .load(Base64.decode(res.getImage(), Base64.DEFAULT))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.imageView);

            holder.parentItem.setBackgroundResource(0);
        }

    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    /**
     * Holds the two views each row needs so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SelectableRoundedImageView imageView;
        public FrameLayout parentItem;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            parentItem = itemView.findViewById(R.id.parentItem);
        }
    }
}
