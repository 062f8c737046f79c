package com.belmerix.launcher3.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.home.cobalt.podcasts.R;

/**
 * One settings category of the main settings screen (icons, labels, notifications, search bar,
 * workspace), opened at its target preference when one is given.
 */
public class HubSettingsCategoryActivity extends BaseSettingsActivity {

    public static final String EXTRA_TARGET_CATEGORY = "target_category";

    public static final String EXTRA_TARGET_PREFERENCE = "target_preference";

    public static void start(final Activity activity, final String category, @Nullable final String preference) {
        activity.startActivity(new Intent(activity, HubSettingsCategoryActivity.class)
                .putExtra(EXTRA_TARGET_CATEGORY, category)
                .putExtra(EXTRA_TARGET_PREFERENCE, preference));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String category = getIntent().getStringExtra(EXTRA_TARGET_CATEGORY);
        final String preference = getIntent().getStringExtra(EXTRA_TARGET_PREFERENCE);
        final int title;
        final BaseSettingsFragment fragment;
        if ("cat_icons".equals(category)) {
            title = R.string.category_icons;
            fragment = IconsSettingsFragment.newInstance().setTargetPreference(preference);
        } else if ("cat_labels".equals(category)) {
            title = R.string.category_labels;
            fragment = LabelsSettingsFragment.newInstance().setTargetPreference(preference);
        } else if ("cat_notifications".equals(category)) {
            title = R.string.category_notifications;
            fragment = NotificationSettingsFragment.newInstance().setTargetPreference(preference);
        } else if ("cat_search".equals(category)) {
            title = R.string.category_search;
            fragment = SearchSettingsFragment.newInstance(preference);
        } else if ("cat_workspace".equals(category)) {
            title = R.string.category_workspace;
            fragment = WorkspaceSettingsFragment.newInstance(preference);
        } else {
            // No page for this category
            finish();
            return;
        }
        setContentView(R.layout.activity_hub_settings_category);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
