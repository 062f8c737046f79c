/*
 * Builds the rows of an icon picker grid from one flat list of items, each tagged with a view type
 * from 0 to 3: section headers, the app's default icon, suggested pack icons and icon packs.
 * loadIcons fills the list in a fixed order and refreshes the adapter; getItemViewType reads each
 * item's tag, onCreateViewHolder picks a holder for that tag, and onBindViewHolder casts the item
 * to match the holder. Taps go to whichever of the three listeners fits the row, and a listener
 * left null makes the tap do nothing. The default row alone dims and stops taking taps while the
 * adapter is disabled.
 */
package com.belmerix.launcher3.personalize.icons.ui;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.util.IconPack;
import com.belmerix.launcher3.util.PackIcon;

import java.util.LinkedList;
import java.util.List;

import app.ads.Logger;

class IconPickerAdapter extends RecyclerView.Adapter<IconPickerAdapter.BaseViewHolder> {
    private final LayoutInflater layoutInflater;
    private final PackageManager packageManager;
    private final IconListener iconListener;
    private final PackListener packListener;
    private final DefaultListener defaultListener;
    private final LauncherActivityInfo defaultActivityInfo;
    /**
     * Filled only by loadIcons; a position's item decides both its view type and the holder class
     * it is bound to.
     */
    private final List<ListItem> items = new LinkedList<>();
    /**
     * One instance is shared, so the lookup the grid holds always reads the current items through
     * getItemViewType.
     */
    private final HeaderSpanLookup headerSpanLookup = new HeaderSpanLookup();
    /**
     * Read only when binding the default row; other rows stay clickable whatever this holds.
     */
    private boolean enabled = true;

    IconPickerAdapter(final Context context,
                      final LauncherActivityInfo defaultActivityInfo,
                      final DefaultListener defaultListener,
                      final IconListener iconListener,
                      final PackListener packListener) {
        this.packageManager = context.getPackageManager();
        this.layoutInflater = LayoutInflater.from(context);
        this.defaultActivityInfo = defaultActivityInfo;
        this.defaultListener = defaultListener;
        this.iconListener = iconListener;
        this.packListener = packListener;
    }

