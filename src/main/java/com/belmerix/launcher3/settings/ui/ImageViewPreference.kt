/*
 * Shows a drawable in the preference's widget slot. setImageViewDrawable keeps the drawable and
 * calls notifyChanged so the list rebinds the row, and onBindViewHolder then puts it into the
 * row's image view.
 */
package com.belmerix.launcher3.settings.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.home.cobalt.podcasts.R

/**
 * A preference with an image at its end (the icon of the chosen icon pack).
 */
class ImageViewPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Preference(context, attrs) {

    /**
     * Kept here because the row's view may be recycled or not yet bound. Null clears the image.
     */
    private var imageDrawable: Drawable? = null

    init {
        widgetLayoutResource = R.layout.preference_widget_image
    }

    fun setImageViewDrawable(drawable: Drawable?) {
        imageDrawable = drawable
        notifyChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        (holder.findViewById(R.id.image) as ImageView?)?.setImageDrawable(imageDrawable)
    }
}
