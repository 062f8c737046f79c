// Launcher3 core replacement: opens and closes the all-apps drawer over the workspace and tells its
// listeners.
package com.android.launcher3.allapps;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AllAppsTransitionController {

    /** Told when the all-apps drawer opens or closes. */
    public interface AppDrawerListener {
        void onDrawerOpened();

        void onDrawerClosed();
    }

    private final View mAppsView;
    private final List<AppDrawerListener> mListeners = new ArrayList<>();

    public AllAppsTransitionController(View appsView) {
        mAppsView = appsView;
    }

    public void addAppDrawerListener(AppDrawerListener listener) {
        mListeners.add(listener);
    }

    public boolean isOpen() {
        return mAppsView.getVisibility() == View.VISIBLE;
    }

    public void open(boolean animate) {
        if (isOpen()) return;
        mAppsView.setVisibility(View.VISIBLE);
        if (animate) {
            mAppsView.setTranslationY(mAppsView.getHeight());
            mAppsView.animate().translationY(0).start();
        }
        for (AppDrawerListener l : new ArrayList<>(mListeners)) l.onDrawerOpened();
    }

    public void close(boolean animate) {
        if (!isOpen()) return;
        mAppsView.animate().cancel();
        mAppsView.setTranslationY(0);
        mAppsView.setVisibility(View.GONE);
        for (AppDrawerListener l : new ArrayList<>(mListeners)) l.onDrawerClosed();
    }
}
