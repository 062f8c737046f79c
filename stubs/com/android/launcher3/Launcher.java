// Launcher3 core replacement: the home screen activity. It shows the workspace (pages of app icons,
// with an optional custom-content page on the left) and the all-apps drawer, and loads the
// launchable apps of the device in the background. Subclasses hear of the load through
// onWorkspaceLoading / onWorkspaceLoaded and supply the custom content.
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsTransitionController;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.belmerix.launcher3.util.HubActivity;
import com.home.cobalt.podcasts.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Launcher extends HubActivity {

    // The loader's thread has a looper, as Launcher3's worker does: an icon pack that fails to parse
    // shows a toast there
    private static final HandlerThread MODEL_THREAD = new HandlerThread("launcher-loader");
    static {
        MODEL_THREAD.start();
    }
    private static final Executor MODEL_EXECUTOR = new Handler(MODEL_THREAD.getLooper())::post;

    private Workspace mWorkspace;
    private AllAppsContainerView mAppsView;
    private AllAppsTransitionController mAllAppsController;
    private boolean mWorkspaceLoading;
    private boolean mOnCustomContent;
    private boolean mSearchBarBottom;

    public static Launcher getLauncher(Context context) {
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Launcher ? (Launcher) context
                : LauncherAppState.getInstance(context).getLauncher();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState.getInstance(this).setLauncher(this);
        setContentView(R.layout.launcher);
        mWorkspace = findViewById(R.id.workspace);
        mSearchBarBottom = Utilities.isShowBottomSearchBarPrefEnabled(this);
        if (mSearchBarBottom) {
            // The search bar's overflow menu sets its place; below the workspace when at the bottom
            View searchBar = findViewById(R.id.search_container);
            ViewGroup column = (ViewGroup) searchBar.getParent();
            column.removeView(searchBar);
            column.addView(searchBar, column.indexOfChild(mWorkspace) + 1);
        }
        mAppsView = findViewById(R.id.apps_view);
        mAllAppsController = new AllAppsTransitionController(mAppsView);
        mAppsView.setTransitionController(mAllAppsController);
        findViewById(R.id.all_apps_handle).setOnClickListener(v -> showAllApps());
        if (hasCustomContentToLeft()) {
            populateCustomContentContainer();
        }
        // Checked before the load, so a launcher that finishes at once (first run) loads nothing
        if (finishFast()) {
            finish();
        } else {
            startLoader();
        }
    }

    /** Whether this launcher finishes right after it is created; subclasses supply it. */
    protected boolean finishFast() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search bar was moved (Home settings) while away: lay the home screen out again
        if (mSearchBarBottom != Utilities.isShowBottomSearchBarPrefEnabled(this)) {
            recreate();
        }
    }

    /** Loads the launchable apps off the main thread, then binds them to the workspace and drawer. */
    protected void startLoader() {
        mWorkspaceLoading = true;
        onWorkspaceLoading();
        Context app = getApplicationContext();
        MODEL_EXECUTOR.execute(() -> {
            List<AppInfo> apps = new ArrayList<>();
            IconCache iconCache = LauncherAppState.getInstance(app).getIconCache();
            for (LauncherActivityInfo info : LauncherAppsCompat.getInstance(app)
                    .getActivityList(null, Process.myUserHandle())) {
                apps.add(new AppInfo(app, info, iconCache.getIcon(info)));
            }
            Collator collator = Collator.getInstance();
            apps.sort((a, b) -> collator.compare(String.valueOf(a.title), String.valueOf(b.title)));
            runOnUiThread(() -> bindApps(apps));
        });
    }

    /**
     * Every launchable app is bound, sorted by label; Launcher3 binds only the items saved for the
     * home screen.
     */
    private void bindApps(List<AppInfo> apps) {
        if (isDestroyed()) return;
        View.OnClickListener onIconClick = v -> startAppShortcut(v, (AppInfo) v.getTag());
        boolean first = mWorkspaceLoading;
        mWorkspace.bindApps(apps, onIconClick);
        mAppsView.setApps(apps, onIconClick);
        if (first) {
            // The first page of apps, unless asked for the custom content while loading
            if (!mOnCustomContent) mWorkspace.moveToDefaultScreen(false);
            mWorkspaceLoading = false;
            onWorkspaceLoaded();
        }
    }

    protected void onWorkspaceLoading() {
    }

    protected void onWorkspaceLoaded() {
    }

    /** Whether a custom-content page belongs left of the workspace; subclasses supply it. */
    protected boolean hasCustomContentToLeft() {
        return false;
    }

    /** Adds the custom-content page; see hasCustomContentToLeft. */
    protected void populateCustomContentContainer() {
    }

    public void startAppShortcut(View v, AppInfo info) {
        try {
            startActivity(info.getIntent());
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.toast_activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public AllAppsContainerView getAppsView() {
        return mAppsView;
    }

    public int getCurrentWorkspaceScreen() {
        return mWorkspace != null ? mWorkspace.getCurrentPage() : 0;
    }

    public boolean isAllAppsVisible() {
        return mAllAppsController != null && mAllAppsController.isOpen();
    }

    public void showAllApps() {
        mAllAppsController.open(true);
    }

    /** Closes the all-apps drawer, so the workspace shows. */
    public void showWorkspace(boolean animated) {
        if (mAllAppsController != null) {
            mAllAppsController.close(animated);
        }
    }

    protected void moveToCustomContentScreen(boolean animate) {
        showWorkspace(false);
        mOnCustomContent = true;
        mWorkspace.moveToCustomContentScreen(animate);
    }

    @Override
    public void onBackPressed() {
        // The home screen stays; Back only closes the drawer.
        if (isAllAppsVisible()) {
            showWorkspace(true);
        }
    }

    @Override
    protected void onDestroy() {
        LauncherAppState state = LauncherAppState.getInstance(this);
        if (state.getLauncher() == this) {
            state.setLauncher(null);
        }
        super.onDestroy();
    }
}
