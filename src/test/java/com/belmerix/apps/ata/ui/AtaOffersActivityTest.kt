/*
 * Runs the app-offer screens under Robolectric against the offers backend, which is restarted
 * before each test. The tests start activities from real intents and lay the list out by hand so
 * its view holders exist. They poll with MediaHost.waitFor until asynchronous loads finish. One
 * test walks list paging into a tapped offer, one opens the same offer online and then with no
 * network, and one asks for an id the backend lacks.
 */
package com.belmerix.apps.ata.ui

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.spoco.R
import com.garvolor.casts.mediaplayer.MediaHost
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
import stubserver.OffersBackend

/** The app offers: the paged list and one offer's screen, on the offers backend stub (55 offers). */
@RunWith(RobolectricTestRunner::class)
class AtaOffersActivityTest {
    /**
     * This is a getter, so each use reads the application of the test that is running at that
     * moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() = OffersBackend.start()

    /**
     * findViewHolderForAdapterPosition only finds children that are bound and laid out, so every
     * scroll below is followed by this exact 1000×2000 pass.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 2000)
    }

    @Test
    fun listsFiftyOffersAPageThenTheNextAtTheEndAndATapOpensTheOffer() {
        val activity = Robolectric.buildActivity(AtaOffersActivity::class.java, AtaOffersActivity.createIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The first page holds 50 offers. The next page brings the rest of the backend's 55, which
        // is 5 more, and that is the count awaited after the scroll.
        MediaHost.waitFor { list.adapter!!.itemCount == 50 }
        layOut(list)
        assertEquals("Block Drop", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(android.R.id.title).text)

        // Scrolling to position 49, the last loaded item, is what the test relies on to make the
        // list request the next page.
        list.scrollToPosition(49)
        layOut(list)
        MediaHost.waitFor { list.adapter!!.itemCount == 55 }

        list.scrollToPosition(0)
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric does not launch started activities, so the intent queued by the tap is built
        // into a new AtaOfferActivity by hand.
        val offer = Robolectric.buildActivity(AtaOfferActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        MediaHost.waitFor { offer.findViewById<TextView>(android.R.id.title).text.isNotEmpty() }
        assertEquals("Block Drop", offer.findViewById<TextView>(android.R.id.title).text)
    }

    @Test
    fun anOfferSeenOnlineOpensFromTheCacheOffline() {
        fun openedTitle(): CharSequence {
            val offer = Robolectric.buildActivity(AtaOfferActivity::class.java, AtaOfferActivity.createIntent(app, 2)).setup().get()
            // A failed load finishes the screen, so finishing also ends the wait, and the
            // assertion then reports the empty title instead of waiting until the timeout.
            MediaHost.waitFor { offer.findViewById<TextView>(android.R.id.title).text.isNotEmpty() || offer.isFinishing }
            return offer.findViewById<TextView>(android.R.id.title).text
        }
        assertEquals("Star Racer", openedTitle())
        // With no active network the app takes its offline path. The second open of id 2 can then
        // succeed only from the response the first open cached.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals("Star Racer", openedTitle())
    }

    @Test
    fun anUnknownOfferShowsAnErrorAndCloses() {
        // Id 999 lies outside the backend's 55 offers, so the load fails and the screen shows the
        // error toast and finishes.
        val offer = Robolectric.buildActivity(AtaOfferActivity::class.java, AtaOfferActivity.createIntent(app, 999)).setup().get()
        MediaHost.waitFor { offer.isFinishing }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.toast_an_error_occurred)))
    }
}
