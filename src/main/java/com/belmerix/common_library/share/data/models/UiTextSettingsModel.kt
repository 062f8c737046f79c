/*
 * Defines the text style options shown as list rows, each carrying only a label string and sharing
 * one row layout.
 */
package com.belmerix.common_library.share.data.models

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.adapter.LayoutBinding

/**
 * Sealed, so Bold, Italic and Underline are the complete set of options.
 */
sealed class UiTextSettingsModel(@StringRes val text: Int, override val layoutId: Int = R.layout.layout_text_settings_list_item) : BaseObservable(), LayoutBinding {
    class Bold : UiTextSettingsModel(R.string.text_setting_bold)
    class Italic : UiTextSettingsModel(R.string.text_setting_italic)
    class Underline : UiTextSettingsModel(R.string.text_setting_underline)
}
