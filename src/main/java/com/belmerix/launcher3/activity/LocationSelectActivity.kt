/*
 * Lets the user pick a place on a map and returns it to the caller as an Address in the result
 * Intent under EXTRA_ADDRESS. Every choice (map tap, current-location button or place search) goes
 * through onMapClick, which asks LocationSelectViewModel to geocode the point. AddressObserver
 * gets the geocode result, drops a marker and turns the shared snackbar into a confirm prompt
 * whose OK action finishes with RESULT_OK. The map is set up in onResume, and googleMap stays null
 * until its async callback runs, so map calls before then do nothing.
 */
package com.belmerix.launcher3.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.belmerix.launcher3.R
import com.belmerix.launcher3.dialog.AlertDialogHelper
import com.belmerix.launcher3.ext.checkPermissions
import com.belmerix.launcher3.ext.logEvent
import com.belmerix.launcher3.ext.requestPermission
import com.belmerix.launcher3.ext.viewModels
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.util.PermissionStateChecker
import dagger.hilt.android.AndroidEntryPoint
import app.ads.Logger

@AndroidEntryPoint
class LocationSelectActivity : AppCompatActivity(), OnClickListener, OnMapClickListener {

    private val locationSelectViewModel by viewModels<LocationSelectViewModel>()

    private var coordinatorLayout: View? = null

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    var googleMap: GoogleMap? = null

    private var latLng: LatLng? = null

    var snackbar: Snackbar? = null

    private var toast: Toast? = null

