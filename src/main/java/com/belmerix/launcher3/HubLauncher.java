/*
 * Home-screen activity that adds first-run, default-launcher, loading-overlay, rating and
 * in-app-update behaviour to the base launcher. Its LauncherCallbacks object is handed to the base
 * class before creation. It drives a one-time loading overlay through delayed runnables on a
 * main-thread Handler, coordinated by the mLoading and mFinishTutorialRunnable fields. One-shot
 * flags and timestamps are kept in Settings under the keys declared at the end of the class.
 * Receivers and listeners registered in onCreate are released in onDestroy, and the home-key
 * monitor runs from onStart to onStop. Restarts requested while paused are parked in a static flag
 * and carried out on the next onResume.
 */
package com.belmerix.launcher3;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.launcher3.Launcher;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.PackageUtils;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.config.BaseServerValues;
import com.belmerix.launcher3.config.SharedServerValues;
import com.belmerix.launcher3.news.TopStoriesActivity;
import com.belmerix.launcher3.news.TopStoryActivity;
import com.belmerix.launcher3.receivers.HomeKeyMonitor;
import com.belmerix.launcher3.receivers.UserPresentReceiver;
import com.belmerix.launcher3.search.LauncherSearchActivity;
import com.belmerix.launcher3.settings.Settings;
import com.belmerix.launcher3.util.DeepLinkHandler;
import com.belmerix.launcher3.util.DefaultLauncherHelper;
import com.belmerix.launcher3.util.DefaultLauncherProxy;
import com.belmerix.launcher3.view.LoadingOverlayView;
import com.belmerix.launcher3.welcome.WelcomeActivity;
import com.belmerix.utilities.reporting.TestLabDetector;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.ads.HomeLauncherContract;
import app.ads.Logger;
import app.ads.ToolbarNotifications;
import app.ads.TopStoriesNotification;

@SuppressLint("ApplySharedPref")
@AndroidEntryPoint
public class HubLauncher extends Hilt_HubLauncher implements HomeLauncherContract {

    /**
     * Intent action asking for the custom-content page; onCreate defers it to onResume through a
     * flag, while onNewIntent acts on it at once.
     */
    public static final String ACTION_MOVE_TO_CUSTOM_CONTENT =
            "com.belmerix.launcher3.action.MOVE_TO_CUSTOM_CONTENT";

    /**
     * Local broadcast action; when received, mRecreateReceiver calls recreate().
     */
    public static final String ACTION_RECREATE =
            "com.belmerix.launcher3.action.RECREATE";

    public static final String COMPLETED_USER_RATING = "launcher.completed_user_rating";
    /**
     * Holds a wall-clock time in milliseconds; 0 means nothing is stored yet, which onShow treats
     * as the first show.
     */
    public static final String NEXT_USER_RATING = "launcher.next_user_rating";

    public static final String EVENT_APP_UPDATE_PROMPTED = "app_update_prompted";

    /**
     * Request code for every in-app update flow started here; onActivityResult only passes results
     * on to super.
     */
    private static final int REQ_APP_UPDATE = 499;

    /**
     * Static, so a restart parked while paused survives until the next onResume of any instance,
     * which clears it and restarts.
     */
    private static boolean sRestart;

