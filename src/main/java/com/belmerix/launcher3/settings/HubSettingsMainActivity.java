/*
 * Top-level launcher settings screen. It hosts a fragment that lists the settings categories and
 * shows a banner asking the user to make this app the default home app while it isn't. It also
 * unlocks a hidden developer category after seven quick volume-down presses. Tapping a category
 * opens either a FAQ web page or a per-category activity, and an intent extra can jump straight to
 * a category on open. The developer flag lives in mDeveloperModeAdded, is persisted through
 * Settings and is saved in instance state, so the category is added only once per fragment. A
 * theme preference change recreates this screen and sends a local recreate broadcast aimed at
 * HubLauncher.
 */
package com.belmerix.launcher3.settings;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.HubLauncher;
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView;
import com.garvolor.casts.lib.ui.settings.activity.WebViewActivity;
import com.belmerix.launcher3.util.DefaultLauncherHelper;

public class HubSettingsMainActivity extends BaseSettingsActivity {

    /**
     * Category key to open right away; onCreate passes it, together with EXTRA_TARGET_PREFERENCE,
     * to the fragment's onCategorySelected.
     */
    public static final String EXTRA_TARGET_CATEGORY = "target_fragment";

    public static final String EXTRA_TARGET_PREFERENCE = "target_preference";

    /**
     * Milliseconds allowed between volume presses. Each press below the limit restarts a timer of
     * this length, and if the timer finishes the press count drops back to 0.
     */
    private static final int TIMEOUT = 1000;

    private static final int VOL_PRESS_LIMIT = 7;

    /**
     * From the fourth press on, a toast shows progress, such as "4 of 7", up to "6 of 7".
     */
    private static final int VOL_PRESS_NOTIFY = VOL_PRESS_LIMIT - 3; /* 4 */

    private static final String DEVELOPER_MODE_ADDED = "developer_mode_added";

    private HubSettingsFragment mSettingsFragment;

    private Toast mToast;

    private CountDownTimer mCountDownTimer;

    /**
     * True once the developer category is on the fragment's screen. While true, volume-down
     * presses are no longer intercepted.
     */
    private boolean mDeveloperModeAdded;

    private int mVolPressCount;

