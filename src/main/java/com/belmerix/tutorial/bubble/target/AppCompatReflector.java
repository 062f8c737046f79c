package com.belmerix.tutorial.bubble.target;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

class AppCompatReflector implements Reflector {
    private Toolbar mToolbar;

    public AppCompatReflector(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    @Override
    public View getActionItem(int itemId) {
        // Searches from the root view, so any view in the window with this id matches, not only
        // one inside the toolbar. Returns null if none is found.
        return mToolbar.getRootView().findViewById(itemId);
    }

    @Override
    public View getHomeButton() {
        // An existing description is reused for the search, so nothing is overwritten and nothing
        // needs restoring afterwards.
        boolean hasOldDesc = !TextUtils.isEmpty(mToolbar.getNavigationContentDescription());
        String homeDescString = hasOldDesc ? mToolbar.getNavigationContentDescription().toString() : "navigationIcon";

        // we need to set content description to being able to find view
        mToolbar.setNavigationContentDescription(homeDescString);

        ArrayList<View> outViews = new ArrayList<View>();
        // search for views with the navigation icon description
        mToolbar.findViewsWithText(outViews,
                homeDescString,
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); // only search ContentDescription

        // The first match wins. Returns null when the toolbar shows no navigation button.
        View result = (outViews.size() > 0) ? outViews.get(0) : null;

        // remove the generated desc if it was not initially there
        if (!hasOldDesc) {
            mToolbar.setNavigationContentDescription(null);
        }

        return result;
    }

    @Override
    public View getOverflowView() {
        for (int i = 0, count = mToolbar.getChildCount(); i < count; i++) {
            View child = mToolbar.getChildAt(i);

            if (child instanceof ActionMenuView) {
                // getChildAt returns null when the menu view has no children.
                ActionMenuView menuView = (ActionMenuView) child;
                return menuView.getChildAt(menuView.getChildCount() - 1); // contains the overflow menu
            }
        }
        // Reached when the toolbar has no ActionMenuView child, for example when no menu is shown.
        return null;
    }

    @Override
    public View getTitleView() {
        // we search the TextView with the same title of the Toolbar (the title)
        CharSequence title = mToolbar.getTitle();
        ArrayList<View> outViews = new ArrayList<View>();
        mToolbar.findViewsWithText(outViews,
                title,
                View.FIND_VIEWS_WITH_TEXT);

        // The first view whose text matches the title wins. Returns null if the title is not
        // shown.
        return (outViews.size() > 0) ? outViews.get(0) : null;
    }
}
