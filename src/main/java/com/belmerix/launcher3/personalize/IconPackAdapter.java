/*
 * Feeds a RecyclerView list of icon-pack rows of four kinds: section titles, the pack currently in
 * use (or the system default when none is set), installed packs and recommended packs. Each item
 * subclass passes a fixed view type from 0 to 3 to IconPackItem. getItemViewType reads that type
 * back, onCreateViewHolder inflates the matching layout, and onBindViewHolder picks the bind call
 * by holder class. Row taps and menu choices reach the outside only through the optional
 * IconPackActionListener, which every holder reads from the enclosing adapter. The holders and
 * item classes are inner, non-static classes, so creating one needs an adapter instance.
 */
package com.belmerix.launcher3.personalize;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.network.RequestManagerProvider;
import com.belmerix.launcher3.view.SimpleAdapter;

import common.RecommendedIconPack;

class IconPackAdapter extends SimpleAdapter<IconPackAdapter.IconPackItem, IconPackAdapter.IconPackViewHolder> {
    /**
     * Used only during binding to load labels and icons, and passed down to each holder's bind
     * call.
     */
    private final
    @NonNull
    PackageManager packageManager;
    /**
     * May be null; every holder checks it before each callback, so with no listener the taps do
     * nothing.
     */
    private final
    @Nullable
    IconPackAdapter.IconPackActionListener listener;

