/*
 * Downloads the stub API's sp-lake image through the wallpaper repository and opens the crop
 * screen on the returned Uri. It then taps set-wallpaper and checks both the result code and the
 * size of the bitmap that Robolectric's WallpaperManager received.
 */
package com.belmerix.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import com.belmerix.launcher3.personalize.wallpapers.model.Wallpaper
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersRepository
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubserver.UnsplashBackend

/** A wallpaper downloaded from the stub API, then set through the crop screen. */
@RunWith(RobolectricTestRunner::class)
class WallpaperCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() = UnsplashBackend.start()

    /**
     * Builds a Wallpaper that holds only the id and observes the repository's LiveData without a
     * lifecycle owner. It polls every 50 ms for up to 20 s, idling the main looper so posted
     * values arrive, and returns null if no non-null value came in time.
     */
    private fun download(id: String): Uri? {
        val wallpaper = Wallpaper(id, null, Wallpaper.Urls(null, null), Wallpaper.User(null, Wallpaper.Links(null)))
        val live: LiveData<Uri?> = CollectionWallpapersRepository(app).download(wallpaper)
        var result: Uri? = null
        // The observer is never removed. It stays attached after download returns.
        live.observeForever { result = it }
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun downloadedImageIsSetAsTheWallpaper() {
        // The !! fails the test if the download timed out.
        val uri = download("sp-lake")!!
        assertNotEquals(Uri.EMPTY, uri)
        val activity = Robolectric.buildActivity(WallpaperCropActivity::class.java, Intent().setData(uri)).setup().get()
        activity.findViewById<View>(R.id.set_wallpaper).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The expected 1365 keeps the aspect ratio at the capped width: 3333 x 2048 / 5000 =
        // 1365.1.
        val wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        // sp-lake (5000 x 3333) as the stub CDN serves it at most: 2048 wide.
        assertEquals(listOf(2048, 1365), listOf(wallpaper.width, wallpaper.height))
    }
}
