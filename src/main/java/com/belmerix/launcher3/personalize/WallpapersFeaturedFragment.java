/*
 * Builds the featured wallpapers page from three lists: collections fetched through
 * WallpapersViewModel, installed live wallpapers followed by a store-search row, and other apps
 * that handle setting a wallpaper. onCreate creates the view model and all three adapters with
 * their click handlers. onCreateView attaches the adapters to their RecyclerViews, and
 * onViewCreated then starts the three loads, each filling its adapter when data arrives. The
 * adapters live in fields that outlive the view, and setRetainInstance keeps the fragment across
 * configuration changes. Taps open the collection screen, the system live wallpaper picker, a
 * market search or the chosen provider, and a toast appears when the activity cannot be started.
 */
package com.belmerix.launcher3.personalize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.belmerix.common_library.R;
import com.belmerix.launcher3.data.DataResult;
import com.belmerix.launcher3.network.RequestManagerProvider;
import com.belmerix.launcher3.personalize.wallpapers.WallpapersViewModel;
import com.belmerix.launcher3.personalize.wallpapers.model.Collection;
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersActivity;
import com.belmerix.launcher3.util.WeatherTextUtils;
import com.belmerix.launcher3.view.ItemClickListener;
import com.belmerix.launcher3.view.SimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import common.LiveWallpaperInfo;

public class WallpapersFeaturedFragment extends PersonalizeFragment {
    /**
     * Request code sent with the live wallpaper picker; onActivityResult matches on it to show the
     * confirmation toast.
     */
    private static final int REQUEST_CODE_LIVE_WALLPAPER = 6;

    /**
     * The view fields are set in onCreateView and refer to the current view. The adapters and view
     * model are set once in onCreate.
     */
    @Nullable
    private ViewGroup mFeaturedEmptyLayout;
    @Nullable
    private ProgressBar mFeaturedProgressBar;
    @Nullable
    private LiveWallpapersAdapter mLiveWallpapersAdapter;
    @Nullable
    private CollectionsAdapter mUnsplashedCollectionsAdapter;
    @Nullable
    private WallpapersViewModel mViewModel;
    @Nullable
    private WallpaperProvidersAdapter mWallpaperProvidersAdapter;

    public WallpapersFeaturedFragment() {
    }