    /**
     * Handles the place-search result. If the returned LocationResult converts to an Address, it
     * finishes at once with that address. Otherwise its coordinates are passed to onMapClick so
     * they are geocoded like a tap. A missing "location_result" extra throws at the !! and is only
     * logged, which leaves the map unchanged.
     */
    private val placeResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            try {
                val locationResult = result.data!!.getParcelableExtra<LocationResult>(
                    "location_result"
                )!!
                locationResult.toAddress()?.let { address ->
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, address))
                    finish()
                } ?: locationResult.let { result ->
                    onMapClick(
                        LatLng(result.latitude, result.longitude)
                    )
                }
            } catch (e: Exception) {
                Logger.error("onMapClick: error parsing geocode response, %s", e.message)
            }
        }
    }

    /**
     * Asks for fine location permission if it is not held; onRequestPermissionsResult then calls
     * back here when it is granted. With permission, the last known location is sent to
     * onMapClick. lastLocation can finish with a null result, for example when no fix has been
     * cached, and that case shows a toast instead.
     */
    @SuppressLint("MissingPermission")
    private fun onMyLocationButtonClicked() {
        if (!checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                REQ_PERM_LOCATION_FINE
            )
        } else {
            fusedLocationProviderClient?.lastLocation?.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val location = task.result!!
                    onMapClick(LatLng(location.latitude, location.longitude))
                } else {
                    Toast.makeText(
                        this@LocationSelectActivity,
                        R.string.toast_location_unavailable,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Opens the search screen through placeResultLauncher, so its answer comes back through that
     * launcher's callback. If the launch throws, the user gets a toast.
     */
    private fun onSearchForLocation() {
        try {
            placeResultLauncher.launch(
                Intent(this, PlacesOverlayActivity::class.java)
            )
        } catch (e: Exception) {
            Toast.makeText(this, R.string.toast_activity_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the map only once. googleMap is assigned at the end of the async callback, so later
     * onResume calls skip this block after it has finished.
     */
    @SuppressLint("MissingPermission")
    private fun setUpMapIfNeeded() {
        if (googleMap == null) {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
            mapFragment?.getMapAsync { googleMap ->
                googleMap?.run {
                    // Starts at the intent's coordinates when they were given, or else at the
                    // map's current target. Both use DEFAULT_ZOOM.
                    moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng ?: cameraPosition.target,
                            DEFAULT_ZOOM
                        )
                    )
                    // The starting point is used only once, so later setups do not jump back to
                    // it.
                    latLng = null
                    uiSettings.isIndoorLevelPickerEnabled = false
                    uiSettings.isMapToolbarEnabled = false
                    uiSettings.isCompassEnabled = false
                    setOnMapClickListener(this@LocationSelectActivity)
                    // Returning true consumes the click, so the map's own my-location handling
                    // does not run alongside ours.
                    setOnMyLocationButtonClickListener {
                        onMyLocationButtonClicked();
                        true
                    }
                    // Centres on the user right away only when permission is already held. This
                    // avoids showing a permission prompt as soon as the screen opens.
                    if (checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        onMyLocationButtonClicked()
                    }
                    // Uses the content view when the coordinator layout was not found. The
                    // snackbar is indefinite and is reused by AddressObserver to show the confirm
                    // prompt.
                    val rootView = coordinatorLayout ?: findViewById<View>(android.R.id.content)
                    snackbar = Snackbar.make(
                        rootView, R.string.snackbar_tap_to_select_location, Snackbar.LENGTH_INDEFINITE
                    ).also {
                        it.show()
                    }
                    this@LocationSelectActivity.googleMap = googleMap
                } ?: run {
                    // No map instance is available, so the screen closes with RESULT_CANCELED.
                    Toast.makeText(
                        this@LocationSelectActivity, R.string.toast_google_maps_unavailable,
                        Toast.LENGTH_SHORT
                    ).show()
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.my_location_fab -> {
                onMyLocationButtonClicked()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the default result so that back, up or any finish without a confirmed address
        // reports cancellation.
        setResult(RESULT_CANCELED)

        // Both extras must be present to seed the start point. The DEFAULT values are used only if
        // getDoubleExtra cannot read a double under a key that is present.
        if (intent?.hasExtra(EXTRA_LATITUDE) == true && intent?.hasExtra(EXTRA_LONGITUDE) == true) {
            val latitude = intent?.getDoubleExtra(EXTRA_LATITUDE, DEFAULT_LAT) ?: DEFAULT_LAT
            val longitude = intent?.getDoubleExtra(EXTRA_LONGITUDE, DEFAULT_LNG) ?: DEFAULT_LNG
            latLng = LatLng(latitude, longitude)
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        setContentView(R.layout.activity_location_select)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)).also {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        coordinatorLayout = findViewById<View?>(R.id.coordinator_layout).also {
            findViewById<View>(R.id.my_location_fab).setOnClickListener(this)
        }

        // Geocode results from the view model come back through AddressObserver, tied to this
        // activity's lifecycle.
        locationSelectViewModel.address.observe(this, AddressObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_location_select, menu)
        return true
    }

    /**
     * Clears the old marker and pans to the new point. The new marker is added only after the view
     * model returns an address for it.
     */
    override fun onMapClick(latLng: LatLng) {
        googleMap?.run {
            clear()
            animateCamera(CameraUpdateFactory.newLatLng(latLng))
        }
        locationSelectViewModel.setLatLon(latLng)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_search -> onSearchForLocation().let { true }
            // Up navigation acts like back, so the result stays RESULT_CANCELED.
            android.R.id.home -> onBackPressed().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_PERM_LOCATION_FINE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                logEvent("location_permission_granted")
                onMyLocationButtonClicked()
            } else {
                logEvent("location_permission_denied")
                // Denials are counted per permission. Each denial below 3 adds one and shows a
                // toast. For example, counts 0, 1 and 2 become 1, 2 and 3. From the fourth denial
                // on, the count is 3, so the settings dialog is shown and the count is no longer
                // increased.
                val denialCount = PermissionStateChecker.getDenialCount(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                // after repeated denials, point the user to the app's system settings instead
                if (denialCount >= 3) {
                    AlertDialogHelper.showMessageDialog(
                        this,
                        "Permission Required",
                        "Location permission is needed to find your current location. To grant location permission tap '" +
                                getString(android.R.string.ok) +
                                "' and on the following screen select 'Permissions', then 'Location', and finally 'Allow'.",
                        DialogInterface.OnClickListener { _, _ ->
                            try {
                                // Opens this app's system details page, where the user can grant
                                // the permission by hand. A failure to start it is ignored.
                                startActivity(
                                    Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                                        Uri.fromParts("package", packageName, null)
                                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                            } catch (_: Exception) {
                            }
                        }).show()
                } else {
                    PermissionStateChecker.incrementDenialCount(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // Cancels the previous toast so that quick repeated denials do not stack
                    // toasts.
                    toast?.cancel()
                    toast = Toast.makeText(
                        this,
                        R.string.toast_location_permission_denied,
                        Toast.LENGTH_SHORT
                    ).also { it.show() }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setUpMapIfNeeded()
    }

    /**
     * Turns each geocode Result into map and snackbar updates. It reads googleMap and snackbar
     * from the activity, so both stay null-safe until setUpMapIfNeeded has run.
     */
    private class AddressObserver(private val activity: LocationSelectActivity) : Observer<Result<Address>> {

        /**
         * Holds the Address that was shown when the snackbar action was set, so OK returns that
         * address even if later taps change the map.
         */
        private class ConfirmClickListener(private val address: Address, private val observer: AddressObserver) : OnClickListener {
            override fun onClick(view: View) {
                observer.activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, address))
                observer.activity.finish()
            }
        }

        override fun onChanged(result: Result<Address>) {
            result.getOrNull()?.let { address ->
                activity.googleMap?.addMarker(MarkerOptions().position(LatLng(address.latitude, address.longitude)))
                activity.snackbar?.setText(
                    activity.getString(
                        R.string.snackbar_confirm_select_location, "${
                            if (!address.locality.isNullOrEmpty()) "${address.locality}, "
                            else if (!address.subLocality.isNullOrEmpty()) "${address.subLocality}, "
                            else ""
                        }${address.adminArea}"
                    )
                )
                // setAction returns the snackbar, so a successful update ends here. The failure
                // branch below only runs when result holds an exception.
                if (activity.snackbar?.setAction(android.R.string.ok, ConfirmClickListener(address, this)) != null) {
                    return
                }
            }
            result.exceptionOrNull()?.let { e ->
                Logger.error("onCreate: error getting geocoding results, %s", e.message)
                Toast.makeText(
                    activity, R.string.toast_no_address_for_location, Toast.LENGTH_SHORT
                ).show()
                // Resets the snackbar to the tap prompt and removes the OK action, so a stale
                // address cannot be confirmed.
                activity.snackbar?.setText(R.string.snackbar_tap_to_select_location)
                activity.snackbar?.setAction(null, null)
            }
        }
    }

    companion object {

        /**
         * Key for the Address Parcelable in the result Intent, whether it comes from the snackbar
         * confirm or straight from place search.
         */
        const val EXTRA_ADDRESS = "address"

        const val EXTRA_LATITUDE = "latitude"

        const val EXTRA_LONGITUDE = "longitude"

        private const val DEFAULT_LAT = 41.026863

        private const val DEFAULT_LNG = -98.155058

        /**
         * Zoom level for the first camera move only. Later moves keep the user's zoom.
         */
        private const val DEFAULT_ZOOM = 9f

        /**
         * Must match the code checked in onRequestPermissionsResult.
         */
        private const val REQ_PERM_LOCATION_FINE = 2121
    }
}
