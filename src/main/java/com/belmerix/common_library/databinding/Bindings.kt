/*
 * Binding adapters that let layouts set ImageView content through attributes. URLs and URIs are
 * loaded by Glide into the view, and drawable resource ids are set directly on it.
 */
package com.belmerix.common_library.databinding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

@BindingAdapter("loadImage")
fun loadImage(imageView: ImageView, url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(imageView)
        .load(url)
        .into(imageView)
}

@BindingAdapter("loadImageUri")
fun loadImageUri(imageView: ImageView, uri: Uri?): ViewTarget<ImageView, Drawable>? {
    // A null uri skips loading and returns null, so the image already shown stays in place.
    return uri?.let {
        Glide.with(imageView)
            .load(uri)
            .into(imageView)
    }
}


@BindingAdapter("setImage")
fun setImage(imageView: ImageView, @DrawableRes drawableId: Int) {
    imageView.setImageResource(drawableId)
}