    /**
     * Loads on a background task. onPostExecute then replaces the adapter's rows, and setItems
     * appends the market link row last.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLiveWallpapers() {
        new LiveWallpaperInfo.LoaderTask(mActivity) {
            @Override
            protected void onPostExecute(List<LiveWallpaperInfo> wallpaperInfo) {
                mLiveWallpapersAdapter.setItems(wallpaperInfo);
            }
        }.execute();
    }

    /**
     * Uses the view lifecycle owner, so it must run after the view exists, which onViewCreated
     * ensures.
     */
    private void loadUnsplashedCollections() {
        LiveData<DataResult> liveData = mViewModel.getFeaturedCollections(1, 10);
        // The observer removes itself on the first result, so each call handles exactly one
        // emission. The progress bar is hidden in every outcome.
        liveData.observe(getViewLifecycleOwner(), result -> {
            liveData.removeObservers(getViewLifecycleOwner());
            mFeaturedProgressBar.setVisibility(View.GONE);
            // A null result, null data or an empty list shows the empty layout; only a non-empty
            // list fills the adapter and hides that layout.
            if (result == null || result.data == null) {
                mFeaturedEmptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            List<Collection> collections = (List<Collection>) result.data;
            if (collections.size() > 0) {
                mUnsplashedCollectionsAdapter.setItems(collections);
                mFeaturedEmptyLayout.setVisibility(View.GONE);
            } else {
                mFeaturedEmptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadWallpaperProviders() {
        // Finds every activity that answers ACTION_SET_WALLPAPER.
        List<ResolveInfo> items = mActivity.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_SET_WALLPAPER),
                0);
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked. Entries from this app's own package are dropped; for example, from [other, own,
        // other] only the two others remain.
        for (int i = items.size() - 1; i >= 0; i--) {
            //noinspection ConstantConditions
            if (items.get(i).activityInfo.packageName.equals(mActivity.getPackageName())) {
                items.remove(i);
            }
        }
        // Sorted by display label, loaded through the PackageManager.
        Collections.sort(items, new ResolveInfo.DisplayNameComparator(mActivity.getPackageManager()));
        mWallpaperProvidersAdapter.setItems(items);
    }

    @NonNull
    public static WallpapersFeaturedFragment newInstance() {
        return new WallpapersFeaturedFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel from the picker, shows nothing.
        if (requestCode == REQUEST_CODE_LIVE_WALLPAPER && resultCode == Activity.RESULT_OK) {
            Toast.makeText(mActivity, com.home.cobalt.podcasts.R.string.wallpaper_set_confirmation_toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its adapters and view model, across configuration changes.
        setRetainInstance(true);
        mViewModel = new ViewModelProvider(this).get(WallpapersViewModel.class);
        // A collection tap logs an event, then opens the collection screen with its id, photo
        // count, title and the user's name, or null when the collection has no user.
        mUnsplashedCollectionsAdapter = new CollectionsAdapter(
                mActivity,
                (view, collection, position) -> {
                        mActivity.onEvent("wallpaper_collection_clicked");
                        CollectionWallpapersActivity.start(mActivity, collection.id, collection.totalPhotos, collection.title, collection.user != null ? collection.user.name : null);
                });
        // A live wallpaper tap starts the system picker, preset to that wallpaper's component, and
        // waits for its result. The market row opens a search for live wallpapers. An exception
        // from either start shows a toast instead.
        mLiveWallpapersAdapter = new LiveWallpapersAdapter(
                mActivity,
                (itemView, wallpaperInfo, position) -> {
                    try {
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        //noinspection ConstantConditions
                        intent.putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                wallpaperInfo.getInfo().getComponent());
                        startActivityForResult(intent, REQUEST_CODE_LIVE_WALLPAPER);
                    } catch (Exception e) {
                        Toast.makeText(mActivity, R.string.toast_activity_not_found, Toast.LENGTH_SHORT).show();
                    }
                },
                (view) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://search?q=live wallpaper")));
                    } catch (Exception e) {
                        Toast.makeText(mActivity, R.string.toast_google_play_store_unavailable, Toast.LENGTH_SHORT).show();
                    }
                });
        // A provider tap launches its activity by explicit package and class in a new task; any
        // failure shows a toast.
        mWallpaperProvidersAdapter = new WallpaperProvidersAdapter(
                mActivity,
                (itemView, resolveInfo, position) -> {
                    try {
                        String packageName = resolveInfo.activityInfo.packageName;
                        String className = resolveInfo.activityInfo.name;
                        ComponentName component = new ComponentName(packageName, className);
                        Intent intent = new Intent()
                                .setPackage(packageName)
                                .setComponent(component)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(
                                mActivity,
                                R.string.toast_activity_not_found,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(com.home.cobalt.podcasts.R.layout.fragment_wallpapers_featured, container, false);
        mFeaturedProgressBar = root.findViewById(com.home.cobalt.podcasts.R.id.featured_progress_bar);
        mFeaturedEmptyLayout = root.findViewById(com.home.cobalt.podcasts.R.id.featured_empty_layout);
        RecyclerView featuredRecyclerView = root.findViewById(com.home.cobalt.podcasts.R.id.featured_recycler_view);
        // The featured list snaps to one item at a time.
        new PagerSnapHelper().attachToRecyclerView(featuredRecyclerView);
        featuredRecyclerView.setAdapter(mUnsplashedCollectionsAdapter);
        RecyclerView liveWallpapersRecyclerView = root.findViewById(com.home.cobalt.podcasts.R.id.live_wallpapers_recycler_view);
        // Both vertical lists get dividers. Their adapters were created in onCreate, so they
        // already exist when the view is built.
        liveWallpapersRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, RecyclerView.VERTICAL));
        liveWallpapersRecyclerView.setAdapter(mLiveWallpapersAdapter);
        RecyclerView wallpaperProvidersRecyclerView = root.findViewById(com.home.cobalt.podcasts.R.id.wallpaper_providers_recycler_view);
        wallpaperProvidersRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, RecyclerView.VERTICAL));
        wallpaperProvidersRecyclerView.setAdapter(mWallpaperProvidersAdapter);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three loads start each time a view is created; each adapter keeps its earlier rows
        // until its own data arrives.
        loadUnsplashedCollections();
        loadLiveWallpapers();
        loadWallpaperProviders();
    }

    /**
     * No single adapter or layout manager is supplied, because this page wires its three lists
     * itself in onCreateView.
     */
    @Override
    @Nullable
    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        return null;
    }

    @Override
    @Nullable
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Nullable
    @Override
    public String getTitle(Context context) {
        // Fixed title; the context is not used.
        return "Featured";
    }

    /**
     * Cards for fetched collections; taps reach the listener passed through SimpleAdapter.
     */
    static class CollectionsAdapter extends SimpleAdapter<Collection, CollectionsAdapter.CollectionViewHolder> {
        CollectionsAdapter(@NonNull Context context, ItemClickListener<Collection> itemClickListener) {
            super(context, RequestManagerProvider.getRequestManager(context), itemClickListener);
        }

        @Override
        protected void onBindViewHolder(CollectionViewHolder holder, Collection item, int position) {
            holder.bind(getRequestManager(), item);
        }

        @Override
        public @NonNull
        CollectionViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return new CollectionViewHolder(
                    inflater.inflate(
                            com.home.cobalt.podcasts.R.layout.fragment_wallpapers_featured_unsplashed_collection_item,
                            parent,
                            false));
        }

        static class CollectionViewHolder extends RecyclerView.ViewHolder {
            private final TextView title;
            private final ImageView image;

            CollectionViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(android.R.id.title);
                image = itemView.findViewById(com.home.cobalt.podcasts.R.id.image);
            }

            /**
             * The title text is WeatherTextUtils.capitalize of the title plus the photo count in
             * parentheses, so a collection with 42 photos reads "<title> (42)". The cover's color
             * string becomes a placeholder shown until the regular-size image loads;
             * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
             */
            void bind(@NonNull RequestManager requestManager, @NonNull Collection collection) {
                title.setText(String.format(
                        Locale.getDefault(),
                        "%s (%d)",
                        WeatherTextUtils.capitalize(collection.title),
                        collection.totalPhotos));
                ColorDrawable placeholder = new ColorDrawable(Color.parseColor(collection.coverPhoto.color));
                requestManager
                        .load(collection.coverPhoto.urls.regular)
                        .placeholder(placeholder)
                        .into(image);
            }
        }
    }

    /**
     * Plain RecyclerView adapter because it mixes two row kinds: one row per live wallpaper (type
     * 0), then a single market link row (type 1).
     */
    static class LiveWallpapersAdapter extends RecyclerView.Adapter<LiveWallpapersAdapter.ItemViewHolder> {
        private final List<ListItem> items = new ArrayList<>();
        private final @NonNull LayoutInflater inflater;
        private final @NonNull PackageManager packageManager;
        private final @Nullable ItemClickListener<LiveWallpaperInfo> itemClickListener;
        private final @Nullable MarketLinkClickListener marketLinkListener;

        LiveWallpapersAdapter(
                @NonNull Context context,
                @Nullable ItemClickListener<LiveWallpaperInfo> itemClickListener,
                @Nullable MarketLinkClickListener marketLinkListener) {
            packageManager = context.getPackageManager();
            inflater = LayoutInflater.from(context);
            this.itemClickListener = itemClickListener;
            this.marketLinkListener = marketLinkListener;
        }

        private ListItem getItem(int position) {
            return items.get(position);
        }

        /**
         * Reports the holder's binding position at tap time, which can differ from the position it
         * was bound at if the list has changed since.
         */
        private void handleItemClick(LiveWallpaperItem item, ItemViewHolder holder, View itemView) {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(
                        itemView,
                        item.item,
                        holder.getBindingAdapterPosition());
            }
        }

        private void handleMarketLinkClick(View itemView) {
            if (marketLinkListener != null) {
                marketLinkListener.onMarketLinkClick(itemView);
            }
        }

        /**
         * Replaces all rows and always appends the market link. Two wallpapers give three rows
         * typed 0, 0, 1, and an empty list still gives the single market row.
         */
        private void setItems(List<LiveWallpaperInfo> items) {
            this.items.clear();
            for (LiveWallpaperInfo wallpaperInfo : items) {
                this.items.add(new LiveWallpaperItem(wallpaperInfo));
            }
            this.items.add(new MarketLinkItem());
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // The holder class decides how the item at this position is cast, since
            // onCreateViewHolder ties type 0 to LiveWallpaperViewHolder and type 1 to
            // MarketLinkViewHolder.
            if (holder instanceof LiveWallpaperViewHolder) {
                LiveWallpaperItem item = (LiveWallpaperItem) getItem(position);
                ((LiveWallpaperViewHolder) holder).bind(item.item, packageManager);
                holder.itemView.setOnClickListener(v -> handleItemClick(item, holder, v));
            } else if (holder instanceof MarketLinkViewHolder) {
                ((MarketLinkViewHolder) holder).bind();
                holder.itemView.setOnClickListener(this::handleMarketLinkClick);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).viewType;
        }

        @Override
        public @NonNull
        ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than 0 or 1 throws.
            if (viewType == 0) {
                return new LiveWallpaperViewHolder(
                        inflater.inflate(
                                com.home.cobalt.podcasts.R.layout.fragment_wallpapers_featured_live_wallpaper_item,
                                parent,
                                false));
            } else if (viewType == 1) {
                return new MarketLinkViewHolder(
                        inflater.inflate(
                                com.home.cobalt.podcasts.R.layout.fragment_wallpapers_home_market_link_item,
                                parent,
                                false));
            } else {
                throw new IllegalArgumentException("unrecognized view type, " + viewType);
            }
        }

        static class LiveWallpaperViewHolder extends ItemViewHolder {
            private final ImageView icon;
            private final TextView label;

            LiveWallpaperViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(android.R.id.icon);
                label = itemView.findViewById(com.home.cobalt.podcasts.R.id.label);
            }

            /**
             * Uses the info's own icon when it has one, otherwise the wallpaper service's icon.
             * The label always comes from the service.
             */
            void bind(LiveWallpaperInfo wallpaperInfo, @NonNull PackageManager packageManager) {
                icon.setImageDrawable(
                        wallpaperInfo.getIcon() != null
                                ? wallpaperInfo.getIcon()
                                : wallpaperInfo.getInfo().getServiceInfo().loadIcon(packageManager));
                label.setText(wallpaperInfo.getInfo().getServiceInfo().loadLabel(packageManager));
            }
        }

        static class MarketLinkViewHolder extends ItemViewHolder {
            MarketLinkViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * Nothing to bind; the row's content comes entirely from its layout.
             */
            void bind() {}
        }

        /**
         * Notified when the market link row is tapped.
         */
        public interface MarketLinkClickListener {
            void onMarketLinkClick(View view);
        }

        abstract static class ItemViewHolder extends RecyclerView.ViewHolder {
            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * viewType is fixed per subclass: 0 for a wallpaper row, 1 for the market link.
         */
        abstract static class ListItem {
            private final int viewType;

            ListItem(int viewType) {
                this.viewType = viewType;
            }
        }

        static class LiveWallpaperItem extends ListItem {
            private final LiveWallpaperInfo item;

            LiveWallpaperItem(LiveWallpaperInfo item) {
                super(0);
                this.item = item;
            }
        }

        static class MarketLinkItem extends ListItem {
            MarketLinkItem() {
                super(1);
            }
        }
    }

    /**
     * Lists the wallpaper-setting activities of other apps, reusing the live wallpaper row layout.
     */
    static class WallpaperProvidersAdapter extends SimpleAdapter<ResolveInfo, WallpaperProvidersAdapter.WallpaperProviderViewHolder> {
        private final @NonNull PackageManager packageManager;

        WallpaperProvidersAdapter(@NonNull Context context, @Nullable ItemClickListener<ResolveInfo> itemClickListener) {
            super(context, RequestManagerProvider.getRequestManager(context), itemClickListener);
            packageManager = context.getPackageManager();
        }

        @Override
        protected void onBindViewHolder(WallpaperProviderViewHolder holder, ResolveInfo item, int position) {
            holder.bind(item, packageManager);
        }

        @Override
        public @NonNull
        WallpaperProviderViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return new WallpaperProviderViewHolder(
                    inflater.inflate(
                            com.home.cobalt.podcasts.R.layout.fragment_wallpapers_featured_live_wallpaper_item,
                            parent,
                            false));
        }

        static class WallpaperProviderViewHolder extends RecyclerView.ViewHolder {
            private final ImageView icon;
            private final TextView label;

            WallpaperProviderViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(android.R.id.icon);
                label = itemView.findViewById(com.home.cobalt.podcasts.R.id.label);
            }

            /**
             * Icon and label are loaded from the ResolveInfo through the PackageManager on each
             * bind.
             */
            void bind(ResolveInfo resolveInfo, @NonNull PackageManager packageManager) {
                icon.setImageDrawable(resolveInfo.loadIcon(packageManager));
                label.setText(resolveInfo.loadLabel(packageManager));
            }
        }
    }
}