    public static void start(final Context context) {
        context.startActivity(new Intent(context, HubSettingsMainActivity.class));
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onEvent("settings_open");
        setContentView(R.layout.activity_hub_settings);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final TextView setAsDefaultLauncherJustificationTextView = findViewById(R.id.set_as_default_launcher_justification);
        // The justification text is a format string filled with the app name.
        setAsDefaultLauncherJustificationTextView.setText(getString(R.string.set_as_default_launcher_justification,
                getString(R.string.app_name)));

        findViewById(R.id.set_as_default_launcher_button).setOnClickListener(v -> {
            // Opens this package's own HOME activity with prompt_default and prompt_from extras,
            // then finishes settings so the home screen comes to the front.
            startActivity(new Intent("android.intent.action.MAIN")
                    .addCategory(Intent.CATEGORY_HOME)
                    .setPackage(getPackageName())
                    .putExtra("prompt_default", true)
                    .putExtra("prompt_from", "settings"));
            finish();
        });

        // The fragment comes from the layout and is used below without a null check, so the layout
        // must contain a HubSettingsFragment with this id.
        mSettingsFragment = (HubSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_hub_settings);
        // Restored from saved state and checked against the fragment, which rebuilds its preferences
        // from XML when recreated, so the developer category is added once and never lost.
        mDeveloperModeAdded = savedInstanceState != null && savedInstanceState.getBoolean(DEVELOPER_MODE_ADDED, false)
                && mSettingsFragment.findPreference("cat_developer_mode") != null;
        // Covers a fresh start after the category was unlocked earlier. For example, seven presses
        // in a past session stored developer_mode=true, so the category is added here with no key
        // presses.
        if (!mDeveloperModeAdded && Settings.getOrCreate(this).getBoolean("developer_mode", false)) {
            mSettingsFragment.addDeveloperModePreference();
            mDeveloperModeAdded = true;
        }

        final Intent intent = getIntent();
        // Jumps straight into a category: the nested fragment's private onCategorySelected opens
        // the category screen or FAQ page on top of this one.
        if (intent != null && intent.hasExtra(EXTRA_TARGET_CATEGORY)) {
            mSettingsFragment.onCategorySelected(
                    intent.getStringExtra(EXTRA_TARGET_CATEGORY),
                    intent.getStringExtra(EXTRA_TARGET_PREFERENCE)
            );
        }

        // The ad view is optional in the layout. Its request is tied to this activity's lifecycle.
        final LifecycleAwareNativeAdView view = findViewById(R.id.ad_view);
        if (view != null) {
            view.makeRequest(getLifecycle());
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only volume-down key-down events are counted, and only until the category is added.
        // Counted presses are consumed and return true, so they don't change the volume, while
        // other keys go to the base class.
        if (!mDeveloperModeAdded && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            ++mVolPressCount;
            // On the seventh press the timer is cancelled, so it can't reset the count later, and
            // the category is added and persisted. If the fragment is null, nothing is added and
            // later presses land here again.
            if (mVolPressCount >= VOL_PRESS_LIMIT) {
                cancelButtonPressTimeout();
                if (mSettingsFragment != null) {
                    mSettingsFragment.addDeveloperModePreference();
                    mDeveloperModeAdded = true;
                    Settings.getOrCreate(this).setBoolean("developer_mode", true);
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = Toast.makeText(this, "Developer options enabled", Toast.LENGTH_SHORT);
                    mToast.show();
                }
            } else {
                // Presses 1–3 only restart the one-second timer. Presses 4–6 also replace any
                // visible toast with the current count, so the messages don't queue up.
                resetButtonPressTimeout();
                if (mVolPressCount >= VOL_PRESS_NOTIFY) {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = Toast.makeText(this, mVolPressCount + " of " + VOL_PRESS_LIMIT, Toast.LENGTH_SHORT);
                    mToast.show();
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the banner hides after the user returns from choosing this
        // app as the default home app.
        findViewById(R.id.set_as_default_launcher_layout).setVisibility(DefaultLauncherHelper.Companion.isDefaultLauncher(this) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(final @NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, where it is also checked against the fragment's actual
        // preferences.
        outState.putBoolean(DEVELOPER_MODE_ADDED, mDeveloperModeAdded);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Only the theme key triggers any action. All other keys are ignored here.
        if (!"pref_theme".equals(key)) {
            return;
        }

        // Recreates this screen to apply the new theme, and sends a local broadcast addressed to
        // the HubLauncher component so the launcher can recreate as well.
        recreate();
        //noinspection deprecation
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.belmerix.launcher3.action.RECREATE").setComponent(new ComponentName(this, HubLauncher.class)));
    }

    /**
     * Nulls the field after cancelling, so a finished or cancelled timer is never cancelled or
     * reused again.
     */
    private void cancelButtonPressTimeout() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void resetButtonPressTimeout() {
        cancelButtonPressTimeout();

        // A one-shot timer: with the tick interval equal to the duration, onTick does nothing and
        // onFinish clears the count after one second without a further press.
        mCountDownTimer = new CountDownTimer(TIMEOUT, TIMEOUT) {
            @Override
            public void onTick(long millisUntilFinished) {
                // not used
            }

            @Override
            public void onFinish() {
                mVolPressCount = 0;
            }
        };
        mCountDownTimer.start();
    }

    /**
     * The category list shown by the activity. Each top-level row opens its own category screen.
     */
    public static class HubSettingsFragment extends BaseSettingsFragment {

        /**
         * Appends the developer category XML to the current screen and routes its clicks here. A
         * second call would append it again, which is why the activity guards calls with
         * mDeveloperModeAdded.
         */
        void addDeveloperModePreference() {
            addPreferencesFromResource(R.xml.launcher_preference_category_developer_mode);

            final Preference preference = findPreference("cat_developer_mode");
            if (preference != null) {
                preference.setOnPreferenceClickListener(this);
            }
        }

        @Override
        protected void initPreferences(final Bundle savedInstanceState, final String rootKey) {
            // Makes this fragment the click listener for every top-level row, so each category tap
            // arrives in onPreferenceClick.
            final PreferenceGroup preferenceScreen = getPreferenceScreen();
            final int count = preferenceScreen.getPreferenceCount();
            for (int index = 0; index < count; ++index) {
                final Preference preference = preferenceScreen.getPreference(index);
                preference.setOnPreferenceClickListener(this);
            }
        }

        @Override
        protected int getPreferenceResourceId() {
            return R.xml.launcher_preference_categories;
        }

        @Override
        public boolean onPreferenceClick(final Preference preference) {
            final String key = preference.getKey();
            // Returns false for the theme row so the preference's own handling runs instead of a
            // category being opened.
            if ("pref_theme".equals(preference.getKey())) {
                return false;
            }

            onCategorySelected(key, null);
            return true;
        }

        private void onCategorySelected(final String categoryKey, final String targetPreference) {
            // The support key opens the FAQ in a WebViewActivity. Every other key, including the
            // developer category, opens HubSettingsCategoryActivity with the key and the optional
            // target preference.
            if ("cat_support".equals(categoryKey)) {
                startActivity(WebViewActivity.Companion.createIntent(requireActivity(),
                        getString(R.string.faq_title), getString(com.garvolor.casts.lib.R.string.faq_url)));
            } else {
                HubSettingsCategoryActivity.start(requireActivity(), categoryKey, targetPreference);
            }
        }
    }

}
