/*
 * Defines the fixed set of editing controls shown as list rows, each pairing a title string with
 * an icon and sharing one row layout.
 */
package com.belmerix.common_library.share.data.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.adapter.LayoutBinding

/**
 * Being sealed, these five subclasses are the only controls, so a when expression over them needs
 * no else branch.
 */
sealed class UiControlModel(@StringRes val title: Int, @DrawableRes val image: Int, override val layoutId: Int = R.layout.layout_control_list_item) : BaseObservable(), LayoutBinding {
    class Image : UiControlModel(R.string.images, R.drawable.ic_image_black_24dp)
    class Font : UiControlModel(R.string.fonts, R.drawable.ic_text_fields_black_24dp)
    class Crop : UiControlModel(R.string.crop, R.drawable.ic_crop_black_24dp)
    class Save : UiControlModel(R.string.save, R.drawable.ic_save_black_24dp)
    class Share : UiControlModel(R.string.share, R.drawable.ic_share_black_24dp)
}
