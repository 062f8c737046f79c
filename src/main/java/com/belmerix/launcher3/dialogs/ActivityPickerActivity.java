/*
 * Lets the user pick an exported activity from any installed package and returns it to the caller
 * as an ActivityInfo extra. onCreate sets a cancelled result, builds the adapter and the filter
 * field, then loadActivities queries the package manager on a background scheduler. It groups
 * exported activities per package, sorts both the sections and the activities by label, and hands
 * the list to the adapter on the main thread. The adapter keeps the full list and a filtered copy;
 * typing narrows the sections by application label, and tapping an activity sets RESULT_OK and
 * finishes.
 */
package com.belmerix.launcher3.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.settings.BaseSettingsActivity;
import com.belmerix.launcher3.view.ItemClickListener;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.BackgroundScheduler;
import app.ads.MainThreadScheduler;

import org.zakariya.stickyheaders.SectioningAdapter;

public class ActivityPickerActivity extends BaseSettingsActivity implements ItemClickListener<ActivityInfo> {

    public static final String EXTRA_ACTIVITY_INFO = "activity_info";
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private ActivityAdapter mAdapter;
    private ProgressBar mProgress;

    /**
     * GET_ACTIVITIES is needed so each PackageInfo carries its activities array; without it the
     * array is null and every package would be dropped during grouping.
     */
    private List<PackageInfo> getInstalledPackages() {
        return getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
    }

    private void loadActivities() {
        // Querying every package and loading labels can be slow, so the query, filtering and
        // sorting run on the background scheduler, and both the result and any error are delivered
        // on the main thread.
        mDisposable.add(Single.fromCallable(() -> getInstalledPackages())
                .map(packages -> {
                    Map<PackageInfo,List<ActivityInfo>> packageMap = new HashMap<>();
                    for (PackageInfo pi : packages) {
                        // A package with a null or empty activity array is skipped and never gets
                        // a section.
                        if(pi.activities!=null && pi.activities.length>0) {
                            // The activities are copied into an ArrayList because the fixed-size
                            // list from Arrays.asList throws on remove.
                            List<ActivityInfo> ais = new ArrayList<>(Arrays.asList(pi.activities));
                            // Iterating from the end means removing index i only shifts items that
                            // were already checked; a forward loop would skip the element right
                            // after each removal.
                            for(int i=ais.size()-1; i>=0; i--) {
                                if(!ais.get(i).exported) {
                                    ais.remove(i);
                                }
                            }
                            // A package whose activities are all unexported is left out, so no
                            // empty section appears.
                            if(ais.size()>0) {
                                // Within a section, activities are ordered by their display label.
                                Collections.sort(ais, new PackageItemInfo.DisplayNameComparator(getPackageManager()));
                                packageMap.put(pi, ais);
                            }
                        }
                    }
                    // HashMap order is arbitrary, so the entries are copied into a list and sorted
                    // by application label, ignoring case, which fixes the order of the sections.
                    ArrayList<Map.Entry<PackageInfo, List<ActivityInfo>>> entryIds = new ArrayList<>(packageMap.entrySet());
                    Collections.sort(entryIds,(p1, p2) -> {
                        return getPackageManager().getApplicationLabel(p1.getKey().applicationInfo).toString().compareToIgnoreCase(getPackageManager().getApplicationLabel(p2.getKey().applicationInfo).toString());
                    });
                    return entryIds;
                })
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe(entries -> {
                    // The spinner is hidden only once data arrives; on error the activity finishes
                    // instead.
                    mProgress.setVisibility(View.GONE);
                    mAdapter.setEntries(entries);
                }, e -> {
                    e.getMessage();
                    // On failure the toast is shown and the activity finishes with the
                    // RESULT_CANCELED set in onCreate.
                    Toast.makeText(this, R.string.toast_an_error_occurred, Toast.LENGTH_SHORT).show();
                    finish();
                }));
    }

