/*
 * Shows one hurricane on a map screen. onCreate reads the Hurricane from the launching Intent,
 * fills the summary text views and asks the map fragment for its map. When the map is ready,
 * onMapReady applies padding, UI settings and a custom info window, then draws the error cone, the
 * past track, one marker per forecast point and a marker at the current position. hurricaneItem is
 * the shared state: onCreate sets it and every later step reads it. Each step catches and logs its
 * own exceptions, so a bad field stops that step without crashing the screen.
 */
package com.belmerix.launcher3.weather

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.belmerix.launcher3.R
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.launcher3.ext.NavBarUtils
import com.belmerix.launcher3.ext.ToastHelper
import com.belmerix.launcher3.ext.dp
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.weather.api.model.HurricaneResponse.Hurricane
import app.ads.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class HurricaneMapActivity : FirebaseRequestsActivity(), OnMapReadyCallback {
    companion object {
        const val EXTRA_HURRICANE_ITEM = "hurricane_item"

        /**
         * The extra is read back with getSerializableExtra under the same key in onCreate, so both
         * sides must use EXTRA_HURRICANE_ITEM.
         */
        fun createIntent(context: Context, hurricaneItem: Hurricane): Intent =
            Intent(context, HurricaneMapActivity::class.java)
                .putExtra(EXTRA_HURRICANE_ITEM, hurricaneItem)
    }

    /**
     * Builds marker titles such as "Tue, Sep 3, 4:00 PM" in the device's default locale.
     */
    private val infoWindowDateFormat = SimpleDateFormat("E, MMM d, h:mm a", Locale.getDefault())

    /**
     * Set once in onCreate, which finishes the activity when it is null, so the map is only
     * requested for a non-null item.
     */
    private var hurricaneItem: Hurricane? = null

    /**
     * Drawing order is cone, then track, then markers. An exception part way through leaves the
     * shapes already added on the map and skips the rest.
     */
    private fun configureMapLayout(googleMap: GoogleMap) {
        try {
            hurricaneItem?.let { item ->
                val conesBuilder = with(PolygonOptions()) {
                    fillColor(0x7fff0000) // Set cone color to 50% alpha red
                    // Each stored point is longitude first and latitude second, so the indices are
                    // swapped when building LatLng. Only the first ring, at index 0, is drawn.
                    item.errorCones?.coordinates?.get(0)?.run {
                        forEach {
                            add(
                                LatLng(
                                    it[1].toDouble(), // latitude
                                    it[0].toDouble() // longitude
                                )
                            )
                        }
                    }
                    // Returns the options so the with block yields the filled builder rather than
                    // the last call's result.
                    this
                }

                // Skips the cone entirely when no points were found, for example when errorCones
                // is null.
                if (conesBuilder.points.isNotEmpty()) {
                    googleMap.addPolygon(conesBuilder)
                }

                val trackBuilder = with(PolylineOptions()) {
                    color(Color.WHITE)
                    // Track points missing either latitude or longitude are dropped silently. The
                    // polyline is still added even if it ends up empty.
                    item.track?.forEach {
                        it.loc?.run { lat?.let { lat -> long?.let { lon -> add(LatLng(lat, lon)) } } }
                    }
                    this
                }
                googleMap.addPolyline(trackBuilder)

                // A forecast point needs latitude, longitude and timestamp, or it gets no marker.
                // The timestamp is in seconds, so 90 becomes 90,000 ms before formatting.
                item.forecast?.forEach {
                    if (it.loc?.lat != null && it.loc?.long != null && it.timestamp != null)
                        googleMap.addMarker(
                            MarkerOptions()
                                .position(LatLng(it.loc?.lat!!, it.loc?.long!!))
                                .icon(getIcon(it.details?.stormCat))
                                .anchor(0.5f, 0.5f)
                                .title(
                                    infoWindowDateFormat.format(
                                        Date(
                                            TimeUnit.SECONDS.toMillis(it.timestamp!!)
                                        )
                                    )
                                )
                                .snippet(
                                    getSnippet(
                                        it.details?.stormCat,
                                        it.details?.movement?.direction,
                                        it.details?.movement?.speedMPH,
                                        it.details?.windSpeedMPH,
                                    )
                                )
                        )
                }

                // Centers the camera at zoom 7 on the current position and marks it. Nothing
                // happens when either coordinate is missing.
                item.currentPosition.run {
                    val lat = this?.loc?.lat
                    val lon = this?.loc?.long

                    if (lat != null && lon != null) {
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(lat, lon),
                                7f
                            )
                        )

                        // The title reads current or last conditions depending on isActive. The
                        // snippet uses the same builder as the forecast markers.
                        googleMap.addMarker(
                            MarkerOptions()
                                .position(LatLng(lat, lon))
                                .icon(getIcon(this?.details?.stormCat))
                                .anchor(0.5f, 0.5f)
                                .title(
                                    if (item.isActive) getString(R.string.current_conditions) else getString(
                                        R.string.last_conditions
                                    )
                                )
                                .snippet(
                                    getSnippet(
                                        this?.details?.stormCat,
                                        this?.details?.movement?.direction,
                                        this?.details?.movement?.speedMPH,
                                        this?.details?.windSpeedMPH,
                                    )
                                )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log("Error drawing hurricane data to map: ${e.message}")
        }
    }

    /**
     * Padding keeps the camera center and map controls clear of the overlays. The bottom padding
     * is 20dp plus the details container height plus the nav bar height; the container counts as 0
     * if it cannot be found. A failure here shows an error toast and closes the screen.
     */
    private fun configureMapSettings(googleMap: GoogleMap) {
        try {
            googleMap.setPadding(
                12.dp,
                0,
                0,
                20.dp + (findViewById<View>(R.id.hurricane_container)?.height
                    ?: 0) + NavBarUtils.getNavBarHeight(resources)
            )
            googleMap.uiSettings.isIndoorLevelPickerEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.isCompassEnabled = false // Disables built-in compass

            // Returning a full view from getInfoWindow replaces the default frame, so the null
            // from getInfoContents is not needed to show the window.
            googleMap.setInfoWindowAdapter(object : InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker): View {
                    return View.inflate(this@HurricaneMapActivity, R.layout.custom_map_info_window, null)
                        .also { view ->
                            view.findViewById<TextView>(R.id.title).text = marker.title
                            view.findViewById<TextView>(R.id.snippet).text = marker.snippet
                        }
                }

                override fun getInfoContents(marker: Marker): Nothing? = null
            })
        } catch (e: Exception) {
            Logger.log("Error initializing map: ${e.message}")
            ToastHelper.show(this, R.string.toast_an_error_occurred)
            finish()
        }
    }

    /**
     * Loads the category drawable, which must be a BitmapDrawable or the cast throws inside the
     * caller's try block. It then scales it to 100 by 100 pixels, not dp, with filtering off. The
     * anchor at 0.5, 0.5 centers it on the point.
     */
    private fun getIcon(type: String?): BitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(
            Bitmap.createScaledBitmap(
                (ResourcesCompat.getDrawable(resources, StormCategories.categoryIcon(type), null) as BitmapDrawable).bitmap,
                100,
                100,
                false,
            )
        )

    /**
     * Resolves the category to its label string, then hands the label, direction and the two
     * speeds to StormCategories.buildDescription.
     */
    private fun getSnippet(type: String?, direction: String?, windSpeed: Double?, maxWind: Double?) =
        StormCategories.buildDescription(getString(StormCategories.categoryLabel(type)), direction, windSpeed, maxWind)

    /**
     * Fills the summary panel from the current position only. If details are missing, only the
     * timestamp is set.
     */
    private fun setHurricaneDetails() {
        try {
            hurricaneItem?.currentPosition?.let { pos ->
                pos.details?.let { details ->
                    findViewById<TextView>(R.id.storm_name).text = details.stormName
                    // The speed is truncated, so a direction of NW at 12.7 shows as "NW @ 12 MPH".
                    // If both values are missing, the text is " @  MPH".
                    findViewById<TextView>(R.id.movement).text =
                        "${details.movement?.direction ?: ""} @ ${details.movement?.speedMPH?.toInt()?.toString() ?: ""} MPH"
                    findViewById<TextView>(R.id.max_wind).text =
                        "${details.windSpeedMPH.toInt()} MPH"
                    // Uses the default locale, so 29.9 shows as "29.90 IN" and may use a comma as
                    // the decimal separator.
                    findViewById<TextView>(R.id.pressure).text =
                        String.format("%.2f IN", details.pressureIN)
                }

                // The timestamp is in seconds, so it is multiplied by 1000 and shown relative to
                // now, such as "5 minutes ago".
                findViewById<TextView>(R.id.timestamp).text = pos.timestamp?.let {
                    DateUtils.getRelativeTimeSpanString(it * 1000).toString()
                } ?: ""
            }
        } catch (e: Exception) {
            Logger.log("Error setting hurricane info, ${e.message}")
        }
    }

    /**
     * The lint warning is suppressed because the text views are set with concatenated strings.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hurricane_map)

        // The safe cast turns a missing or wrong-typed extra into null. The return after finish
        // stops the ad, details and map setup from running.
        hurricaneItem = intent.getSerializableExtra(EXTRA_HURRICANE_ITEM) as? Hurricane
        if (hurricaneItem == null) {
            ToastHelper.show(this, R.string.toast_an_error_occurred)
            finish()
            return
        }

        // The ad view is optional in the layout. Its request is tied to this activity's lifecycle.
        findViewById<LifecycleAwareNativeAdView>(R.id.ad_view)?.apply {
            adUnit = getString(R.string.native_banner_weather_details_map)
            makeRequest(lifecycle)
        }

        // The panel text is filled before the map loads, so it shows even if the map never becomes
        // ready.
        setHurricaneDetails()

        (supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment)
            ?.getMapAsync(this)
    }

    /**
     * Settings run before layout so the padding is in place before moveCamera centers on the
     * storm. A null map is ignored.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.run {
            configureMapSettings(this)
            configureMapLayout(this)
        }
    }
}
