/*
 * A launcher search bar that shows a SearchView beside a label and icon, and styles itself from
 * values kept in Settings. On attach it paints its background and hint from the stored preferences
 * and registers as a preference listener. Later writes to the style or weather keys then repaint
 * it, until detaching unregisters it. The label shows either a plain search hint or the persisted
 * current weather, which is parsed from JSON with Gson. An overflow button opens a ListPopupWindow
 * whose options open settings screens, move the bar between top and bottom, or reset the style
 * when it differs from the defaults.
 */
package com.belmerix.launcher3.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.dialog.AlertDialogHelper;
import com.belmerix.launcher3.search.SearchBarSettingsActivity;
import com.belmerix.launcher3.settings.HubSettingsMainActivity;
import com.belmerix.launcher3.settings.Settings;
import com.belmerix.launcher3.util.ThemeUtils;
import com.belmerix.launcher3.util.DimensionUtils;
import com.belmerix.launcher3.util.ColorUtils;
import com.belmerix.launcher3.util.PopupWidthUtils;
import com.belmerix.launcher3.util.WeatherTextUtils;
import com.belmerix.launcher3.weather.WeatherIconMapper;
import com.belmerix.weather.api.model.CurrentWeather;
import com.belmerix.weather.api.model.param.Main;
import com.belmerix.weather.api.model.param.Weather;

import java.util.List;

import app.ads.Logger;
import app.ads.RelativeScaleSpan;

