/*
 * Lets the user pick a launchable app of the current user and returns its ComponentName. onCreate
 * loads every launcher activity synchronously, sorts them by label ignoring case, and hands them
 * to a flat adapter. A filter field narrows the list by label, and the fast-scroll bar shows the
 * first letter of each row. Tapping an app sets RESULT_OK with the component name and finishes.
 */
package com.belmerix.launcher3.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Utilities;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.belmerix.common_library.R;
import com.belmerix.launcher3.settings.BaseSettingsActivity;
import com.belmerix.launcher3.view.GridSpanItemDecoration;
import com.belmerix.launcher3.view.ItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationPickerActivity extends BaseSettingsActivity implements ItemClickListener<LauncherActivityInfo> {

    public static final String EXTRA_COMPONENT_NAME = "component_name";

    private ApplicationAdapter mAdapter;

    /**
     * Starts the picker for a result; the chosen ComponentName comes back under
     * EXTRA_COMPONENT_NAME.
     */
    public static void startForResult(Activity activity, int code) {
        final Intent intent = new Intent(activity, ApplicationPickerActivity.class);
        activity.startActivityForResult(intent, code);
        activity.overridePendingTransition(R.anim.slide_in_up, com.home.cobalt.podcasts.R.anim.no_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back, up and any exit without a tap return RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        // A null package name requests launcher activities from all packages, limited to the
        // calling process's own user profile.
        List<LauncherActivityInfo> packages = LauncherAppsCompat.getInstance(this).getActivityList(null, android.os.Process.myUserHandle());
        // The comparison ignores case, so "alarm" sorts before "Browser".
        Collections.sort(packages, (p1, p2) -> p1.getLabel().toString().compareToIgnoreCase(p2.getLabel().toString()));
        // The adapter keeps this sorted list as its full list and starts by showing all of it.
        mAdapter = new ApplicationAdapter(this, packages, this);
        setContentView(com.home.cobalt.podcasts.R.layout.activity_application_picker);
        setSupportActionBar(findViewById(com.home.cobalt.podcasts.R.id.toolbar));
        ActionBar ab = getSupportActionBar();
        if(ab!=null) ab.setDisplayHomeAsUpEnabled(true);
        final EditText filterEditText = findViewById(com.home.cobalt.podcasts.R.id.filter_text); //edit text view
        final View clearIcon = findViewById(com.home.cobalt.podcasts.R.id.filter_clear);
        // Clearing sets empty text, which fires onTextChanged, hides the icon and shows every app
        // again.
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
                // Each keystroke refilters from the full list.
                mAdapter.filter(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // 8 dp is converted to pixels for the gap the decoration leaves between grid cells.
        final int padding = Utilities.pxFromDp(8);
        final FastScrollRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new GridSpanItemDecoration(padding));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Handle the HOME / UP affordance.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClicked(View v, LauncherActivityInfo object, int position) {
        // ComponentName is Parcelable, so it goes straight into the result intent.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_COMPONENT_NAME,(object.getComponentName())));
        finish();
    }

    /**
     * Flat list over filteredItems; getSectionName supplies the letter shown in the fast-scroll
     * bubble.
     */
    class ApplicationAdapter extends RecyclerView.Adapter<ApplicationAdapter.ApplicationViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

        class ApplicationViewHolder extends RecyclerView.ViewHolder {

            private final ImageView iconView;
            private final TextView labelView;

            ApplicationViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(android.R.id.icon);
                labelView = itemView.findViewById(com.home.cobalt.podcasts.R.id.label);
            }
        }

        private final LayoutInflater inflater;
        /**
         * allItems is the list passed in and stays unchanged by filtering; filteredItems is what
         * the adapter shows.
         */
        private final List<LauncherActivityInfo> allItems;
        private final List<LauncherActivityInfo> filteredItems = new ArrayList<>();
        private final ItemClickListener<LauncherActivityInfo> listener;

        ApplicationAdapter(Context context, List<LauncherActivityInfo> allItems, ItemClickListener<LauncherActivityInfo> listener) {
            inflater = LayoutInflater.from(context);
            this.allItems = allItems;
            filteredItems.addAll(this.allItems);
            this.listener = listener;
        }

        private void onItemClick(ApplicationViewHolder viewHolder, View view) {
            if (listener != null) {
                // The position is read when the row is tapped rather than when it is bound, so a
                // reused row resolves to the item it shows now.
                final int position = viewHolder.getAdapterPosition();
                listener.onItemClicked(view, filteredItems.get(position), position);
            }
        }

        /**
         * Matches a substring of the label, ignoring case; "cal" keeps both "Calendar" and
         * "Local". Null or empty text restores the full list.
         */
        private void filter(String text) {
            filteredItems.clear();
            if(TextUtils.isEmpty(text)) {
                filteredItems.addAll(allItems);
            } else {
                for(LauncherActivityInfo info : allItems) {
                    if(info.getLabel().toString().toLowerCase().contains(text.toLowerCase())) {
                        filteredItems.add(info);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ApplicationViewHolder holder, int position) {
            final LauncherActivityInfo info = filteredItems.get(position);
            // A density of 0 asks for the icon at the default density.
            holder.iconView.setImageDrawable(info.getIcon(0));
            holder.labelView.setText(info.getLabel());
            holder.itemView.setOnClickListener((v) -> onItemClick(holder,v));
        }

        @NonNull
        @Override
        public ApplicationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ApplicationViewHolder(inflater.inflate(com.home.cobalt.podcasts.R.layout.activity_application_picker_item,parent,false));
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @NonNull
        @Override
        public String getSectionName(int position) {
            // The first character of the upper-cased label becomes the fast-scroll bubble, so
            // "maps" shows "M".
            return filteredItems.get(position).getLabel().toString().toUpperCase().substring(0,1);
        }
    }
}
