/*
 * A frame that inflates a layout containing a HubSearchView and points that view's SearchView at
 * the system searchable configuration for the launcher activity's component.
 */
package com.belmerix.launcher3.view;

import android.app.SearchManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.Launcher;
import com.home.cobalt.podcasts.R;

public class HubSearchViewLayout extends FrameLayout {

    private final HubSearchView hubSearchView;

    public HubSearchViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HubSearchViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.hub_search_view_layout, this);

        hubSearchView = findViewById(R.id.hub_search_view);

        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        // When the search service is unavailable, the SearchView is left without searchable info.
        if (searchManager != null) {
            Launcher launcher = Launcher.getLauncher(context);
            // getSearchableInfo looks up searchable metadata by the launcher activity's component
            // name.
            hubSearchView.getSearchView().setSearchableInfo(searchManager.getSearchableInfo(launcher.getComponentName()));
        }
    }

    public HubSearchView getHubSearchView() {
        return hubSearchView;
    }
}
