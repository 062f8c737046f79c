/*
 * Binds wallpapers to grid cells: each cell inflates an image view and loads the photo's
 * regular-size url into it through Glide. The constructor takes the request manager from
 * RequestManagerProvider and hands it to SimpleAdapter. Each bind gets it back with
 * getRequestManager, so all cells load through that one manager.
 */
package com.belmerix.launcher3.personalize.wallpapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.network.RequestManagerProvider;
import com.belmerix.launcher3.personalize.wallpapers.model.Wallpaper;
import com.belmerix.launcher3.view.ItemClickListener;
import com.belmerix.launcher3.view.SimpleAdapter;

/**
 * Grid cells of a collection's or topic's wallpapers: each photo's regular image.
 */
public class CollectionWallpapersAdapter extends SimpleAdapter<Wallpaper, CollectionWallpapersAdapter.WallpaperViewHolder> {

    public CollectionWallpapersAdapter(@NonNull Context context, @Nullable ItemClickListener<Wallpaper> itemClickListener) {
        super(context, RequestManagerProvider.getRequestManager(context), itemClickListener);
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView attaches the cell
        // itself.
        return new WallpaperViewHolder(inflater.inflate(R.layout.activity_collection_wallpapers_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(WallpaperViewHolder holder, Wallpaper item, int position) {
        holder.bind(getRequestManager(), item);
    }

    static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        WallpaperViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }

        void bind(@NonNull RequestManager requestManager, @NonNull Wallpaper wallpaper) {
            // centerCrop fills the whole image view and crops whatever part of the photo overflows
            // it.
            requestManager.load(wallpaper.urls.regular)
                    .centerCrop()
                    .into(image);
        }
    }
}