    IconPackAdapter(@NonNull Context context, @Nullable IconPackActionListener listener) {
        // No item click listener is passed to SimpleAdapter (the third argument is null); row taps
        // are wired inside each holder's bind instead.
        super(context, RequestManagerProvider.getRequestManager(context), null);
        packageManager = context.getPackageManager();
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindViewHolder(@NonNull IconPackViewHolder holder, IconPackItem item, int position) {
        // The raw holder type is why unchecked is suppressed. Each cast of item relies on
        // getItemViewType having chosen the holder from this same item, so holder and item classes
        // come in pairs: SectionTitle 0, Current 1, Installed 2, Recommended 3.
        if (holder instanceof SectionTitleViewHolder) {
            ((SectionTitleViewHolder) holder).bind(
                    getRequestManager(),
                    (SectionTitleItem) item,
                    packageManager);
        } else if (holder instanceof CurrentIconPackViewHolder) {
            ((CurrentIconPackViewHolder) holder).bind(
                    getRequestManager(),
                    (CurrentIconPackItem) item,
                    packageManager);
        } else if (holder instanceof InstalledIconPackViewHolder) {
            ((InstalledIconPackViewHolder) holder).bind(
                    getRequestManager(),
                    (InstalledIconPackItem) item,
                    packageManager);
        } else if (holder instanceof RecommendedIconPackViewHolder) {
            ((RecommendedIconPackViewHolder) holder).bind(
                    getRequestManager(),
                    (RecommendedIconPackItem) item,
                    packageManager);
        }
    }

    @Override
    public @NonNull
    IconPackViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // These numbers must match the super(...) values in the item constructors below; any other
        // view type ends in the IllegalArgumentException.
        switch (viewType) {
            case 0:
                return new SectionTitleViewHolder(
                        inflater.inflate(R.layout.market_item_section_title, parent, false));
            case 1:
                return new CurrentIconPackViewHolder(
                        inflater.inflate(R.layout.market_item_icon_pack_current, parent, false));
            case 2:
                return new InstalledIconPackViewHolder(
                        inflater.inflate(R.layout.market_item_icon_pack_installed, parent, false));
            case 3:
                return new RecommendedIconPackViewHolder(
                        inflater.inflate(R.layout.market_item_icon_pack_recommended, parent, false));
            default:
                throw new IllegalArgumentException("Unrecognized view type, " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The value is the constant fixed by the item subclass constructor; for example, an
        // InstalledIconPackItem yields 2, which onCreateViewHolder maps to the installed layout.
        return ((IconPackItem) getItem(position)).viewType;
    }

    /**
     * onPackageClicked receives null when the current pack's delete button is tapped.
     * onPreviewRequested receives the package of an installed or current pack.
     */
    public interface IconPackActionListener {
        void onPackageClicked(@Nullable String packageName);

        void onRecommendedClicked(String packageName);

        void onUninstallRequested(@NonNull String packageName);

        void onPreviewRequested(@Nullable String packageName);
    }

    /**
     * Row for a suggested pack; all its text and its asset name come from a RecommendedIconPack.
     */
    class RecommendedIconPackViewHolder extends IconPackAdapter.IconPackViewHolder<RecommendedIconPackItem> {
        private final ImageView icon;
        private final TextView subtitle;
        private final TextView hint;
        private final TextView title;

        RecommendedIconPackViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(android.R.id.icon);
            hint = itemView.findViewById(android.R.id.hint);
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
        }

        /**
         * The view argument is unused; only the package name is forwarded.
         */
        private void handleRecommendedClick(String packageName, View view) {
            if (listener != null) {
                listener.onRecommendedClicked(packageName);
            }
        }

        void bind(@NonNull RequestManager requestManager, @NonNull RecommendedIconPackItem item, @NonNull PackageManager packageManager) {
            String packageName = item.iconPack.packageName;
            requestManager
                    .load(Uri.parse("file:///android_asset/recommended_icon_packs/" + packageName + ".png"))
                    .error(com.belmerix.common_library.R.mipmap.ic_launcher_default_package)
                    .into(icon);
            hint.setText(item.iconPack.hint);
            // Hint and subtitle are set visible on every bind rather than relying on the layout's
            // initial state.
            hint.setVisibility(View.VISIBLE);
            title.setText(item.iconPack.name);
            subtitle.setText(item.iconPack.description);
            subtitle.setVisibility(View.VISIBLE);
            // The lambda captures this row's package name and replaces any listener left from an
            // earlier bind of the recycled view.
            itemView.setOnClickListener(v -> handleRecommendedClick(packageName, v));
        }
    }

    /**
     * Row for an installed pack, with a tap action plus an overflow menu behind the more button.
     */
    class InstalledIconPackViewHolder extends IconPackAdapter.IconPackViewHolder<InstalledIconPackItem> {
        private final ImageView icon;
        private final ImageView moreButton;
        private final TextView subtitle;
        private final TextView title;

        InstalledIconPackViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(android.R.id.icon);
            moreButton = itemView.findViewById(R.id.more);
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
        }

        /**
         * The menu is anchored to moreButton, not to anchorView, and styled through the overflow
         * menu attribute. For the one hard-coded package the uninstall entry is removed, so only
         * the other entries appear.
         */
        private void showPopupMenu(String packageName, View anchorView) {
            PopupMenu popupMenu = new PopupMenu(
                    itemView.getContext(),
                    moreButton,
                    Gravity.NO_GRAVITY,
                    R.attr.actionOverflowMenuStyle,
                    0);
            popupMenu.inflate(R.menu.popup_installed_icon_pack);
            if ("com.home.cobalt.podcasts".equals(packageName)) {
                popupMenu.getMenu().removeItem(R.id.item_uninstall);
            }
            popupMenu.setOnMenuItemClickListener((item) -> onMenuItemSelected(packageName, item));
            popupMenu.show();
        }

        private void handleInstalledClick(String packageName, View view) {
            if (listener != null) {
                listener.onPackageClicked(packageName);
            }
        }

        /**
         * Returns true for preview and uninstall, even when no listener is set, so the menu treats
         * them as handled. Any other id returns false.
         */
        private boolean onMenuItemSelected(String packageName, MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.item_preview) {
                if (listener != null) {
                    listener.onPreviewRequested(packageName);
                }

                return true;
            } else if (itemId == R.id.item_uninstall) {
                if (listener != null) {
                    listener.onUninstallRequested(packageName);
                }

                return true;
            } else {
                return false;
            }
        }

