package com.belmerix.launcher3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.launcher3.Launcher;
import com.belmerix.launcher3.settings.Settings;
import com.home.cobalt.podcasts.R;

import java.util.concurrent.TimeUnit;

/**
 * The app's home screen on the Launcher3 core: hands the workspace load and each show to the
 * LauncherCallbacks, finishes at once when they ask, puts the podcasts page left of the apps
 * (the custom content), shows its one-time showcase and the app rating dialog.
 */
public abstract class BaseLauncher extends Launcher {

    /** Told when the showcase is closed, with the view it pointed at. */
    public interface ShowcaseListener {
        void onShowcaseDismissed(View shape);
    }

    private LauncherCallbacks mLauncherCallbacks;

    public void setLauncherCallbacks(LauncherCallbacks callbacks) {
        mLauncherCallbacks = callbacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If super.onCreate already called finish(), no offers request is started.
        if (isFinishing()) {
            return;
        }
        AllAppsOffers.bind(this, getAppsView());
    }

    @Override
    protected boolean finishFast() {
        // Without callbacks, the launcher never finishes fast.
        return mLauncherCallbacks != null && mLauncherCallbacks.finishFast();
    }

    @Override
    protected void onWorkspaceLoading() {
        if (mLauncherCallbacks != null) mLauncherCallbacks.onWorkspaceLoading();
    }

    @Override
    protected void onWorkspaceLoaded() {
        if (mLauncherCallbacks != null) mLauncherCallbacks.onWorkspaceLoaded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reports true, while a home press in onNewIntent reports false.
        if (mLauncherCallbacks != null) mLauncherCallbacks.onShow(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a HOME intent, meaning the home button while the launcher is already running,
        // counts as a show. Other intents are ignored.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)
                && mLauncherCallbacks != null) {
            mLauncherCallbacks.onShow(false);
        }
    }

    @Override
    protected boolean hasCustomContentToLeft() {
        return true;
    }

    @Override
    protected void populateCustomContentContainer() {
        // attachToRoot is false because addCustomContentPage adds the page to the workspace.
        View page = LayoutInflater.from(this).inflate(R.layout.custom_content, getWorkspace(), false);
        page.findViewById(R.id.custom_content_open).setOnClickListener(v -> {
            // This is null when the package has no launch activity, and then the tap does nothing.
            Intent podcasts = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (podcasts != null) startActivity(podcasts);
        });
        getWorkspace().addCustomContentPage(page);
    }

    /** Builds the custom-content page anew (e.g. after the native-ads setting changed). */
    public void recreateCustomContent() {
        // The old page is removed first, because populate adds a new page every time.
        getWorkspace().removeCustomContentPage();
        populateCustomContentContainer();
    }

    /** Points the user at the custom content with a title and message; the listener hears the close. */
    public void showcaseCustomContent(String title, String message, ShowcaseListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    // The listener always gets the workspace as the view pointed at.
                    if (listener != null) listener.onShowcaseDismissed(getWorkspace());
                })
                .show();
    }

    /**
     * Asks for a rating once the time set in NEXT_USER_RATING has come, until the user rated or
     * declined; "later" asks again in three days.
     */
    public void showAppRatingDialog() {
        Settings settings = Settings.getOrCreate(this);
        long next = settings.getLong(HubLauncher.NEXT_USER_RATING, 0L);
        // A value of 0 means no time has been stored yet, so the dialog stays hidden until
        // something sets one.
        if (settings.getBoolean(HubLauncher.COMPLETED_USER_RATING, false)
                || next == 0L || System.currentTimeMillis() < next) {
            return;
        }
        // The next time is pushed ahead before showing, so dismissing or "later" both wait three
        // days. For example, a dialog shown on day 10 shows again on day 13 at the earliest.
        settings.setLong(HubLauncher.NEXT_USER_RATING,
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3));
        new AlertDialog.Builder(this)
                .setTitle(R.string.rating_dialog_title)
                .setMessage(R.string.rating_dialog_message)
                .setPositiveButton(R.string.rating_dialog_rate, (d, w) -> {
                    // The rating is marked done before the store opens, so a device with no store
                    // still stops further prompts.
                    settings.setBoolean(HubLauncher.COMPLETED_USER_RATING, true);
                    onEvent("rating_dialog_rate");
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // no store on the device
                    }
                })
                .setNeutralButton(R.string.rating_dialog_later, null)
                .setNegativeButton(R.string.rating_dialog_never, (d, w) ->
                        settings.setBoolean(HubLauncher.COMPLETED_USER_RATING, true))
                .show();
    }
}