    /**
     * Callbacks given to the base launcher. Their loading steps are guarded by mLoading, so a
     * repeated onWorkspaceLoading or onWorkspaceLoaded call with no state change does nothing.
     */
    private final LauncherCallbacks mLauncherCallbacks = new LauncherCallbacks(this) {

        // Runs from the posted tutorial runnable, and only touches the overlay if it is still on
        // screen.
        private void makeLoadingDismissable() {
            if (isLoadingContainerVisible()) {
                mLoadingContainer.setDismissable();
            }
        }

        // Runs two seconds after onWorkspaceLoaded. While the swipe tutorial is not yet recorded,
        // it records it and keeps the overlay, making it dismissable; after that, it just hides
        // the overlay.
        private void onLoadingFinished() {
            if (isLoadingContainerVisible()) {
                if (!swipeTutorialDisplayed()) {
                    setSwipeTutorialDisplayed();
                    // Kept in a field so that onDestroy can cancel it and onLoadingTimeout can
                    // tell that the tutorial path already ran.
                    mFinishTutorialRunnable = () -> makeLoadingDismissable();
                    mHandler.post(mFinishTutorialRunnable);
                    HubLauncher.this.onEvent("swipe_tutorial_activity_displayed", null);
                } else {
                    hideLoadingContainer();
                }
            }
        }

        // Gives up waiting for the workspace once the loading timeout has passed.
        private void onLoadingTimeout() {
            // A null runnable means the tutorial path never ran; onWorkspaceLoaded then schedules
            // the normal finish only if mLoading is still set, and the stall is logged.
            if (mFinishTutorialRunnable == null) {
                onWorkspaceLoaded();
                HubLauncher.this.onEvent("loading_forever", null);
            }
            // Cleared even when the tutorial already ran, so home presses and the onStart default
            // prompt are no longer held back.
            mLoading = false;
        }

        // Returns true when the launcher should hand over to another screen instead of showing
        // itself: the welcome screen until the first-run event is recorded, then, once, the
        // set-as-default screen if this app is not yet the default.
        @Override
        public boolean finishFast() {
            if (!hasLoggedConversionEvent(HubLauncher.this, FIRST_RUN_ACTIVITY_DISPLAYED)) {
                WelcomeActivity.start(HubLauncher.this);
                return true;
            }

            if (!hasLoggedConversionEvent(HubLauncher.this, HAS_PROMPTED_SET_AS_DEFAULT)) {
                // The flag is stored before any check, so the default prompt is attempted only
                // once, even if the user backs out or the device is a Test Lab device.
                setHasLoggedConversionEvent(HubLauncher.this, HAS_PROMPTED_SET_AS_DEFAULT);
                if (!TestLabDetector.isFirebaseTestLab(getContentResolver())) {
                    if (!DefaultLauncherHelper.Companion.isDefaultLauncher(HubLauncher.this)) {
                        return startDefaultLauncherActivity();
                    }
                    // The app is already the default without being prompted, so only the event is
                    // logged and the launcher shows normally.
                    HubLauncher.this.onEvent("default_set_externally", null);
                }
            }
            return false;
        }

        @Override
        public void onShow(boolean fromResume) {
            super.onShow(fromResume);
            // The first show stores now plus one day; for example, a show at 1,000,000 ms stores
            // 87,400,000 ms. Every later show calls showAppRatingDialog and swallows any exception
            // it throws.
            if (Settings.getOrCreate(HubLauncher.this).getLong(NEXT_USER_RATING, 0L) == 0L) {
                Settings.getOrCreate(HubLauncher.this).setLong(NEXT_USER_RATING,
                        System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
            } else {
                try {
                    showAppRatingDialog();
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        @Override
        public void onWorkspaceLoaded() {
            // Only acts when onWorkspaceLoading actually showed the overlay; otherwise there is
            // nothing to finish.
            if (!mLoading) {
                return;
            }
            // The finish is delayed two seconds, but mLoading is cleared at once, so the 15-second
            // timeout's call into this method returns early.
            mHandler.postDelayed(() -> onLoadingFinished(), TimeUnit.SECONDS.toMillis(2));
            mLoading = false;
        }

        @Override
        public void onWorkspaceLoading() {
            // Guards against a repeat call while the overlay is already up.
            if (mLoading) {
                return;
            }
            // Because the displayed flag is persisted, the overlay is shown once; later loads skip
            // it and leave mLoading false.
            if (!workspaceLoadingDisplayed()) {
                setWorkspaceLoadingDisplayed();
                showLoadingContainer();
                mLoading = true;

                // Fallback in case onWorkspaceLoaded never arrives: after 15 seconds,
                // onLoadingTimeout forces the finish path.
                mHandler.postDelayed(() -> onLoadingTimeout(), TimeUnit.SECONDS.toMillis(15));
            }
        }
    };

    /**
     * Registered with LocalBroadcastManager in onCreate and removed in onDestroy, so only
     * in-process senders reach it.
     */
    private final BroadcastReceiver mRecreateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };

    /**
     * Only marks the change; the custom content is rebuilt on the next onResume, not inside the
     * preference callback.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mServerValuesListener =
            (preferences, key) -> {
                if ("native_ads_enabled".equals(key)) {
                    mRecreateCustomContent = true;
                }
            };

    /**
     * Filled by Hilt; every use here comes after super.onCreate has run.
     */
    @Inject
    DefaultLauncherHelper mDefaultLauncherHelper;

    /**
     * Bound to the main looper, so every runnable posted or delayed here runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Never attached to a view; it only sees the synthetic taps sent by the home-key callback, so
     * two quick home presses count as a double tap and open search.
     */
    private GestureDetector mDoubleTapDetector;
    private HomeKeyMonitor mHomeMonitor;
    private Runnable mFinishTutorialRunnable;

    /**
     * While true, home presses are ignored and onStart skips the default prompt; it is cleared
     * when loading finishes or times out.
     */
    private boolean mLoading;

    /**
     * Set in onCreate for the move-to-custom-content action and consumed by onResume.
     */
    private boolean mMoveToCustomContentScreen;

    private boolean mPaused;
    private boolean mRecreateCustomContent;

    private BroadcastReceiver mUserPresentReceiver;
    private LoadingOverlayView mLoadingContainer;
    /**
     * Alternates on each onStart while this app is not the default. A start that prompts sets it
     * false, and the next start resets it to true without prompting, so the prompt is scheduled at
     * most every other start.
     */
    private boolean mForceSetAsDefaultPrompt = true;

    /**
     * Starts this app through its own launch intent, as resolved by PackageUtils.
     */
    public static void start(Context context) {
        Intent intent = PackageUtils.getLaunchIntentForPackage(context.getPackageManager(),
                context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * True when the server gives no minimum (0) or a minimum above 2001064; for example, a minimum
     * of 2001065 gives true and 2001064 gives false.
     */
    private boolean behindMinVersion() {
        long minVersion = SharedServerValues.getUpdateMinVersion(this);
        return minVersion == 0 || 2001064L < minVersion;
    }

    /**
     * getActiveNotifications needs API 23, hence the annotation; onPostResume checks the version
     * before calling.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private void ensureToolbarNotification() {
        try {
            NotificationManager nm =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (nm != null) {
                // Stops at the first active notification whose custom content view uses the
                // toolbar layout; the toolbar is posted again only when none matches.
                for (StatusBarNotification statusBarNotification : nm.getActiveNotifications()) {
                    RemoteViews remoteViews = null;

                    Notification notification = statusBarNotification.getNotification();
                    if (notification != null) {
                        remoteViews = notification.contentView;
                    }

                    if (remoteViews != null
                            && remoteViews.getLayoutId() == R.layout.tools_notification) {
                        return;
                    }
                }
                ToolbarNotifications.show(this);
            }
        } catch (Exception e) {
            // Any exception is logged and reported to Crashlytics instead of reaching
            // onPostResume.
            Logger.log("ensureToolbarNotification: failed to re-create toolbar, %s",
                    e.getMessage());

            FirebaseCrashlytics
                    .getInstance()
                    .recordException(new RuntimeException("failed to re-create toolbar", e));
        }
    }

    /**
     * Turns a top-stories push intent into a two-activity back stack, with the list below the
     * story, so Back from the story lands on the list; when fromIntent returns null, nothing
     * starts.
     */
    private void handleFcmPushNotification(Intent intent) {
        try {
            TopStoriesNotification notification = TopStoriesNotification.fromIntent(intent);
            if (notification != null) {
                TaskStackBuilder
                        .create(this)
                        .addNextIntent(new Intent(this, TopStoriesActivity.class))
                        .addNextIntent(new Intent(this, TopStoryActivity.class)
                                .setAction("com.home.cobalt.podcasts.intent.action.TOPSTORIES_CLICK")
                                .putExtra("feed_item",
                                        notification.getArticle()))
                        .startActivities();
            }
        } catch (Exception e) {
            FirebaseCrashlytics
                    .getInstance()
                    .recordException(new RuntimeException("fcm error : top stories", e));
        }
    }

    /**
     * Fetches update info asynchronously and, when an update is available, chooses the flow from
     * its priority: 5 is immediate, 4 is flexible, 3 is immediate only for an inactive user with
     * behindMinVersion true, 2 is flexible only for an inactive user, and 1 or any other value
     * does nothing.
     */
    private void handleInAppUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    switch (appUpdateInfo.updatePriority()) {
                        case 5:
                            // If the requested type is not allowed, the case just breaks; there is
                            // no fallback to the other flow type.
                            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                        AppUpdateType.IMMEDIATE,
                                        this, REQ_APP_UPDATE);
                                return;
                            }
                            break;
                        case 4:
                            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                        AppUpdateType.FLEXIBLE,
                                        this, REQ_APP_UPDATE);
                                return;
                            }
                            break;
                        case 1:
                        default:
                            break;
                        case 3:
                            // isInactiveUser runs first and rewrites the last-check time even when
                            // behindMinVersion then returns false.
                            if (isInactiveUser() && behindMinVersion()
                                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                        AppUpdateType.IMMEDIATE,
                                        this, REQ_APP_UPDATE);
                                return;
                            }
                            break;
                        case 2:
                            if (isInactiveUser() && appUpdateInfo.isUpdateTypeAllowed(
                                    AppUpdateType.FLEXIBLE)) {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                        AppUpdateType.FLEXIBLE,
                                        this, REQ_APP_UPDATE);
                                return;
                            }
                            break;
                    }
                } catch (Exception e) {
                    Logger.log("onSuccess: failed to initiate app update, %s",
                            e.getMessage());

                    FirebaseCrashlytics
                            .getInstance()
                            .recordException(new RuntimeException("failed to initiate app update", e));
                }
            }
        });
    }

    public static boolean hasLoggedConversionEvent(Context context, String str) {
        return Settings.getOrCreate(context).getBoolean(str, false);
    }

    /**
     * Compares now with the stored last-check time, then stores now, so each call restarts the
     * window. With 7 days, a check 10 days ago gives true and an immediate second call gives
     * false. With nothing stored the base is 0, so the first call returns true for any normal day
     * count.
     */
    private boolean isInactiveUser() {
        boolean value = System.currentTimeMillis()
                - Settings.getOrCreate(this).getLong("last_app_update_check", 0L)
                >= TimeUnit.DAYS.toMillis(SharedServerValues.getDaysBeforeInactive(this));
        Settings.getOrCreate(this).setLong("last_app_update_check", System.currentTimeMillis());
        return value;
    }

    /**
     * Writes with commitBoolean, unlike the setBoolean calls in the other setters of this class.
     */
    public static void setHasLoggedConversionEvent(Context context, String str) {
        Settings.getOrCreate(context).commitBoolean(str, true);
    }

    private void setHasPromptedSetAsDefault() {
        Settings.getOrCreate(this).setBoolean(HAS_PROMPTED_SET_AS_DEFAULT, true);
    }

    private void setSwipeTutorialDisplayed() {
        Settings.getOrCreate(this).setBoolean(SWIPE_TUTORIAL_DISPLAYED, true);
    }

    private void setWorkspaceLoadingDisplayed() {
        Settings.getOrCreate(this).setBoolean(WORKSPACE_LOADING_DISPLAYED, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showLoadingContainer() {
        // The view lookup and show run on the UI thread; if this is called from another thread,
        // mLoadingContainer can still be null when it returns.
        runOnUiThread(() -> {
            mLoadingContainer = findViewById(R.id.loading_container);
            if (mLoadingContainer != null) {
                mLoadingContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    private boolean swipeTutorialDisplayed() {
        return Settings.getOrCreate(this).getBoolean(SWIPE_TUTORIAL_DISPLAYED, false);
    }

    private boolean workspaceLoadingDisplayed() {
        return Settings.getOrCreate(this).getBoolean(WORKSPACE_LOADING_DISPLAYED, false);
    }

    /**
     * Posts the action rather than running it, so it executes after the current UI work; returns
     * false when getPostLoadAction gives null, as the version in this class does.
     */
    public boolean doPostLoadAction() {
        Runnable runnable = getPostLoadAction();
        if (runnable != null) {
            mHandler.post(runnable);
            return true;
        }

        return false;
    }

    @NonNull
    public LauncherCallbacks getLauncherCallbacks() {
        return mLauncherCallbacks;
    }

    protected boolean hasPromptedSetAsDefault() {
        return Settings.getOrCreate(this).getBoolean(HAS_PROMPTED_SET_AS_DEFAULT, false);
    }

    /**
     * Visibility is read on the calling thread, but the change itself is posted to the UI thread.
     */
    public void hideLoadingContainer() {
        if (isLoadingContainerVisible()) {
            runOnUiThread(() -> mLoadingContainer.setVisibility(View.GONE));
        }
    }

    /**
     * False until showLoadingContainer's UI-thread lookup has found the view and made it visible.
     */
    public boolean isLoadingContainerVisible() {
        return mLoadingContainer != null && mLoadingContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void moveToCustomContentScreen(boolean animate) {
        super.moveToCustomContentScreen(animate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already holds the callbacks when its own
        // onCreate runs.
        setLauncherCallbacks(getLauncherCallbacks());
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent != null ? intent.getAction() : null;

        // One-shot flag: if set, whether this app is now the default is logged and the flag is
        // cleared, so later creations log nothing.
        if (Settings.getOrCreate(this).getBoolean("is_role_request", false)) {
            Settings.getOrCreate(this).setBoolean("is_role_request", false);
            onEvent(DefaultLauncherHelper.Companion.isDefaultLauncher(this)
                    ? "launcher_set_as_default" : "launcher_not_set_as_default");
        }

        // Hands the prompt source to setPromptOnResume, using EXTRA_PROMPT_FROM when present and
        // "home_scr" otherwise.
        if (intent != null && intent.getBooleanExtra(EXTRA_PROMPT_DEFAULT, false)) {
            mDefaultLauncherHelper.setPromptOnResume(
                    intent.hasExtra(EXTRA_PROMPT_FROM)
                            ? intent.getStringExtra(EXTRA_PROMPT_FROM) : "home_scr");
        }

        // Deferred to onResume through the flag; the action is cleared so later reads of
        // getIntent, including the deep-link handling below, no longer see it.
        if (ACTION_MOVE_TO_CUSTOM_CONTENT.equals(action)) {
            mMoveToCustomContentScreen = true;
            setIntent(intent.setAction(null));
        }

        mDoubleTapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LauncherSearchActivity.start(HubLauncher.this, null, false, "home_btn");
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        // Home presses are ignored while loading. As default launcher, a press on the first page
        // after the custom pages, outside All Apps and overview, sends one synthetic tap;
        // otherwise, if the default package is not this app, the default prompt is shown at once.
        mHomeMonitor = new HomeKeyMonitor(this, () -> {
            if (mLoading) {
                return;
            }

            if (DefaultLauncherHelper.Companion.isDefaultLauncher(this)) {
                if (getCurrentWorkspaceScreen() == getWorkspace().numCustomPages()
                        && !isAllAppsVisible() && !getWorkspace().isInOverviewMode()) {
                    // Down and up share one timestamp and form a single tap; the detector pairs it
                    // with the previous press's tap to decide whether it is a double tap.
                    long now = SystemClock.uptimeMillis();
                    mDoubleTapDetector.onTouchEvent(
                            MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
                    mDoubleTapDetector.onTouchEvent(
                            MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
                }
            } else if (!getPackageName().equals(
                    DefaultLauncherHelper.Companion.getDefaultLauncherPackage(this))) {
                mDefaultLauncherHelper.promptImmediately("home_btn", false);
            }
        });

        // Each registration here is matched by an unregister in onDestroy; adding one without the
        // other leaves a receiver or listener registered.
        mUserPresentReceiver = new UserPresentReceiver();
        registerReceiver(mUserPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRecreateReceiver,
                new IntentFilter(ACTION_RECREATE));
        Settings.getOrCreate(this).registerListener(mLauncherCallbacks);

        BaseServerValues.register(this, mServerValuesListener);

        // Uses getIntent(), which by now has the custom-content action cleared.
        DeepLinkHandler.handle(this, getIntent());
        handleFcmPushNotification(intent);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending tutorial step so it cannot touch the overlay after destruction.
        if (mFinishTutorialRunnable != null) {
            mHandler.removeCallbacks(mFinishTutorialRunnable);
            mFinishTutorialRunnable = null;
        }
        unregisterReceiver(mUserPresentReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRecreateReceiver);
        Settings.getOrCreate(this).unregisterListener(mLauncherCallbacks);
        BaseServerValues.unregister(this, mServerValuesListener);
        super.onDestroy();
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Long-pressing Back opens search; every other key keeps the base behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyLongPress(keyCode, event);
        }
        startSearch(null, false, null, false);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();

        if (intent.getBooleanExtra(EXTRA_PROMPT_DEFAULT, false)) {
            mDefaultLauncherHelper.setPromptOnResume(
                    intent.hasExtra(EXTRA_PROMPT_FROM)
                            ? intent.getStringExtra(EXTRA_PROMPT_FROM) : "home_scr");
        }

        // Unlike onCreate, this acts at once: it shows the workspace without animation, then
        // animates to the custom page.
        if (ACTION_MOVE_TO_CUSTOM_CONTENT.equals(action)) {
            Launcher.getLauncher(this).showWorkspace(false);
            moveToCustomContentScreen(true);
        }

        DeepLinkHandler.handle(this, intent);
        handleFcmPushNotification(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Returns the launcher to its workspace whenever it leaves the foreground; failures are
        // ignored so that mPaused is always set.
        try {
            showWorkspace(true);
        } catch (Exception e) {
            // ignore
        }
        mPaused = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs only on Marshmallow or later, and is skipped when Utilities.isNougat() is true.
        if (Utilities.ATLEAST_MARSHMALLOW && !Utilities.isNougat()) {
            ensureToolbarNotification();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreating custom content takes priority; if both flags are set, the move flag stays set
        // and is handled on a later resume.
        if (mRecreateCustomContent) {
            mRecreateCustomContent = false;
            if (getWorkspace() != null) {
                recreateCustomContent();
            }
        } else if (mMoveToCustomContentScreen) {
            mMoveToCustomContentScreen = false;
            if (hasCustomContentToLeft()) {
                moveToCustomContentScreen(false);
            }
        }

        // A separate update client from the one in handleInAppUpdate; its info callback runs after
        // onResume returns.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // Picks up an immediate-style update that was already running when the user left, so it is
        // resumed rather than abandoned. It is resumed here as an immediate flow.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    try {
                        if (appUpdateInfo.updateAvailability()
                                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    this,
                                    REQ_APP_UPDATE);
                        }
                    } catch (Exception e) {
                        Logger.log("onSuccess: failed to resume app update, %s",
                                e.getMessage());

                        FirebaseCrashlytics
                                .getInstance()
                                .recordException(new RuntimeException("failed to resume app update", e));
                    }
                });

        mPaused = false;
        // Carries out a restart that scheduleRestart parked while paused.
        if (sRestart) {
            sRestart = false;
            Utilities.restartLauncher(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopMonitoring in onStop, so home presses are handled only while the
        // activity is started.
        mHomeMonitor.startMonitoring();

        if (!DefaultLauncherHelper.Companion.isDefaultLauncher(this)) {
            // Prompts only when no loading overlay is active and both the first-run event and the
            // one-time set-as-default prompt are recorded.
            if (!mLoading && mForceSetAsDefaultPrompt
                    && hasLoggedConversionEvent(this, FIRST_RUN_ACTIVITY_DISPLAYED)
                    && hasLoggedConversionEvent(this, HAS_PROMPTED_SET_AS_DEFAULT)) {
                mDefaultLauncherHelper.setPromptOnResume("home_scr");
                mForceSetAsDefaultPrompt = false;
            } else {
                mForceSetAsDefaultPrompt = true;
            }
        }

        // Runs on every start, so each start can offer an update flow again.
        handleInAppUpdate();
    }

    @Override
    protected void onStop() {
        mHomeMonitor.stopMonitoring();
        super.onStop();
    }

    public void refreshGrid() {
        getWorkspace().refreshChildren();
    }

    public void scheduleRestart() {
        // While paused, the restart is only recorded; shouldRecreate returns false until onResume
        // acts on it.
        if (mPaused) {
            sRestart = true;
        } else {
            Utilities.restartLauncher(this);
        }
    }

    public boolean scrollLeftCompleted() {
        return Settings.getOrCreate(this).getBoolean(SCROLL_LEFT_COMPLETED, false);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setScrollLeftCompleted() {
        Settings.getOrCreate(this).setBoolean(SCROLL_LEFT_COMPLETED, true);
    }

    public boolean shouldRecreate() {
        return !sRestart;
    }

    /**
     * Always returns true, so finishFast reports that the launcher is handing over.
     */
    protected boolean startDefaultLauncherActivity() {
        DefaultLauncherProxy.start(this, "home_scr");
        return true;
    }

    /**
     * Returns null here, so doPostLoadAction posts nothing unless a subclass overrides this.
     */
    @Nullable
    protected Runnable getPostLoadAction() {
        return null;
    }

    public static final String ATTR_APP_VERSION = "app_version";
    /**
     * Intent extras read in onCreate and onNewIntent: a boolean prompt request and an optional
     * source name.
     */
    public static final String EXTRA_PROMPT_DEFAULT = "prompt_default";
    public static final String EXTRA_PROMPT_FROM = "prompt_from";
    /**
     * Settings keys for launcher milestones; those read in this class are booleans that default to
     * false.
     */
    public static final String FIRST_RUN_ACTIVITY_DISPLAYED = "launcher.first_run_activity_displayed";
    public static final String HAS_PITCHED_LAUNCHER_APP = "launcher.has_pitched_launcher_app";
    public static final String HAS_PROMPTED_SET_AS_DEFAULT = "launcher.has_prompted_set_as_default";
    public static final String LAYOUT_VERIFIED = "launcher.layout_verified";
    public static final String SCROLL_LEFT_COMPLETED = "launcher.scroll_left_completed";
    public static final String SWIPE_TUTORIAL_DISPLAYED = "launcher.swipe_tutorial_displayed";
    public static final String WORKSPACE_LOADING_DISPLAYED = "launcher.workspace_loading_displayed";
}
