/*
 * Drives the image share editor under Robolectric with native graphics, so the bitmaps are real
 * and their pixels can be read. An Unsplash backend is started before each test. Most tests open
 * the activity through newInstance and wait for the downloaded photo to become the background.
 * They then work the control row by its child index: 0 crop, 1 font, 2 image, 3 save and 4 share.
 * The until helper advances the main looper and sleeps between checks, so background downloads get
 * real time. Other tests cover overlapping zoom animations, a parcelled Alert and an unknown share
 * type.
 */
package com.belmerix.common_library.share

import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.common_library.R
import com.belmerix.common_library.alerts.Alert
import com.belmerix.common_library.alerts.Alerts
import com.belmerix.common_library.share.data.UnsplashWithDefaultRemoteInitial
import com.belmerix.common_library.share.data.enums.UnsplashCollection
import com.belmerix.common_library.share.fragments.CropImageFragment
import com.belmerix.common_library.share.fragments.ShareFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.UnsplashBackend
import java.time.Duration

/** The share editor opened by ImageShareActivity.newInstance, on the Unsplash stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageShareActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The message and the app link given here come back, joined by a space, as the shared text
     * checked in the save-and-share test.
     */
    private val info = UnsplashWithDefaultRemoteInitial(UnsplashCollection.SPIRITUALITY, "Be still", "native_share",
        "share", "https://podcasts.example/app", "imp", "clk")

    @Before
    fun server() = UnsplashBackend.start()

    /**
     * Polls up to 1500 times. Each round runs pending main-looper work and then sleeps 10 ms,
     * giving worker threads about 15 s of wall time before it throws AssertionError.
     */
    private fun until(condition: () -> Boolean) {
        repeat(1500) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * The default intent is the usual entry point, and the unknown-share-type test passes its own.
     */
    private fun open(intent: Intent = ImageShareActivity.newInstance(app, info)): ImageShareActivity =
        Robolectric.buildActivity(ImageShareActivity::class.java, intent).setup().get()

    /**
     * The screen is found under the tag ShareFragment's simple name. The !! fails the test if that
     * fragment is absent, and requireView fails if its view is gone.
     */
    private fun ImageShareActivity.screen() = supportFragmentManager.findFragmentByTag(ShareFragment::class.java.simpleName)!!.requireView()

    /** The colour in the middle of the background, which is a photo's one colour. */
    private fun ImageShareActivity.background(): Int? =
        ((screen().findViewById<ImageView>(R.id.background_image).drawable as? BitmapDrawable)?.bitmap)?.let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * getChildAt counts only attached children, so the control row must already be laid out for an
     * index to reach its button.
     */
    private fun ImageShareActivity.control(index: Int) =
        screen().findViewById<RecyclerView>(R.id.recycler_controls).getChildAt(index).performClick()

    @Test
    fun editorShowsTheCollectionsFirstPhotoAndAPickedOne() {
        val controller = Robolectric.buildActivity(ImageShareActivity::class.java, ImageShareActivity.newInstance(app, info)).setup()
        val activity = controller.get()
        // Waits until the centre pixel matches the single colour of the collection's first photo,
        // which proves the download reached the background.
        until { activity.background() == 0xFFC08A4A.toInt() }
        assertEquals("Be still", activity.screen().findViewById<TextView>(R.id.txt_message).text.toString())
        activity.control(2) // Image: the collection's photos, portrait ones first
        val photos = activity.screen().findViewById<RecyclerView>(R.id.recycler_photos)
        // Requiring more than one attached child guarantees that child 1, the picked photo, exists
        // to be clicked.
        until { photos.adapter?.itemCount == 6 && photos.childCount > 1 }
        photos.getChildAt(1).performClick()
        until { activity.background() == 0xFF8A5A7A.toInt() }
        activity.screen().findViewById<ImageView>(R.id.img_show_attribution).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The attribution tap shows a framework AlertDialog, so the latest dialog is cast to that
        // type to read its message view.
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.findViewById<TextView>(android.R.id.message)!!.text.contains("Omar Kader"))
        // Leaving the app with the attribution open parcels the screen's state
        val state = Bundle().also { controller.saveInstanceState(it) }
        // writeBundle throws on any saved value that cannot be parcelled, which is how this line
        // fails the test. The parcel is only written, then recycled.
        Parcel.obtain().apply { writeBundle(state) }.recycle()
    }

    @Test
    fun fontPanelStylesTheMessageAndBackClosesItFirst() {
        val activity = open()
        activity.control(1) // Font
        val screen = activity.screen()
        val message = screen.findViewById<TextView>(R.id.txt_message)
        val toggles = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The font panel binds its toggles asynchronously, so the test waits for all three before
        // clicking by position.
        until { toggles.childCount == 3 }
        (toggles.getChildAt(0) as ToggleButton).performClick() // Bold
        (toggles.getChildAt(2) as ToggleButton).performClick() // Underline
        assertEquals(Typeface.BOLD, message.typeface?.style)
        assertTrue(message.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        screen.findViewById<ImageView>(R.id.reset_button).performClick()
        // After the reset the typeface may be null, and null counts as the normal style here.
        assertEquals(Typeface.NORMAL, message.typeface?.style ?: Typeface.NORMAL)
        assertEquals(0, message.paintFlags and Paint.UNDERLINE_TEXT_FLAG)
        // The first back press only hides the settings panel and leaves the activity running. The
        // second one finishes it.
        activity.onBackPressed()
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.settings_layout).visibility)
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun croppedImageBecomesTheBackground() {
        val activity = open()
        // Cropping needs a loaded bitmap, so the test waits for the first background and keeps it
        // for the size comparison.
        until { activity.background() != null }
        val downloaded = (activity.screen().findViewById<ImageView>(R.id.background_image).drawable as BitmapDrawable).bitmap
        activity.control(0) // Crop
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CropImageFragment::class.java.simpleName) != null)
        // Both actions go through the crop fragment's options menu, rotation first so the crop
        // applies to the turned image.
        shadowOf(activity).clickMenuItem(R.id.rotate_right)
        shadowOf(activity).clickMenuItem(R.id.itm_crop)
        shadowOf(Looper.getMainLooper()).idle()
        // A quarter turn swaps the sides, so the cropped width is compared with the downloaded
        // height and the cropped height with the downloaded width. Width greater than height means
        // the result lies landscape.
        val cropped = (activity.screen().findViewById<ImageView>(R.id.background_image).drawable as BitmapDrawable).bitmap
        // Turned a quarter and cut to the window inside each edge.
        assertTrue(cropped.width < downloaded.height && cropped.height < downloaded.width && cropped.width > cropped.height)
    }

    @Test
    fun saveWritesThePngToMediaStoreAndShareSendsIt() {
        val activity = open()
        until { activity.background() != null }
        activity.control(3) // Save
        // The saved toast is the signal that the MediaStore insert has been made, so the latest
        // insert statement is the PNG's.
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_image_saved) }
        val values = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(values.getAsString(MediaStore.Images.Media.RELATIVE_PATH).startsWith("Pictures/"))
        // Robolectric's MediaStore (its FakeMediaProvider) holds the written file: read back the newest image.
        val images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // moveToLast takes the final row the provider returns, read as the newest image. The
        // cursor is closed by use.
        val id = app.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!.use { it.moveToLast(); it.getLong(0) }
        val saved = app.contentResolver.openInputStream(ContentUris.withAppendedId(images, id)).use { BitmapFactory.decodeStream(it) }
        val card = activity.screen().findViewById<android.view.View>(R.id.layout_container)
        // The saved PNG has the card's laid-out pixel size, so the card itself is what gets
        // rendered, not the source photo.
        assertEquals(card.width to card.height, saved.width to saved.height)

        activity.control(4) // Share
        var chooser: Intent? = null
        // Each read of nextStartedActivity removes it from the queue, so the helper captures the
        // intent on the read that finds it.
        until { shadowOf(app).nextStartedActivity?.also { chooser = it } != null }
        // The started activity is a chooser, and the actual send intent is nested in its
        // EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        assertEquals("Be still https://podcasts.example/app", send.getStringExtra(Intent.EXTRA_TEXT))
        // The stream points at the MediaStore content URI of the saved image, not at a file path.
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://media/"))
    }

    @Test
    fun aZoomStartedDuringAnotherShowsItsViewAndRunsEachCallbackOnce() {
        val activity = open()
        val helper = (activity.supportFragmentManager.findFragmentByTag(ShareFragment::class.java.simpleName) as ShareFragment).zoomAnimationHelper
        val screen = activity.screen()
        val preview = screen.findViewById<View>(R.id.preview_container)
        val calls = IntArray(2)
        // The second zoom starts while the first is still running. Each lambda captures its own i,
        // so calls[0] and calls[1] count the two callbacks separately.
        for (i in 0..1) helper.zoomInToSmallerView(preview, screen.findViewById(R.id.layout_share_container), screen.findViewById(R.id.layout_container)) { calls[i]++ }
        assertEquals(View.VISIBLE, preview.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds of looper time lets both animations end. Each callback must run exactly
        // once, and the preview ends hidden.
        assertEquals(listOf(1, 1), calls.toList())
        assertEquals(View.GONE, preview.visibility)
    }

    @Test
    fun aBasicAlertRestoredFromItsParcelledArgumentsShowsNoContentView() {
        val activity = open()
        // The arguments are written and then rewound with setDataPosition(0), so readBundle reads
        // them from the start as a restore would.
        val parcel = Parcel.obtain().apply { writeBundle(Alerts.basic("Storage", "Saved.").arguments); setDataPosition(0) }
        // Reading with Alert's class loader lets any custom parcelables in the arguments be
        // resolved.
        val restored = Alert().apply { arguments = parcel.readBundle(Alert::class.java.classLoader) }
        parcel.recycle()
        restored.show(activity.supportFragmentManager, "restored")
        shadowOf(Looper.getMainLooper()).idle()
        // A basic alert has only a title and a message, so the dialog's custom panel must stay
        // GONE after the restore.
        assertEquals(View.GONE, restored.requireDialog().findViewById<View>(com.home.cobalt.podcasts.R.id.customPanel)!!.visibility)
    }

    @Test
    fun unknownShareTypeShowsTheErrorAndCloses() {
        // Share type 9 under the "e_t" extra is unknown to the activity. During setup it shows the
        // error toast and finishes itself.
        val activity = open(Intent(app, ImageShareActivity::class.java).putExtra("e_t", 9))
        assertEquals(app.getString(R.string.toast_an_error_occurred), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
