/*
 * Supplies the three personalize pages in a fixed order: featured wallpapers, themes and icons.
 * getItem builds a fresh fragment for a position, and getPageTitle asks such a fragment for its
 * title using the stored activity. getCount must equal the number of cases in getItem, because any
 * other position throws.
 */
package com.belmerix.launcher3.personalize;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

class PersonalizePagerAdapter extends FragmentStatePagerAdapter {
    private final @NonNull
    FragmentActivity activity;

    PersonalizePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    @NonNull
    @Override
    public PersonalizeFragment getItem(int position) {
        switch (position) {
            case 0:
                return WallpapersFeaturedFragment.newInstance();
            case 1:
                return PersonalizeThemesFragment.newInstance();
            case 2:
                return PersonalizeIconsFragment.newInstance();
            default:
                throw new IllegalArgumentException("Unrecognized adapter position, " + position);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A new fragment is created here only to read its title; it is not the page shown.
        return getItem(position).getTitle(activity);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
