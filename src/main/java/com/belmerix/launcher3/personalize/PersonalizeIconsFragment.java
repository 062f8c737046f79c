/*
 * Lists icon packs in sections and handles the actions the adapter reports back. The sections are:
 * the current pack, the installed packs sorted by label, and recommended packs from a bundled
 * asset that are not installed. The list is rebuilt on every resume and after a pack is applied,
 * so it reflects installs, removals and the active pack. Taps either apply or reset a pack, open
 * the store page, start an uninstall or show a preview grid. Each row is an adapter inner-class
 * item, so the adapter must exist before loading.
 */
package com.belmerix.launcher3.personalize;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.launcher3.util.IconPacks;
import com.google.android.apps.nexuslauncher.CustomIconUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ads.Logger;
import common.RecommendedIconPack;

/**
 * The icons page: the icon pack in use, the installed packs and the recommended ones not yet
 * installed. A tap on an installed pack applies it.
 */
public class PersonalizeIconsFragment extends PersonalizeFragment implements IconPackAdapter.IconPackActionListener {
    /**
     * The asset is read again on every reload, not cached.
     */
    private static final String RECOMMENDED_ICON_PACKS = "recommended_icon_packs/recommended_icon_packs.json";
    /**
     * At most this many icons are requested for the preview, i.e. four rows in the four-column
     * grid.
     */
    private static final int PREVIEW_ICONS = 16;

    /**
     * Created in getAdapter(), which onCreateView calls. onResume runs after that, so mAdapter is
     * set when loadIconPacks uses it.
     */
    private IconPackAdapter mAdapter;

    @NonNull
    public static PersonalizeIconsFragment newInstance() {
        return new PersonalizeIconsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Packs may have been installed or removed while the page was away.
        loadIconPacks();
    }

    private void loadIconPacks() {
        PackageManager pm = mActivity.getPackageManager();
        // Keyed by the same strings the code later compares with the current pack and with
        // recommended package names.
        Map<String, ResolveInfo> installed = CustomIconUtils.getInstalledPacks(pm);
        List<ResolveInfo> packs = new ArrayList<>(installed.values());
        // Sorted by display label, so row order does not depend on the map's iteration order.
        Collections.sort(packs, new ResolveInfo.DisplayNameComparator(pm));

        List<IconPackAdapter.IconPackItem> items = new ArrayList<>();
        items.add(mAdapter.new SectionTitleItem("Current Pack"));
        // get() gives null when no current pack is set or it is not installed. That null goes
        // straight into the item.
        items.add(mAdapter.new CurrentIconPackItem(installed.get(CustomIconUtils.getCurrentPack(mActivity))));
        items.add(mAdapter.new SectionTitleItem("Installed Packs"));
        for (ResolveInfo info : packs) {
            items.add(mAdapter.new InstalledIconPackItem(info));
        }
        List<IconPackAdapter.IconPackItem> recommended = new ArrayList<>();
        // For example, three recommended packs with one already installed give two rows. If none
        // remain, the section title is left out too.
        for (RecommendedIconPack pack : readRecommended()) {
            if (!installed.containsKey(pack.packageName)) {
                recommended.add(mAdapter.new RecommendedIconPackItem(pack));
            }
        }
        if (!recommended.isEmpty()) {
            items.add(mAdapter.new SectionTitleItem("Recommended Packs"));
            items.addAll(recommended);
        }
        // The whole list is replaced each time.
        mAdapter.setItems(items);
    }

    private List<RecommendedIconPack> readRecommended() {
        // try-with-resources closes the reader. A missing asset raises IOException, which is
        // logged and yields an empty list, so no recommended section appears.
        try (Reader reader = new InputStreamReader(mActivity.getAssets().open(RECOMMENDED_ICON_PACKS))) {
            return Arrays.asList(new Gson().fromJson(reader, RecommendedIconPack[].class));
        } catch (IOException e) {
            Logger.log("readRecommended: %s", e.getMessage());
            return Collections.emptyList();
        }
    }

    @Override
    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        // Created once and kept, so a recreated view gets the same adapter.
        if (mAdapter == null) {
            mAdapter = new IconPackAdapter(mActivity, this);
        }
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // A new manager on each call, since a layout manager cannot be shared between
        // RecyclerViews.
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public String getTitle(Context context) {
        return "Icons";
    }

    @Override
    public void onPackageClicked(@Nullable String packageName) {
        // A null package name restores the default icons instead of applying a pack.
        if (packageName == null) {
            IconPacks.resetIconPack(mActivity);
        } else {
            IconPacks.applyIconPack(mActivity, packageName, true);
        }
        mActivity.onEvent("icon_pack_applied");
        // Reloads so the current-pack row shows the change.
        loadIconPacks();
    }

    @Override
    public void onRecommendedClicked(String packageName) {
        try {
            // The market: scheme opens a store app. If none is installed, the toast is shown
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, com.belmerix.common_library.R.string.toast_google_play_store_unavailable,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUninstallRequested(@NonNull String packageName) {
        // The system handles the uninstall. The list is refreshed by onResume when this page comes
        // back.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }

    /** Shows some of the pack's icons in a dialog. */
    @Override
    public void onPreviewRequested(@Nullable String packageName) {
        GridLayout grid = new GridLayout(mActivity);
        grid.setColumnCount(4);
        // 48 dp converted to pixels. For example, at density 2.0 each icon is 96 px square.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (Drawable icon : IconPacks.loadIcons(mActivity, packageName, PREVIEW_ICONS)) {
            ImageView image = new ImageView(mActivity);
            image.setImageDrawable(icon);
            grid.addView(image, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(mActivity)
                .setTitle(com.home.cobalt.podcasts.R.string.icon_pack_preview)
                .setView(grid)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
