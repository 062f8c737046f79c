/*
 * Builds a screen of colour radio buttons, one per entry of the search_bar_colors array, plus two
 * seek bars, and writes each user choice straight into Settings under its key. Every control
 * starts from the stored value, or from the resource default when nothing is stored, so reopening
 * the screen shows the last choices. start can open the screen from any Context.
 */
package com.belmerix.launcher3.search

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.belmerix.launcher3.settings.Settings
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.home.cobalt.podcasts.R

/**
 * Customizes the home search bar: its background colour, opacity (0-255) and corner radius (in
 * steps of 4 dp), kept in the "sb_background_*" settings that the bar redraws from.
 */
class SearchBarSettingsActivity : FirebaseRequestsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_bar_settings)
        val settings = Settings.getOrCreate(this)

        val current = settings.getInt(KEY_COLOR, ContextCompat.getColor(this, R.color.default_search_bar_background_color))
        val colors = findViewById<RadioGroup>(R.id.sb_colors)
        resources.getIntArray(R.array.search_bar_colors).forEach { color ->
            colors.addView(RadioButton(this).apply {
                // Gives each button added at runtime a unique id, which the RadioGroup uses to
                // track its checked button.
                id = RadioGroup.generateViewId()
                buttonTintList = ColorStateList.valueOf(color)
                // If the stored colour is not in the array, no button starts checked.
                isChecked = color == current
                // The listener is attached after isChecked is set, so the initial check writes
                // nothing. The button being unchecked fires with checked false and also writes
                // nothing.
                setOnCheckedChangeListener { _, checked -> if (checked) settings.setInt(KEY_COLOR, color) }
            })
        }
        bind(findViewById(R.id.sb_alpha), settings, KEY_ALPHA, resources.getInteger(R.integer.default_search_bar_background_alpha))
        bind(findViewById(R.id.sb_radius), settings, KEY_RADIUS, resources.getInteger(R.integer.default_search_bar_background_corner_radius))
    }

    private fun bind(bar: SeekBar, settings: Settings, key: String, default: Int) {
        // The progress is set before the listener is attached, and SeekBar clamps a stored value
        // above its max.
        bar.progress = settings.getInt(key, default)
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user are saved, so progress changed in code never writes.
                if (fromUser) settings.setInt(key, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    companion object {
        private const val KEY_COLOR = "sb_background_color"
        private const val KEY_ALPHA = "sb_background_alpha"
        private const val KEY_RADIUS = "sb_background_radius"

        @JvmStatic
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the screen.
            context.startActivity(Intent(context, SearchBarSettingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