public class HubSearchView extends ConstraintLayout implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    private final Settings mSettings;
    private final SearchView mSearchView;
    private final View mSearchViewVoiceSearchButton;
    /**
     * Holds the most recently opened overflow popup so onDetachedFromWindow can dismiss it; null
     * until the menu is first opened.
     */
    private ImageView mIcon;
    private TextView mLabel;
    private ImageView mOverflow;
    private ListPopupWindow mPopupWindow;

    public HubSearchView(Context context) {
        this(context, null);
    }

    public HubSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.HubSearchViewStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    public HubSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mSettings = Settings.getOrCreate(context);

        inflate(context, R.layout.hub_search_view, this);
        mIcon = findViewById(android.R.id.icon);
        mLabel = findViewById(R.id.search_view_label);
        mSearchView = findViewById(R.id.search_view);
        // Looks up the SearchView's internal voice button by its framework id name; the result may
        // be null, in which case the click handler below does nothing.
        mSearchViewVoiceSearchButton = mSearchView.findViewById(getResources().getIdentifier("search_voice_btn", "id", "android"));
        // The layout's own voice_search view forwards its clicks to that internal button, so voice
        // search goes through the SearchView's own handling.
        findViewById(R.id.voice_search).setOnClickListener(view -> {
            if (mSearchViewVoiceSearchButton != null) {
                mSearchViewVoiceSearchButton.performClick();
            }
        });
        mOverflow = findViewById(R.id.overflow);
        mOverflow.setOnClickListener(this);
    }

    @NonNull
    private PopupOption getCustomizePopupOption() {
        return new PopupOption(
                R.string.customize,
                R.drawable.ic_colorize_light_24dp,
                v -> SearchBarSettingsActivity.start(getContext())
        );
    }

    private int getDefaultBackgroundAlpha() {
        return getResources().getInteger(R.integer.default_search_bar_background_alpha);
    }

    private int getDefaultBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.default_search_bar_background_color);
    }

    private int getDefaultBackgroundCornerRadius() {
        return getResources().getInteger(R.integer.default_search_bar_background_corner_radius);
    }

    @NonNull
    private PopupOption getResetStylePopupOptions() {
        return new PopupOption(
                R.string.reset_to_default_style,
                R.drawable.ic_history_light_24dp,
                v -> onResetDefaults()
        );
    }

    @NonNull
    private PopupOption getSearchBarPositionOption() {
        return new PopupOption(
                R.string.search_position_button_text,
                R.drawable.ic_import_export_light_24dp,
                v -> showSearchPositionDialog()
        );
    }

    @NonNull
    private PopupOption getSettingsPopupOption() {
        return new PopupOption(
                R.string.home_settings,
                R.drawable.ic_home_settings_light_24dp,
                v -> HubSettingsMainActivity.start(getContext())
        );
    }

    private void onResetDefaults() {
        // Nothing is removed unless the user confirms in this dialog.
        Dialog dialog = AlertDialogHelper.showMessageDialog(
                getContext(),
                getResources().getString(R.string.dialog_title_reset_search_bar_style),
                getResources().getString(R.string.dialog_message_reset_search_bar_style),
                (dialogInterface, i) -> {
                    // Removes the three style keys and their _bar_position variants rather than
                    // writing default values, so every getInt falls back to the resource defaults
                    // and isDefaultStyle becomes true again.
                    mSettings.edit()
                            .remove("sb_background_color")
                            .remove("sb_background_color_bar_position")
                            .remove("sb_background_alpha")
                            .remove("sb_background_alpha_bar_position")
                            .remove("sb_background_radius")
                            .remove("sb_background_radius_bar_position")
                            .apply();

                    updateBackground();
                }
        );

        // The button colour is set in the show listener because the dialog's buttons are only
        // available once it is shown; the cast expects the helper to return an androidx
        // AlertDialog.
        dialog.setOnShowListener(d -> {
            AlertDialog alertDialog = (AlertDialog) d;
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(0xFFFF0000);
        });

        dialog.show();
    }

    /**
     * Walks the view tree depth first, recursing into nested ViewGroups, including the SearchView.
     * Every ImageView gets the given tint, and any ImageView that already has a background gets a
     * fresh circular ripple in its place.
     */
    private void setImageColor(ViewGroup vg, ColorStateList color) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View c = vg.getChildAt(i);
            if (c instanceof ImageView) {
                ImageView iv = (ImageView) c;
                ImageViewCompat.setImageTintList(iv, color);
                if (iv.getBackground() != null) {
                    iv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_bg_circle));
                }
            } else if (c instanceof ViewGroup) {
                setImageColor((ViewGroup) c, color);
            }
        }
    }

    private void showSearchPositionDialog() {
        // Index 1 in the search_bar_positions array means bottom and index 0 means top, matching
        // the i == 1 test below.
        int checkedItem = Utilities.isShowBottomSearchBarPrefEnabled(getContext()) ? 1 : 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_search_position);
        builder.setSingleChoiceItems(R.array.search_bar_positions, checkedItem, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // The short delay lets the dialog dismissal run before the launcher is recreated.
            // Recreation only happens when commitBoolean returns true.
            postDelayed(() -> {
                boolean isShowBottom = i == 1;
                if (mSettings.commitBoolean("pref_showSearchBarBottom", isShowBottom)) {
                    LauncherAppState.getInstance(getContext())
                            .getLauncher()
                            .recreate();
                }
            }, 100);
        });
        builder.show();
    }

    private void updateBackground() {
        // The stored radius is multiplied by four before the dp conversion, so a stored 3 gives
        // 12dp corners.
        int radius = mSettings.getInt("sb_background_radius", getDefaultBackgroundCornerRadius());
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(DimensionUtils.dpToPx(radius * 4))
                .build();
        int backgroundColor = mSettings.getInt("sb_background_color", getDefaultBackgroundColor());
        int alpha = mSettings.getInt("sb_background_alpha", getDefaultBackgroundAlpha());
        MaterialShapeDrawable background = new MaterialShapeDrawable(shapeAppearanceModel);
        background.setTintList(ColorStateList.valueOf(backgroundColor));
        // The stroke uses the fill colour and zero width, so no separate border shows.
        background.setStrokeTint(ColorStateList.valueOf(backgroundColor));
        background.setStrokeWidth(DimensionUtils.dpToPx(0));
        // Drawable alpha runs from 0 to 255, so the stored alpha is expected in that range.
        background.setAlpha(alpha);
        setBackground(background);

        // Text and icons contrast with the background: a dark colour picks searchBarTextColorDark
        // and a light one searchBarTextColorLight. The same colour then tints the label and every
        // ImageView in the tree.
        boolean isDarkColor = ColorUtils.isDark(backgroundColor);
        int textColor = ContextCompat.getColor(getContext(), isDarkColor ? R.color.searchBarTextColorDark : R.color.searchBarTextColorLight);

        mLabel.setTextColor(textColor);
        setImageColor(this, ColorStateList.valueOf(textColor));
    }

    /**
     * Builds the label text and icon together. With current conditions enabled and a temperature
     * present, the label reads like "22℃ " plus the formatted description, and the icon comes from
     * the condition. Otherwise it falls back to the plain search string and icon.
     */
    private void updateQueryHint() {
        // Zero means no weather icon was found, which selects the default search icon at the end.
        int iconResId = 0;
        SpannableString string = null;
        if (mSettings.getBoolean("pref_showCurrentConditions", false)) {
            // get the persisted, current weather
            String json = mSettings.getString("weather.current_weather", null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // parse the json
                    CurrentWeather currentWeather = new Gson().fromJson(json, CurrentWeather.class);
                    List<Weather> weatherList = currentWeather.getWeatherList();
                    Weather weather;
                    if (weatherList != null && weatherList.size() > 0) {
                        // Get the first item
                        weather = weatherList.get(0);
                        if (weather != null) {
                            // A null condition id is passed as 0, so the mapper still receives the
                            // icon code.
                            iconResId = WeatherIconMapper.getIconResource(weather.getConditionId() != null ? weather.getConditionId() : 0, weather.getIconCode());
                        }
                    } else {
                        weather = null;
                    }
                    Main mainData = currentWeather.getMainData();
                    if (mainData != null) {
                        Double temp = mainData.getTemp();
                        if (temp != null) {
                            boolean useCelsius = mSettings.getBoolean("pref_useCelsius", false);
                            // convert from Fahrenheit to Celsius if necessary
                            String temperature = String.valueOf((int) Math.round(useCelsius ? (temp - 32) / 1.8f : temp));
                            // add the degree sign and the condition description
                            String text = temperature + (useCelsius ? "\u2103" : "\u2109") + " "
                                    + (weather != null ? WeatherTextUtils.format(weather.getMoreInfo()) : "");
                            string = new SpannableString(text);
                            // shrink the degree sign that follows the temperature
                            int end = text.indexOf(temperature) + temperature.length();
                            string.setSpan(new RelativeScaleSpan(.5f), end, end + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                } catch (Exception e) {
                    // A parse or lookup failure is only logged; the label then falls back below
                    // unless text had already been built.
                    Logger.log("updateQueryHint: error parsing persisted current weather, %s", e.getMessage());
                }
            }
        }
        if (string == null) {
            string = new SpannableString(getResources().getString(com.belmerix.common_library.R.string.search));
        }

        mLabel.setText(string);
        mIcon.setImageResource(iconResId > 0 ? iconResId : com.belmerix.common_library.R.drawable.ic_search_black_24dp);
    }

    public SearchView getSearchView() {
        return mSearchView;
    }

    /**
     * A missing key reads as its resource default, so a bar that was never customised counts as
     * default and the popup leaves out the reset option.
     */
    public boolean isDefaultStyle() {
        int defaultBackgroundColor = getDefaultBackgroundColor();
        int defaultBackgroundAlpha = getDefaultBackgroundAlpha();
        int defaultBackgroundCornerRadius = getDefaultBackgroundCornerRadius();

        return mSettings.getInt("sb_background_color", defaultBackgroundColor) == defaultBackgroundColor &&
                mSettings.getInt("sb_background_alpha", defaultBackgroundAlpha) == defaultBackgroundAlpha &&
                mSettings.getInt("sb_background_radius", defaultBackgroundCornerRadius) == defaultBackgroundCornerRadius;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // isInEditMode skips the preference reads and painting when the view is rendered by the
        // layout editor; the listener is still registered.
        if (!isInEditMode()) {
            updateBackground();
            updateQueryHint();
        }

        // Paired with unregisterListener in onDetachedFromWindow, so changes are only tracked
        // while attached; painting on attach picks up anything that changed while detached.
        mSettings.registerListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.overflow) {
            showOverflowPopupMenu(view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses an open popup so it does not outlive the view.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        mSettings.unregisterListener(this);

        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Style keys repaint the background, while the weather keys and the unit and visibility
        // toggles rebuild the hint. The stored weather JSON key itself is not matched, so a new
        // reading shows when weather.last_fetch_time changes.
        if ("sb_background_color".equals(key)
                || "sb_background_alpha".equals(key)
                || "sb_background_radius".equals(key)) {
            updateBackground();
        } else if ("weather.last_fetch_time".equals(key)
                || "pref_showCurrentConditions".equals(key)
                || "pref_useCelsius".equals(key)) {
            updateQueryHint();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Child controls follow the value passed.
        mSearchView.setEnabled(enabled);
        mOverflow.setEnabled(enabled);
    }

    /**
     * Builds a new ListPopupWindow on every call and stores it in mPopupWindow, replacing the
     * previous reference.
     */
    public void showOverflowPopupMenu(View anchor) {
        mPopupWindow = new ListPopupWindow(getContext());
        mPopupWindow.setBackgroundDrawable(ThemeUtils.resolveDrawable(getContext(), android.R.attr.popupBackground));
        mPopupWindow.setAnchorView(anchor);
        mPopupWindow.setModal(true);

        // The reset option appears only when isDefaultStyle is false, which gives three or four
        // entries.
        PopupOption[] options = isDefaultStyle() ? new PopupOption[]{
                getSearchBarPositionOption(),
                getCustomizePopupOption(),
                getSettingsPopupOption()
        } : new PopupOption[]{
                getSearchBarPositionOption(),
                getCustomizePopupOption(),
                getResetStylePopupOptions(),
                getSettingsPopupOption()
        };

        PopupOptionAdapter adapter = new PopupOptionAdapter(getContext(), mPopupWindow, options);
        mPopupWindow.setAdapter(adapter);

        // The width is measured from the adapter's rows so the widest option fits; both the window
        // width and the content width use it.
        int popupWidth = PopupWidthUtils.measureContentWidth(getContext(), adapter);
        mPopupWindow.setWidth(popupWidth);
        mPopupWindow.setContentWidth(popupWidth);
        mPopupWindow.setDropDownGravity(Gravity.END);
        // The vertical offset is one anchor height, positive when the bar is at the bottom and
        // negative when it is at the top; a 48px anchor gives 48 or -48.
        if (Utilities.isShowBottomSearchBarPrefEnabled(getContext())) {
            mPopupWindow.setVerticalOffset(anchor.getHeight());
        } else {
            mPopupWindow.setVerticalOffset(-anchor.getHeight());
        }
        mPopupWindow.setHorizontalOffset(0);
        mPopupWindow.show();
    }
}
