/*
 * Shows one app offer that AtaOffersViewModel fetches by name when the intent carries one, and
 * otherwise by numeric id. onCreate subscribes to ataOfferResponse before it starts the request. A
 * null response closes the screen with an error toast; any other response fills the views through
 * showOffer. createIntent builds the intent with one of the two extras.
 */
package com.belmerix.apps.ata.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.belmerix.apps.ata.model.AtaOffer
import com.belmerix.launcher3.ext.ToastHelper
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.spoco.R
import com.bumptech.glide.Glide

/** One app offer, looked up by its id or its name: image, title, rating, description and a button to get the app. */
class AtaOfferActivity : FirebaseRequestsActivity() {
    private val ataOffersViewModel: AtaOffersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ata_offer)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ataOffersViewModel.ataOfferResponse.observe(this) { response ->
            findViewById<View>(R.id.progress_bar).visibility = View.GONE
            if (response == null) {
                ToastHelper.show(this, R.string.toast_an_error_occurred)
                finish()
            } else {
                showOffer(response.content)
            }
        }
        val name = intent.getStringExtra(EXTRA_NAME)
        // A name wins when both extras are present. With neither extra, getIntExtra falls back to
        // 0, and offer id 0 is what gets requested.
        if (name != null) ataOffersViewModel.getAtaOffer(name) else ataOffersViewModel.getAtaOffer(intent.getIntExtra(EXTRA_ID, 0))
    }

    private fun showOffer(offer: AtaOffer) {
        title = offer.title
        Glide.with(this).load(offer.featuredImage).into(findViewById<ImageView>(android.R.id.icon))
        findViewById<TextView>(android.R.id.title).text = offer.title
        findViewById<TextView>(android.R.id.text1).text =
            offer.metaData?.let { getString(R.string.rating_stars_format, it.ratingStars.toString()) }
        // metaData's description takes precedence and the offer's own description is the fallback;
        // either may be null.
        findViewById<TextView>(android.R.id.summary).text = offer.metaData?.description ?: offer.description
        findViewById<View>(R.id.download).apply {
            // The button is visible only when metaData exists. Because metaData is a val of the
            // offer, this keeps the metaData!! in the click listener from failing on a visible
            // button.
            visibility = if (offer.metaData != null) View.VISIBLE else View.GONE
            setOnClickListener {
                try {
                    // Opens the store listing for the package. When no installed app handles the
                    // market: scheme, the catch shows an error toast instead of letting the
                    // exception end the activity.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + offer.metaData!!.packageName)))
                } catch (e: ActivityNotFoundException) {
                    ToastHelper.show(this@AtaOfferActivity, R.string.toast_an_error_occurred)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button and consumes the event.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_ID = "offer_id"
        private const val EXTRA_NAME = "offer_name"

        @JvmStatic
        fun createIntent(context: Context, name: String): Intent =
            Intent(context, AtaOfferActivity::class.java).putExtra(EXTRA_NAME, name)

        @JvmStatic
        fun createIntent(context: Context, id: Int): Intent =
            Intent(context, AtaOfferActivity::class.java).putExtra(EXTRA_ID, id)
    }
}
