package com.belmerix.launcher3.personalize;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.belmerix.launcher3.util.FirebaseRequestsActivity;
import com.google.android.material.tabs.TabLayout;
import com.home.cobalt.podcasts.R;

/**
 * The personalize screen: the wallpapers, themes and icons pages. It answers
 * ACTION_SET_WALLPAPER, so the system's "set wallpaper" choice opens it.
 */
public class PersonalizeActivity extends FirebaseRequestsActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalize);
        setTitle(R.string.personalize_title);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PersonalizePagerAdapter(this));
        TabLayout tabs = findViewById(R.id.tabs);
        // Tabs take their labels from the pager adapter's page titles and stay in step with swipes
        // both ways.
        tabs.setupWithViewPager(pager);
        // Logged on every onCreate, recreations included, because savedInstanceState is not
        // checked.
        onEvent("personalize_open");
    }

    @Override
    public String getScreenName() {
        return "personalize";
    }
}
