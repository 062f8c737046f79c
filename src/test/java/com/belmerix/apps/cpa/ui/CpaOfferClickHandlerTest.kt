/*
 * Robolectric tests of how CpaOfferClickHandler routes a tapped offer. An offer with target "app"
 * starts AtaOfferActivity, whose title is then loaded from the offers stub backend. A "web" offer
 * first opens a chooser around a VIEW intent for its link. Once the package manager has a browser
 * for both a bare http link and the offer's link, the same click opens the link in that browser
 * directly. Each test reads what was started from the shadow application.
 */
package com.belmerix.apps.cpa.ui

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.belmerix.apps.ata.ui.AtaOfferActivity
import com.belmerix.apps.cpa.model.CpaOffer
import com.garvolor.casts.mediaplayer.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.OffersBackend

/** A tap on a market offer: web offers go to the browser, app offers to their offer screen. */
@RunWith(RobolectricTestRunner::class)
class CpaOfferClickHandlerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The web offer is shared by both clicks of the second test, so both resolve the same link.
     */
    private val web = CpaOffer(id = 3, appName = "Gem Quest", appId = "com.example.gemquest", link = "https://www.example.com/offers/gemquest", target = "web")

    @Test
    fun anAppOfferOpensItsOfferScreen() {
        // The backend runs before the click because the offer screen loads its data from it after
        // setup.
        OffersBackend.start()
        CpaOfferClickHandler(app).handleClick(CpaOffer(id = 7, appName = "Weather Radar", target = "app"), 0, "market")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AtaOfferActivity::class.java.name, intent.component!!.className)
        val offer = Robolectric.buildActivity(AtaOfferActivity::class.java, intent).setup().get()
        // The title is filled in after setup, so it is polled until non-empty before the exact
        // text is compared.
        MediaHost.waitFor { offer.findViewById<TextView>(android.R.id.title).text.isNotEmpty() }
        assertEquals("Weather Radar", offer.findViewById<TextView>(android.R.id.title).text)
    }

    @Test
    fun aWebOfferOpensTheChooserWithoutADefaultBrowserElseTheBrowser() {
        // No activity resolves the link yet, and this click yields a chooser whose EXTRA_INTENT is
        // the VIEW intent.
        CpaOfferClickHandler(app).handleClick(web, 2, "market")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to Uri.parse(web.link), view.action to view.data)

        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" }
            filter = IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web.link)), browser)
        CpaOfferClickHandler(app).handleClick(web, 2, "market")
        val opened = shadowOf(app).nextStartedActivity
        // The action, link and package are compared as one list, so a failure shows all three.
        assertEquals(listOf(Intent.ACTION_VIEW, web.link, "org.example.browser"), listOf(opened.action, opened.dataString, opened.`package`))
    }
}