    /**
     * The grid's GridLayoutManager needs this lookup so that header rows get their wider span.
     */
    HeaderSpanLookup getSpanSizeLookup() {
        return headerSpanLookup;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder baseViewHolder, final int position) {
        // Each holder class is created for exactly one view type, so the cast of the item at this
        // position matches as long as items has not changed since the holder was created.
        if (baseViewHolder instanceof SectionViewHolder) {
            ((SectionViewHolder) baseViewHolder).bind((SectionItem) items.get(position));
        } else if (baseViewHolder instanceof DefaultViewHolder) {
            ((DefaultViewHolder) baseViewHolder).bind((DefaultItem) items.get(position), enabled);
        } else if (baseViewHolder instanceof PackIconViewHolder) {
            ((PackIconViewHolder) baseViewHolder).bind((IconItem) items.get(position));
        } else if (baseViewHolder instanceof AppViewHolder) {
            ((AppViewHolder) baseViewHolder).bind((PackItem) items.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        // These numbers are the ones each ListItem subclass passes to super: 0 header, 1 default,
        // 2 pack icon, 3 pack. Default, icon and pack rows share one layout and differ only in how
        // they bind.
        switch (viewType) {
            case 0:
                return new SectionViewHolder(this.layoutInflater.inflate(R.layout.activity_edit_icon_item_section, viewGroup, false));
            case 1:
                return new DefaultViewHolder(this.layoutInflater.inflate(R.layout.activity_edit_icon_item, viewGroup, false));
            case 2:
                return new PackIconViewHolder(this.layoutInflater.inflate(R.layout.activity_edit_icon_item, viewGroup, false));
            case 3:
                return new AppViewHolder(this.layoutInflater.inflate(R.layout.activity_edit_icon_item, viewGroup, false));
            default:
                throw new IllegalArgumentException("Unrecognized view type, " + viewType);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        // Rebinds every row so the default row picks up the new alpha and click state.
        notifyDataSetChanged();
    }

    /**
     * Builds, in order, a header, the default row, one row per suggested icon, a second header and
     * one row per pack. With 2 icons and 3 packs that makes 1 + 1 + 2 + 1 + 3 = 8 items, with
     * headers at positions 0 and 4. Empty lists still leave the two headers and the default row.
     */
    public void loadIcons(final List<PackIcon> icons,
                          final List<IconPack> iconPacks) {
        this.items.clear();
        this.items.add(new SectionItem("Suggested icons"));
        items.add(new DefaultItem("Default", defaultActivityInfo));
        for (final PackIcon icon : icons) {
            items.add(new IconItem(icon));
        }
        this.items.add(new SectionItem("Select an icon"));
        for (final IconPack pack : iconPacks) {
            items.add(new PackItem(pack));
        }

        this.notifyDataSetChanged();
    }

    public interface DefaultListener {
        void onDefaultSelected();
    }

    public interface IconListener {
        void onIconSelected(final PackIcon packIcon);
    }

    public interface PackListener {
        void onPackSelected(final IconPack iconPack);
    }

    /**
     * The outer adapter reads the private viewType directly, which is possible because these are
     * nested classes.
     */
    abstract class ListItem {
        private final int viewType;

        public ListItem(final int viewType) {
            this.viewType = viewType;
        }
    }

    class SectionItem extends ListItem {
        private final String title;

        SectionItem(final String title) {
            super(0);
            this.title = title;
        }
    }

    class DefaultItem extends ListItem {
        private final String label;
        private final LauncherActivityInfo activityInfo;

        DefaultItem(final String label, final LauncherActivityInfo activityInfo) {
            super(1);
            this.label = label;
            this.activityInfo = activityInfo;
        }
    }

    class IconItem extends ListItem {
        private final PackIcon icon;

        IconItem(final PackIcon icon) {
            super(2);
            this.icon = icon;
        }
    }

    class PackItem extends ListItem {
        private final IconPack iconPack;

        PackItem(final IconPack iconPack) {
            super(3);
            this.iconPack = iconPack;
        }
    }

    class SectionViewHolder extends BaseViewHolder {
        private final TextView title;

        SectionViewHolder(@NonNull final View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.title);
        }

        void bind(final SectionItem item) {
            title.setText(item.title);
        }
    }

    class DefaultViewHolder extends BaseViewHolder {
        private final TextView label;
        private final ImageView icon;

        DefaultViewHolder(@NonNull final View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            icon = itemView.findViewById(R.id.icon);
        }

        private void onDefaultClick(final View view) {
            if (defaultListener != null) defaultListener.onDefaultSelected();
        }

        /**
         * Holders are recycled, so both branches must set the alpha and the listener; otherwise a
         * row that was once enabled would keep its old tap handler.
         */
        void bind(DefaultItem item, boolean enabled) {
            this.label.setText(item.label);
            // Shows the launcher activity's own icon; the 0 is the density argument
            // LauncherActivityInfo.getIcon takes.
            this.icon.setImageDrawable(item.activityInfo.getIcon(0));
            itemView.setAlpha(enabled ? 1f : 0.5f);
            if (enabled) itemView.setOnClickListener(this::onDefaultClick);
            else itemView.setOnClickListener(null);
        }
    }

    class PackIconViewHolder extends BaseViewHolder {
        private final TextView label;
        private final ImageView icon;

        PackIconViewHolder(@NonNull final View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            icon = itemView.findViewById(R.id.icon);
        }

        private void onIconSelected(final PackIcon entry, final View view) {
            if (iconListener != null) {
                iconListener.onIconSelected(entry);
            }
        }

        /**
         * The label is the pack's name, not the icon's, and the drawable is looked up inside that
         * pack by the entry's drawable name.
         */
        void bind(final IconItem item) {
            final PackIcon entry = item.icon;
            final IconPack pack = entry.getIconPack();
            final String label = pack.getLabel();
            this.label.setText(label);
            final Drawable icon = pack.getDrawable(entry.getEntry().drawable);
            this.icon.setImageDrawable(icon);
            itemView.setOnClickListener(v -> onIconSelected(entry, v));
        }
    }

    class AppViewHolder extends BaseViewHolder {
        private final TextView label;
        private final ImageView icon;

        AppViewHolder(@NonNull final View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            icon = itemView.findViewById(R.id.icon);
        }

        private void onPackSelected(final IconPack pack, final View view) {
            if (packListener != null) {
                packListener.onPackSelected(pack);
            }
        }

        /**
         * Shows the pack's label with the icon of the app that provides the pack.
         */
        public void bind(final PackItem item) {
            final IconPack pack = item.iconPack;
            final String label = pack.getLabel();
            this.label.setText(label);
            Drawable icon;
            try {
                // The package manager looks the icon up by package name and throws when no such
                // package is installed.
                icon = packageManager.getApplicationIcon(pack.getPackageName());
            } catch (PackageManager.NameNotFoundException ex) {
                Logger.error("onBindViewHolder: error loading application icon, %s", ex.getMessage());
                // In that case the icon is taken from the pack's own resources under the name
                // ic_launcher, so the row still gets an image.
                icon = pack.getDrawable("ic_launcher");
            }
            this.icon.setImageDrawable(icon);
            itemView.setOnClickListener(v -> onPackSelected(pack, v));
        }
    }

    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // Section headers span the full grid width.
    class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private HeaderSpanLookup() {
        }

        @Override
        public int getSpanSize(int position) {
            // Headers take 4 spans and every other row takes 1, so a header fills a whole row when
            // the grid has 4 columns.
            if (getItemViewType(position) == 0) return 4;
            return 1;
        }
    }
}
