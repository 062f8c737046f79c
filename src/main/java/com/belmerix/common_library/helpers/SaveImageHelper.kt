/*
 * Contract for turning views into bitmaps, reading images from URIs, saving bitmaps to shared
 * storage and sharing them.
 */
package com.belmerix.common_library.helpers

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.IOException

interface SaveImageHelper {
    /**
     * By default the output size is the view's measured size, which means no scaling.
     */
    fun convertViewToBitmap(
        view: View,
        outWidth: Int = view.measuredWidth,
        outHeight: Int = view.measuredHeight
    ): Bitmap

    @Throws(IOException::class)
    fun doesImageExist(uri: Uri): Boolean
    @Throws(IOException::class)
    fun getBitmap(uri: Uri): Bitmap
    suspend fun saveBitmap(bitmap: Bitmap, filename: String, relativePath: String): Uri
    fun shareImage(activity: FragmentActivity, message: String, imageUri: Uri)
}