    /**
     * Starts the picker for a result; when the result code is RESULT_OK, the caller reads
     * EXTRA_ACTIVITY_INFO from the returned intent. The slide-up transition is applied right after
     * the start call.
     */
    public static void startForResult(Activity activity, int code) {
        final Intent intent = new Intent(activity, ActivityPickerActivity.class);
        activity.startActivityForResult(intent, code);
        activity.overridePendingTransition(com.belmerix.common_library.R.anim.slide_in_up, R.anim.no_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelled is the default, so leaving by back, up or an error returns RESULT_CANCELED
        // unless an item is tapped.
        setResult(RESULT_CANCELED);
        // The adapter exists before the views are wired, because both the text watcher and the
        // recycler view reference mAdapter.
        mAdapter = new ActivityAdapter(this, this);
        setContentView(R.layout.activity_activity_picker);
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar ab = getSupportActionBar();
        if(ab!=null) ab.setDisplayHomeAsUpEnabled(true);
        final EditText filterEditText = findViewById(R.id.filter_text); //edit text view
        final View clearIcon = findViewById(R.id.filter_clear);
        // Clearing sets empty text, which fires onTextChanged, hides the icon and restores every
        // section.
        clearIcon.setOnClickListener(v -> filterEditText.setText(null));
        //watch for text changes
        clearIcon.setVisibility(View.GONE);
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* do nothing */
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearIcon.setVisibility((s.length() > 0) ? View.VISIBLE : View.GONE);
                // Filtering runs on every keystroke and always starts from the full list, not from
                // the previous result.
                mAdapter.filter(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        mProgress = findViewById(R.id.progress);
        final RecyclerView recyclerView = findViewById(com.belmerix.common_library.R.id.recycler_view);
        recyclerView.setAdapter(mAdapter);
        // Loading starts only after mProgress and the adapter are set, because the success
        // callback uses both.
        loadActivities();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, so it also ends with the cancelled result.
        if (item.getItemId() == android.R.id.home) {
            // Handle the HOME / UP affordance.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClicked(View v, ActivityInfo object, int position) {
        // ActivityInfo is Parcelable, so the whole object goes into the result intent.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACTIVITY_INFO,(object)));
        finish();
    }

    /**
     * Sectioned list with one section per package, headed by the app icon and label, and one row
     * per exported activity; every index refers to filteredEntries.
     */
    class ActivityAdapter extends SectioningAdapter {

        class ActivityHeaderViewHolder extends HeaderViewHolder {

            private final ImageView iconView;
            private final TextView labelView;

            ActivityHeaderViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(android.R.id.icon);
                labelView = itemView.findViewById(R.id.label);
            }

            void bind(PackageInfo packageInfo, PackageManager pm) {
                iconView.setImageDrawable(pm.getApplicationIcon(packageInfo.applicationInfo));
                labelView.setText(pm.getApplicationLabel(packageInfo.applicationInfo));
            }
        }

        class ActivityItemViewHolder extends ItemViewHolder {

            private final ImageView iconView;
            private final TextView labelView;
            private final TextView descriptionView;

            ActivityItemViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(android.R.id.icon);
                labelView = itemView.findViewById(R.id.label);
                descriptionView = itemView.findViewById(R.id.description);
            }

            /**
             * A row shows the activity's own icon and label, with its fully qualified class name
             * as the description.
             */
            void bind(ActivityInfo activityInfo, PackageManager pm) {
                iconView.setImageDrawable(activityInfo.loadIcon(pm));
                labelView.setText(activityInfo.loadLabel(pm));
                descriptionView.setText(activityInfo.name);
            }
        }

        private final LayoutInflater inflater;
        private final PackageManager packageManager;
        /**
         * allEntries holds every loaded package; filteredEntries is the subset currently on
         * screen.
         */
        private final List<Map.Entry<PackageInfo,List<ActivityInfo>>> allEntries = new ArrayList<>();
        private final List<Map.Entry<PackageInfo,List<ActivityInfo>>> filteredEntries = new ArrayList<>();
        private final ItemClickListener<ActivityInfo> listener;

        ActivityAdapter(Context context, ItemClickListener<ActivityInfo> listener) {
            inflater = LayoutInflater.from(context);
            packageManager = context.getPackageManager();
            this.listener = listener;
        }

        /**
         * Maps a tap back to its ActivityInfo by section and item index; the position passed on is
         * the flat adapter position, which counts headers too.
         */
        private void onItemClick(int section,int item,ItemViewHolder holder,View view) {
            if(listener != null) {
                listener.onItemClicked(view, filteredEntries.get(section).getValue().get(item), holder.getAdapterPosition());
            }
        }

        @Override
        public int getNumberOfSections() {
            return filteredEntries.size();
        }

        @Override
        public int getNumberOfItemsInSection(int sectionIndex) {
            // A section index beyond the filtered list yields zero items instead of throwing.
            if(filteredEntries.size()>sectionIndex) {
                return filteredEntries.get(sectionIndex).getValue().size();
            }
            return 0;
        }

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType) {
            return new ActivityItemViewHolder(inflater.inflate(R.layout.activity_activity_picker_item,parent,false));
        }

        @Override
        public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
            final ActivityInfo activityInfo = filteredEntries.get(sectionIndex).getValue().get(itemIndex);
            ((ActivityItemViewHolder)viewHolder).bind(activityInfo,packageManager);
            // The click listener is set again on every bind, so the captured indices always match
            // the row's current content.
            viewHolder.itemView.setOnClickListener((v) -> onItemClick(sectionIndex,itemIndex,viewHolder,v));
        }

        @Override
        public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
            return new ActivityHeaderViewHolder(inflater.inflate(R.layout.activity_activity_picker_header,parent,false));
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
            final PackageInfo packageInfo = filteredEntries.get(sectionIndex).getKey();
            ((ActivityHeaderViewHolder)viewHolder).bind(packageInfo,packageManager);
        }

        @Override
        public boolean doesSectionHaveHeader(int sectionIndex) {
            return true;
        }

        @Override
        public boolean doesSectionHaveFooter(int sectionIndex) { return false; }

        /**
         * Keeps whole sections whose application label contains the text, ignoring case; activity
         * names are not searched. For example, "cam" keeps a package labelled "Camera" with all
         * its activities. Null or empty text restores every section.
         */
        private void filter(String text) {
            filteredEntries.clear();
            if(TextUtils.isEmpty(text)) {
                filteredEntries.addAll(allEntries);
            } else {
                for(Map.Entry<PackageInfo,List<ActivityInfo>> e : allEntries) {
                    final ApplicationInfo info = e.getKey().applicationInfo;
                    if(packageManager.getApplicationLabel(info).toString().toLowerCase().contains(text.toLowerCase())) {
                        filteredEntries.add(e);
                    }
                }
            }
            // All sections are redrawn, because any number of them may have been added or removed.
            notifyAllSectionsDataSetChanged();
        }

        /**
         * Appends the loaded entries to both the full list and the visible list, then refreshes.
         */
        public void setEntries(ArrayList<Map.Entry<PackageInfo, List<ActivityInfo>>> entries) {
            allEntries.addAll(entries);
            filteredEntries.addAll(entries);
            notifyAllSectionsDataSetChanged();
        }
    }

}
