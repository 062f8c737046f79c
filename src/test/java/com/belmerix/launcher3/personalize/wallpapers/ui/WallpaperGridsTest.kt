/*
 * Robolectric tests of the collection and topic wallpaper grids and of the wallpaper preview, run
 * against a stub Unsplash server started before each test. Screens load asynchronously, so waitFor
 * polls a condition for up to 20 seconds, sleeping and idling the main looper between checks. grid
 * waits for items and then lays out the list. collection and preview build their activities from
 * extras and a Wallpaper value. The preview tests pick menu item 101 and expect either a crop
 * screen opened on a downloaded file or the download error toast.
 */
package com.belmerix.launcher3.personalize.wallpapers.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.personalize.wallpapers.model.Wallpaper
import com.belmerix.wallpaper.WallpaperCropActivity
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.UnsplashBackend

/**
 * The collection and topic grids and the preview, against the Unsplash stub. They are Hilt screens: they
 * run once the Application (HubLauncherApp) is in the manifest.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperGridsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() = UnsplashBackend.start()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // The deadline only bounds the wait. On timeout the loop just ends, and the assertion that
        // follows reports the failure.
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun grid(activity: Activity) = activity.findViewById<RecyclerView>(com.belmerix.common_library.R.id.recycler_view).also {
        waitFor { it.adapter!!.itemCount > 0 }
        // A 20000-pixel-tall layout leaves room for every photo to be bound as a child, which the
        // tap on child 2 relies on.
        it.measure(0, 0); it.layout(0, 0, 1080, 20000)
    }

    private fun collection(id: String, photos: Int) = Robolectric.buildActivity(CollectionWallpapersActivity::class.java,
        Intent(app, CollectionWallpapersActivity::class.java).putExtra("collectionId", id).putExtra("collectionPhotos", photos)
            .putExtra("collectionTitle", "Spirituality").putExtra("collectionUser", "Lena Hart")).setup().get()

    /**
     * The image name goes into both URLs, so a name the stub does not serve, such as
     * no-such-photo, makes the download fail.
     */
    private fun preview(id: String, image: String = "sp-lake") = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, WallpaperPreviewActivity.createIntent(app,
        Wallpaper(id, "#4A7090", Wallpaper.Urls("https://cdn.wallpapers.example/photos/$image.png?w=1080", "https://cdn.wallpapers.example/photos/$image.png"),
            Wallpaper.User("Mei Lin", Wallpaper.Links("https://unsplash.com/@mei"))))).setup().get()

    @Test
    fun collectionGridShowsItsPhotosAndATapOpensThePreview() {
        val activity = collection("326966", 6)
        val grid = grid(activity)
        assertEquals(6, grid.adapter!!.itemCount)
        grid.getChildAt(2).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperPreviewActivity::class.java.name, next.component!!.className)
        // The photos of this stub collection have ids starting with sp-, so the extra must carry
        // one of them.
        assertTrue(next.getParcelableExtra<Wallpaper>("wallpaper")!!.id!!.startsWith("sp-"))
    }

    @Test
    fun topicGridShowsTheTopicsPhotos() {
        val activity = Robolectric.buildActivity(TopicWallpapersActivity::class.java,
            Intent(app, TopicWallpapersActivity::class.java).putExtra("topicId", "6sMVjTLSkeQ").putExtra("topicPhotos", 4)
                .putExtra("topicTitle", "Nature").putExtra("topicSlug", "nature")).setup().get()
        assertEquals(4, grid(activity).adapter!!.itemCount)
    }

    @Test
    fun cropAndSetDownloadsTheImageAndOpensTheCropScreen() {
        val activity = preview("sp-lake")
        assertTrue(activity.findViewById<TextView>(com.belmerix.common_library.R.id.img_show_attribution).text.contains("Mei Lin"))
        // 101 is the menu item id used here for crop and set.
        shadowOf(activity).clickMenuItem(101)
        var next: Intent? = null
        // The download finishes asynchronously, so the test polls until the crop activity is
        // started.
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(WallpaperCropActivity::class.java.name, next!!.component!!.className)
        // The crop intent's data is a file path. A non-empty file shows the image was written
        // before the crop screen was opened.
        assertTrue(java.io.File(next!!.data!!.path!!).length() > 0)
    }

    @Test
    fun failedDownloadShowsItsError() {
        val activity = preview("no-such-photo")
        shadowOf(activity).clickMenuItem(101)
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.image_download_error), ShadowToast.getTextOfLatestToast())
    }
}
