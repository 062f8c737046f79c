/*
 * Renders views into bitmaps, reads images back from content URIs, stores bitmaps as PNG entries
 * in the shared image media store, and shares a stored image through a system chooser. saveBitmap
 * picks a storage path by SDK level. Both paths run on the IO dispatcher and return the URI of the
 * inserted row, which shareImage can then send. getBitmap picks a decoder by SDK level, and
 * doesImageExist is built on it.
 */
package com.belmerix.common_library.helpers

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.ads.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultSaveImageHelper(@ApplicationContext private val context: Context) : SaveImageHelper {

    /**
     * Draws the view at its measured size, so it needs a non-zero measured width and height first.
     * A scaled copy is made only when the requested size differs: a 200x100 view asked for at
     * 400x200 yields a new 400x200 bitmap, while a matching size returns the drawn bitmap itself.
     */
    override fun convertViewToBitmap(view: View, outWidth: Int, outHeight: Int): Bitmap {
        var bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (bitmap.width != outWidth || bitmap.height != outHeight) {
            // Passing false turns off bilinear filtering for the resize.
            bitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false)
        }
        return bitmap
    }

    @Throws(IOException::class)
    override fun doesImageExist(uri: Uri): Boolean {
        // Existence is tested by fully decoding the image. A FileNotFoundException gives false,
        // and any other IOException reaches the caller.
        return try {
            getBitmap(uri) != null
        } catch (e: FileNotFoundException) {
            Logger.log("")
            false
        }
    }


    @Throws(IOException::class)
    override fun getBitmap(uri: Uri): Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
    } else {
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    }

    /**
     * On Q and newer, relativePath sets the folder of the entry; the legacy path ignores it.
     */
    override suspend fun saveBitmap(bitmap: Bitmap, filename: String, relativePath: String): Uri =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            saveQorNewer(bitmap, filename, relativePath)
        } else {
            saveLegacy(bitmap, filename)
        }

    /**
     * No relative path is set here, so the media store alone decides where the file goes.
     */
    private suspend fun saveLegacy(bitmap: Bitmap, filename: String): Uri {
        return withContext(Dispatchers.IO) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, filename)
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.Images.Media.DESCRIPTION, filename)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // DATE_ADDED is given in seconds here.
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            }

            // Inserting the contentValues to contentResolver and getting the Uri
            val imageUri: Uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
                ?: throw RuntimeException("Failed to insert image using contentResolver")

            // Opening an outputStream with the Uri that we got
            context.contentResolver.openOutputStream(imageUri)?.use {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            contentValues.clear()
            imageUri
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun saveQorNewer(bitmap: Bitmap, filename: String, relativePath: String): Uri {
        return withContext(Dispatchers.IO) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // IS_PENDING set to 1 keeps the entry hidden from other apps while its bytes are
                // still being written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            // Inserting the contentValues to contentResolver and getting the Uri
            val imageUri: Uri = context.contentResolver.insert(
                MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                ), contentValues
            )
                ?: throw RuntimeException("Failed to insert image using contentResolver")

            // Opening an outputStream with the Uri that we got
            context.contentResolver.openOutputStream(imageUri)?.use {
                // Finally writing the bitmap to the output stream that we opened
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            // The same values object is emptied and reused, so the update below changes only the
            // pending flag. This makes the finished image visible.
            contentValues.clear()
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(imageUri, contentValues, null, null)
            imageUri
        }
    }

    /**
     * imageUri is expected to be a content URI such as the one saveBitmap returns, so the
     * receiving app can read it.
     */
    override fun shareImage(activity: FragmentActivity, message: String, imageUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // saveBitmap writes PNG; receivers get the type from this value.
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // The chooser asks the user to pick a target app on every share, even if a default app is
        // set.
        activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
    }


}
