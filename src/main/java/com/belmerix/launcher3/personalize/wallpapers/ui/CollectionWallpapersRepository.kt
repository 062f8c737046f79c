package com.belmerix.launcher3.personalize.wallpapers.ui

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.ads.Logger
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.launcher3.personalize.wallpapers.WallpapersViewModel
import com.belmerix.launcher3.personalize.wallpapers.model.Wallpaper
import com.home.cobalt.podcasts.R
import kotlinx.coroutines.Dispatchers
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Downloads a wallpaper's image: asks the API's photo download endpoint for the image url (as the
 * API asks apps to do), then saves the image under the app's pictures folder.
 */
class CollectionWallpapersRepository(context: Context) {
    /**
     * The application context is kept so the repository never holds on to an activity.
     */
    private val context: Context = context.applicationContext

    /** Emits the saved file's uri once, or Uri.EMPTY when the download failed. */
    fun download(wallpaper: Wallpaper): LiveData<Uri?> = liveData(Dispatchers.IO) {
        // Runs on the IO dispatcher because both requests and the file write block. The LiveData
        // emits exactly once.
        emit(try {
            save(wallpaper)
        } catch (e: IOException) {
            Logger.logException(e, "download: ${wallpaper.id}")
            Uri.EMPTY
        })
    }

    private fun save(wallpaper: Wallpaper): Uri {
        val client = HttpClientInitializer.getHttpClient(context)
        val clientId = context.getString(R.string.UNSPLASH_CLIENT_ID)
        val url = client.newCall(Request.Builder()
            .url("${WallpapersViewModel.BASE_URL}photos/${wallpaper.id}/download?client_id=$clientId").build())
            .execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // The download endpoint answers JSON whose url field is the image to fetch next.
                JSONObject(response.body!!.string()).getString("url")
            }
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files folder is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        // The name comes from the photo id, so downloading the same photo again overwrites the
        // same file.
        val file = File(dir, "wallpaper_${wallpaper.id}.jpg")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        return Uri.fromFile(file)
    }
}