        /**
         * Label and icon are loaded from the ResolveInfo through the PackageManager on each bind,
         * and the subtitle shows the raw package name.
         */
        void bind(@NonNull RequestManager requestManager, @NonNull InstalledIconPackItem item, @NonNull PackageManager packageManager) {
            ResolveInfo resolveInfo = item.info;
            String packageName = resolveInfo.activityInfo.packageName;
            requestManager
                    .load(resolveInfo.loadIcon(packageManager))
                    .into(icon);
            moreButton.setOnClickListener(v -> showPopupMenu(packageName, v));
            title.setText(resolveInfo.loadLabel(packageManager));
            subtitle.setText(packageName);
            itemView.setOnClickListener(v -> handleInstalledClick(packageName, v));
        }
    }

    /**
     * Top row showing the pack in use; a null ResolveInfo in the item stands for the system
     * default.
     */
    class CurrentIconPackViewHolder extends IconPackAdapter.IconPackViewHolder<CurrentIconPackItem> {
        private final View deleteButton;
        private final ImageView icon;
        private final TextView subtitle;
        private final TextView title;

        CurrentIconPackViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(android.R.id.icon);
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
            deleteButton = itemView.findViewById(R.id.delete);
        }

        private void handlePreviewClick(String packageName, View view) {
            if (listener != null) {
                listener.onPreviewRequested(packageName);
            }
        }

        /**
         * Passing null to onPackageClicked is how the delete button returns the choice to the
         * system default.
         */
        private void handleDefaultClick(View view) {
            if (listener != null) {
                listener.onPackageClicked(null);
            }
        }

        void bind(@NonNull RequestManager requestManager, @NonNull CurrentIconPackItem item, @NonNull PackageManager packageManager) {
            ResolveInfo resolveInfo = item.info;
            // The non-null branch shows the pack's label, package and delete button. The else
            // branch restores the default look and clears the icon click, so a recycled row that
            // showed a pack can no longer open its preview.
            if (resolveInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                String packageName = activityInfo.packageName;
                icon.setImageDrawable(activityInfo.loadIcon(packageManager));
                icon.setOnClickListener(v -> handlePreviewClick(packageName, v));
                title.setText(activityInfo.loadLabel(packageManager));
                subtitle.setText(packageName);
                subtitle.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(this::handleDefaultClick);
            } else {
                icon.setImageResource(com.belmerix.common_library.R.mipmap.ic_launcher_default_package);
                icon.setOnClickListener(null);
                title.setText(R.string.system_default_title);
                subtitle.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            }
        }
    }

    class SectionTitleViewHolder extends IconPackAdapter.IconPackViewHolder<SectionTitleItem> {
        private final TextView title;

        SectionTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.title);
        }

        void bind(RequestManager requestManager, @NonNull SectionTitleItem item, @NonNull PackageManager packageManager) {
            // Each space becomes a line break; for example, "Installed packs" shows as "Installed"
            // above "packs".
            title.setText(item.title.replace(' ', '\n'));
        }
    }

    /**
     * Common base so the adapter can hold all four holder kinds; T names the item type a holder
     * binds but adds no members.
     */
    abstract class IconPackViewHolder<T extends IconPackAdapter.IconPackItem> extends RecyclerView.ViewHolder {
        IconPackViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class RecommendedIconPackItem extends IconPackAdapter.IconPackItem {
        private final RecommendedIconPack iconPack;

        RecommendedIconPackItem(RecommendedIconPack iconPack) {
            super(3);
            this.iconPack = iconPack;
        }
    }

    /**
     * info is dereferenced in bind, so it must be non-null here.
     */
    class InstalledIconPackItem extends IconPackAdapter.IconPackItem {
        private final ResolveInfo info;

        InstalledIconPackItem(ResolveInfo info) {
            super(2);
            this.info = info;
        }
    }

    /**
     * A null info marks the system-default row; see CurrentIconPackViewHolder.bind.
     */
    class CurrentIconPackItem extends IconPackAdapter.IconPackItem {
        private final ResolveInfo info;

        CurrentIconPackItem(ResolveInfo info) {
            super(1);
            this.info = info;
        }
    }

    class SectionTitleItem extends IconPackAdapter.IconPackItem {
        private final String title;

        SectionTitleItem(String title) {
            super(0);
            this.title = title;
        }
    }

    /**
     * Base of all row data. viewType is set once by each subclass constructor and read by
     * getItemViewType.
     */
    abstract class IconPackItem {
        private final int viewType;

        IconPackItem(int viewType) {
            this.viewType = viewType;
        }
    }
}
