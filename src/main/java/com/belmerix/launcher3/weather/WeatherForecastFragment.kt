/*
 * Shows the weather forecast screen: current conditions, an hourly strip, daily rows, an optional
 * hurricane card with a small map, and a native ad. Everything is drawn from LiveData on the
 * activity-scoped WeatherViewModel, observed in onViewCreated against the view lifecycle, so the
 * screen is redrawn each time a source emits. The temperature unit is kept in the
 * "pref_useCelsius" preference; the options menu writes it and each forecast render reads it
 * again. Hurricane data and the GoogleMap arrive independently, and configureMap is called from
 * both arrival points, so the map picks up the hurricane whichever comes first.
 */
package com.belmerix.launcher3.weather

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.home.cobalt.podcasts.R
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.launcher3.weather.view.material.MaterialWeatherView
import com.belmerix.launcher3.weather.vm.WeatherViewModel
import com.belmerix.weather.api.model.DailyData
import com.belmerix.weather.api.model.DataPoint
import com.belmerix.weather.api.model.HurricaneResponse
import app.ads.Logger
import app.ads.RoundingUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lint's SetTextI18n check is suppressed because many labels are built by joining numbers with
 * "°", "%" or "MPH" in code rather than through string resources.
 */
@SuppressLint("SetTextI18n")
class WeatherForecastFragment : Fragment(), OnMapReadyCallback {

    /**
     * Scoped to the host activity, so this fragment shares one view model instance, and its
     * LiveData, with anything else in the same activity.
     */
    private val weatherViewModel: WeatherViewModel by activityViewModels()

    /**
     * Stays null until onMapReady runs; the hurricane observer checks it so it doesn't configure a
     * map that doesn't exist yet.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Abbreviated day name in the device locale, used for the daily rows.
     */
    private val dayFormat: SimpleDateFormat = SimpleDateFormat("EEE", Locale.getDefault())
    /**
     * Month and day without leading zeros, used for the daily rows.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("M/d", Locale.getDefault())
    /**
     * Latest value from activeHurricane; configureMap and setHurricaneDetails both read it, so it
     * must be assigned before either is called.
     */
    private var hurricaneItem: HurricaneResponse.Hurricane? = null

    /**
     * Binds the hourly forecast as one row per DataPoint; the unit choice is fixed when the
     * adapter is built, so a unit change needs a new adapter.
     */
    class HourlyAdapter(context: Context, private val data: List<DataPoint>, private val useCelsius: Boolean) :
        RecyclerView.Adapter<HourlyAdapter.Holder>() {

        /**
         * Hour with AM/PM marker, for example an hour of 15 is shown as "3 PM" in an English
         * locale.
         */
        private val timeFormat: SimpleDateFormat = SimpleDateFormat("h aa", Locale.getDefault())
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The icon comes from the first weather entry only; a missing conditionId is passed as
            // 0 so the mapper always gets a number.
            holder.icon.setImageResource(
                    WeatherIconMapper.getIconResource(
                            data[position].weatherList?.get(0)?.conditionId ?: 0,
                            data[position].weatherList?.get(0)?.iconCode
                    )
            )
            // SimpleDateFormat.format reads a Number as milliseconds since the epoch, so a null
            // dateTime falls back to 0, the epoch itself.
            holder.date.text = timeFormat.format(data[position].dateTime ?: 0)
            // For Celsius the reading is rounded first and then handed to the converter; for
            // Fahrenheit it is only rounded. A null temp stays null in both branches.
            val temperature = if (useCelsius) data[position].temp
                    ?.let { TemperatureConverter.fahrenheitToCelsius(RoundingUtils.round(it)) }
            else data[position].temp?.let { RoundingUtils.round(it) }
            // A missing temperature shows as "-°" instead of an empty label.
            holder.temperature.text = "${temperature ?: "-"}°"
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

            val itemView = inflater.inflate(
                    R.layout.fragment_weather_hourly_forecast_item,
                    parent, false
            )
            return Holder(itemView)
        }

        /**
         * Looks up the three child views once per holder so binding doesn't repeat findViewById on
         * every scroll.
         */
        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal val icon: ImageView = itemView.findViewById(android.R.id.icon)
            internal val date: TextView = itemView.findViewById(R.id.date)
            internal val temperature: TextView = itemView.findViewById(R.id.temperature)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are called at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_weather_forecast, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_weather_forecast, container, false)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Initialises the Maps SDK with the activity before the map is styled, so factories such
        // as BitmapDescriptorFactory used in configureMap are ready.
        MapsInitializer.initialize(requireActivity())
        this.googleMap = googleMap
        // Styles the map with whatever hurricaneItem holds right now, which may be null if the
        // hurricane data hasn't arrived.
        configureMap(googleMap)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Both unit items share one path; the new value is simply whether the chosen item was the
        // Celsius one.
        if (item.itemId == R.id.unit_fahrenheit || item.itemId == R.id.unit_celsius) {

            Analytics.preferences(requireActivity())
                    .setBoolean("pref_useCelsius", item.itemId == R.id.unit_celsius)
            // Rebuilding the menu makes onPrepareOptionsMenu run again and move the check mark to
            // the chosen unit.
            requireActivity().invalidateOptionsMenu()

            // Asks the view model to locate again, the same call pull-to-refresh makes; the screen
            // only switches unit when weatherResponse next emits, because the render reads the
            // preference at that point.
            weatherViewModel.locate()

            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Fahrenheit is the default when the preference has never been written.
        if (Analytics.preferences(requireActivity())
                        .getBoolean("pref_useCelsius", false)) {
            menu.findItem(R.id.unit_celsius)?.isChecked = true
        } else {
            menu.findItem(R.id.unit_fahrenheit)?.isChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ad request is bound to the view lifecycle, and the listener hides the ad view if
        // loading fails.
        view.findViewById<LifecycleAwareNativeAdView>(R.id.ad_view)?.let {
            it.setNetworkListener(NativeAdListener(it))
            it.makeRequest(viewLifecycleOwner.lifecycle)
        }

        view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener { weatherViewModel.locate() }

        // A MapView must be fed the host's lifecycle calls; onCreate is called directly with the
        // saved state, and the observer below forwards the rest.
        view.findViewById<MapView>(R.id.map_view)?.let {
            it.onCreate(savedInstanceState)
            it.getMapAsync(this)
            // ON_CREATE falls into the else branch because onCreate was already called directly
            // above; forwarding it too would create the map view twice.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> it.onStart()
                    Lifecycle.Event.ON_RESUME -> it.onResume()
                    Lifecycle.Event.ON_PAUSE -> it.onPause()
                    Lifecycle.Event.ON_STOP -> it.onStop()
                    Lifecycle.Event.ON_DESTROY -> it.onDestroy()
                    else -> {}
                }
            })
        }

        // The four tooltips explain the icon-only current-condition fields, since these views show
        // just a number.
        view.findViewById<View>(R.id.currently_high_temperature_layout)
                ?.let {
                    TooltipCompat.setTooltipText(
                            it, getString(
                            R.string.currently_temperature_high_label
                    )
                    )
                }
        view.findViewById<View>(R.id.currently_low_temperature_layout)
                ?.let {
                    TooltipCompat.setTooltipText(
                            it, getString(
                            R.string.currently_temperature_low_label
                    )
                    )
                }
        view.findViewById<View>(R.id.currently_feels_like_temperature_layout)
                ?.let {
                    TooltipCompat.setTooltipText(
                            it, getString(
                            R.string.currently_feels_like_label
                    )
                    )
                }
        view.findViewById<View>(R.id.currently_humidity)
                ?.let {
                    TooltipCompat.setTooltipText(it, getString(R.string.currently_humidity_label))
                }

        // Stores the hurricane before using it, because configureMap and setHurricaneDetails read
        // the field and not the observer's argument.
        weatherViewModel.activeHurricane.observe(
                viewLifecycleOwner, Observer {
            this.hurricaneItem = it
            // Only runs once the map is ready; if the map comes later, onMapReady applies the
            // stored hurricane instead.
            this.googleMap?.let { map -> configureMap(map) }
            setHurricaneDetails()
        }
        )

        // The title becomes "locality, adminArea" when the admin area is present, the locality
        // alone when it is null or empty, and the generic current-conditions string when there is
        // no result or no address.
        weatherViewModel.locationResult.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.currently_title)?.text =
                    it?.toAddress()?.let { address ->
                        if (!address.adminArea.isNullOrEmpty()) {

                            address.locality + ", " + address.adminArea
                        } else {
                            address.locality
                        }
                    } ?: getString(R.string.current_conditions)
        })

        // Each emission carries a Result; both outcomes stop the refresh spinner and hide the
        // initial progress bar before anything else.
        weatherViewModel.weatherResponse.observe(viewLifecycleOwner,
                Observer { result ->
                    view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
                    view.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE

                    val forecast = result.getOrNull()
                    // Success needs a non-null forecast as well; a successful Result holding null
                    // goes to the error branch.
                    if (result.isSuccess && forecast != null) {
                        view.findViewById<View>(R.id.empty_layout)?.visibility = View.GONE
                        // The animated background is chosen from the first current weather entry;
                        // an icon code ending in "d" counts as day, so "10d" gives a day scene and
                        // "10n" a night one.
                        view.findViewById<MaterialWeatherView>(R.id.weather_view)?.let { weatherView ->
                            weatherView.setDrawable(true)
                            forecast.currentData?.weatherList?.get(0)?.let { weather ->
                                val isDay = weather.iconCode?.endsWith("d") == true

                                // weather kind codes understood by MaterialWeatherView
                                weatherView.setWeather(
                                        when (weather.conditionId) {
                                            in (200..299) -> 11
                                            in (300..399) -> 4
                                            in (500..599) -> 4
                                            // `when` takes the first match, so 611 gets its own
                                            // kind here before the wider 600..699 range is
                                            // checked; 781 is singled out ahead of 700..799 in the
                                            // same way.
                                            611 -> 6
                                            in (600..699) -> 5
                                            781 -> 12
                                            in (700..799) -> 9
                                            in (801..802) -> 2
                                            in (803..804) -> 3
                                            else -> 1
                                        }, isDay, null
                                )
                            }

                                    ?: kotlin.run {
                                // With no current weather entry a default kind is shown, and day
                                // is judged by the local clock: hour 7 through 19 counts as day,
                                // so 6 or 20 gives night.
                                weatherView.setWeather(
                                        1,
                                        Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in (7..19),
                                        null
                                )
                            }
                        }

                        // Read once per emission, so every field in this render uses the same
                        // unit.
                        val useCelsius = Analytics.preferences(requireActivity())
                                .getBoolean("pref_useCelsius", false)

                        view.findViewById<TextView>(R.id.currently_temperature_symbol)?.text =
                                if (useCelsius) "°C" else "°F"

                        // Each current field handles a missing reading on its own, showing an
                        // empty value next to its unit sign instead of dropping the whole block.
                        forecast.currentData?.let { currentData ->
                            view.findViewById<TextView>(R.id.currently_temperature)
                                    ?.text = if (useCelsius) currentData.temp
                                    ?.let { fahrenheit -> TemperatureConverter.fahrenheitToCelsius(RoundingUtils.round(fahrenheit)) }?.toString()
                                    ?: ""
                            else currentData.temp?.let { temp -> RoundingUtils.round(temp) }?.toString() ?: ""

                            view.findViewById<TextView>(R.id.currently_feels_like_temperature)?.text =
                                    "${(if (useCelsius) currentData.feelsLike
                                            ?.let { fahrenheit ->
                                                TemperatureConverter.fahrenheitToCelsius(RoundingUtils.round(fahrenheit))
                                            }
                                    else currentData.feelsLike
                                            ?.let { feelsLike -> RoundingUtils.round(feelsLike) }) ?: ""}°"

                            view.findViewById<TextView>(R.id.currently_humidity)?.text =
                                    "${currentData.humidity?.let { humidity -> RoundingUtils.round(humidity) } ?: ""}%"
                            // firstOrNull leaves the conditions text and icon as they were when
                            // the list is empty.
                            currentData.weatherList?.firstOrNull()?.let { weather ->
                                view.findViewById<TextView>(R.id.currently_conditions)?.text =
                                        weather.moreInfo?.capitalize(Locale.getDefault())
                                view.findViewById<ImageView>(R.id.currently_icon)
                                        ?.setImageResource(
                                                WeatherIconMapper.getIconResource(
                                                        weather.conditionId ?: 0,
                                                        weather.iconCode
                                                )
                                        )
                            }

                        }

                        // Nulls are stripped before building the adapter, which indexes the list
                        // directly; a new adapter is set on each emission.
                        forecast.hourlyList?.filterNotNull()?.let { hourlyList ->
                            view.findViewById<RecyclerView>(R.id.hourly_recycler_view)?.adapter =
                                    HourlyAdapter(
                                            requireActivity(),
                                            hourlyList,
                                            useCelsius
                                    )
                        }

                        // Day 0 of the daily list fills the high and low fields of the current
                        // block, and the remaining days become rows.
                        forecast.dailyList?.filterNotNull()?.let { dailyList ->
                            if (dailyList.isNotEmpty()) {
                                dailyList[0].tempData?.let { tempData ->
                                    view.findViewById<TextView>(R.id.currently_high_temperature)?.text =
                                            "${(if (useCelsius) tempData.tempMax
                                                    ?.let { fahrenheit ->
                                                        TemperatureConverter.fahrenheitToCelsius(
                                                                RoundingUtils.round(fahrenheit)
                                                        )
                                                    }
                                            else tempData.tempMax?.let { tempMax -> RoundingUtils.round(tempMax) })
                                                    ?: ""}°"
                                    view.findViewById<TextView>(R.id.currently_low_temperature)?.text =
                                            "${(if (useCelsius) tempData.tempMin
                                                    ?.let { fahrenheit ->
                                                        TemperatureConverter.fahrenheitToCelsius(
                                                                RoundingUtils.round(fahrenheit)
                                                        )
                                                    }
                                            else tempData.tempMin?.let { tempMin -> RoundingUtils.round(tempMin) })
                                                    ?: ""}°"
                                }

                                // Everything after the first day, so eight daily entries give
                                // seven rows and a single entry gives no rows.
                                val subList = dailyList.subList(1, dailyList.size)
                                if (subList.isNotEmpty()) {
                                    view.findViewById<LinearLayout>(R.id.daily_container)?.let { dailyForecastContainer ->
                                        dailyForecastContainer.removeAllViews()
                                        for (item in subList) {
                                            val dailyForecastItem =
                                                    createDailyView(item, useCelsius)
                                            dailyForecastContainer.addView(dailyForecastItem)
                                        }
                                    }
                                }
                            }
                        }
                        // Reveals every section except the hurricane card, whose visibility is set
                        // only by setHurricaneDetails, then animates the change.
                        view.findViewById<ViewGroup>(R.id.list_container)?.let { listContainer ->
                            listContainer.children.forEach {
                                if (it.id != R.id.hurricane_container)
                                    it.visibility = View.VISIBLE
                            }
                            listContainer.visibility = View.VISIBLE
                            TransitionManager.beginDelayedTransition(listContainer)
                        }
                    } else {
                        // The message goes to the log while the UI chooses between a toast and the
                        // empty layout.
                        Logger.log("onViewCreated: error. ${result.exceptionOrNull()?.message}")
                        // If an earlier load already filled the screen, its data is kept and only
                        // a toast reports the failure; otherwise the empty layout is shown.
                        if (view.findViewById<View>(R.id.list_container)?.visibility == View.VISIBLE) {
                            Toast.makeText(
                                    requireActivity(),
                                    R.string.network_unavailable,
                                    Toast.LENGTH_LONG
                            ).show()
                        } else
                            view.findViewById<View>(R.id.empty_layout)?.visibility =
                                    View.VISIBLE
                    }
                })
    }

    /**
     * Styles the map and draws the hurricane, if there is one; every map call sits inside one try
     * so a failure is only logged and the screen keeps working.
     */
    private fun configureMap(googleMap: GoogleMap) {
        try {
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            val lat: Double? = hurricaneItem?.currentPosition?.loc?.lat
            val long: Double? = hurricaneItem?.currentPosition?.loc?.long

            // A marker is placed only when both coordinates exist, centred on the position by the
            // 0.5/0.5 anchor.
            if (lat != null && long != null) {
                googleMap.addMarker(
                        MarkerOptions().position(LatLng(lat, long))
                                .icon(
                                        BitmapDescriptorFactory
                                                .fromResource(com.belmerix.common_library.R.drawable.hurricane_icon)
                                )
                                .anchor(.5f, .5f)
                )
            }

            // Only the first ring of the cone is drawn, with a half-transparent red fill.
            hurricaneItem?.errorCones?.coordinates?.let {
                if (it.isNotEmpty()) {
                    val shape = PolygonOptions().fillColor(0x7fff0000).strokeWidth(5f)
                    for (coordinate in it[0]) {
                        // Each point is read as [longitude, latitude] and swapped into LatLng's
                        // order, so [-80.1, 25.7] becomes LatLng(25.7, -80.1); points without
                        // exactly two values are skipped.
                        if (coordinate.size == 2)
                            shape.add(LatLng(coordinate[1], coordinate[0]))
                    }
                    googleMap.addPolygon(shape)
                }
            }


            // Tapping the small map opens the full hurricane map for the stored hurricane.
            googleMap.setOnMapClickListener {
                startActivity(
                        HurricaneMapActivity
                                .createIntent(requireActivity(), hurricaneItem!!)
                )
            }


            // The camera moves only after the map has loaded and been laid out, since fitting
            // bounds before then can fail on a map with no size yet.
            googleMap.setOnMapLoadedCallback {
                hurricaneItem?.profile?.boundingBox?.let {
                    // The four values are read as southwest latitude, southwest longitude,
                    // northeast latitude and northeast longitude; any other length leaves the
                    // camera alone.
                    if (it.size == 4)
                        googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                        LatLngBounds(
                                                LatLng(it[0], it[1]),
                                                LatLng(it[2], it[3])
                                        ), 0
                                )
                        )
                }
            }
        } catch (e: Exception) {
            Logger.log("error centering map: ${e.message}")
        }
    }

    /**
     * Builds one daily row detached from any parent; the caller adds it to the daily container.
     */
    private fun createDailyView(data: DailyData, useCelsius: Boolean): View {
        val view = View.inflate(
                requireActivity(),
                R.layout.fragment_weather_daily_forecast_item,
                null
        )

        // A null dateTime falls back to 0, so the row shows the epoch's day and date.
        view.findViewById<TextView>(R.id.daily_day)?.text = dayFormat.format(data.dateTime ?: 0)
        view.findViewById<TextView>(R.id.daily_date)?.text = dateFormat.format(data.dateTime ?: 0)

        view.findViewById<ImageView>(R.id.daily_icon)?.let {
            it.setImageResource(
                    WeatherIconMapper.getIconResource(
                            data.weatherList?.get(0)?.conditionId ?: 0,
                            data.weatherList?.get(0)?.iconCode
                    )
            )
        }

        view.findViewById<TextView>(R.id.daily_conditions)?.text =
                data.weatherList?.get(0)?.moreInfo?.capitalize(Locale.getDefault())
        // Both ends are converted like the current temperatures, and a missing end shows as "-",
        // for example "-° / 58°".
        view.findViewById<TextView>(R.id.daily_temps)?.let {

            val tempMax = if (useCelsius)
                data.tempData?.tempMax?.let { temp -> TemperatureConverter.fahrenheitToCelsius(RoundingUtils.round(temp)) }
            else data.tempData?.tempMax?.let { temp -> RoundingUtils.round(temp) }
            val tempMin = if (useCelsius)
                data.tempData?.tempMin?.let { temp -> TemperatureConverter.fahrenheitToCelsius(RoundingUtils.round(temp)) }
            else data.tempData?.tempMin
                    ?.let { temp -> RoundingUtils.round(temp) }

            it.text = "${tempMax ?: "-"}°" + " / " + "${tempMin
                    ?: "-"}°"
        }

        return view
    }

    /**
     * Fills the hurricane card from the stored hurricane and shows the card; errors are only
     * logged so a bad field never breaks the rest of the screen.
     */
    private fun setHurricaneDetails() {
        try {
            hurricaneItem?.let {
                // Every field here hangs off currentPosition, so without it the labels keep their
                // earlier text.
                it.currentPosition?.let { position ->
                    position.details?.let { details ->
                        view?.findViewById<TextView>(R.id.storm_name)?.text = details.stormName
                        // Speed is cut to a whole number, so 12.7 MPH shows as "12 MPH"; a missing
                        // direction or movement leaves that part blank.
                        view?.findViewById<TextView>(R.id.movement)?.text =
                                "${details.movement?.direction
                                        ?: ""} @ ${details.movement?.let { move -> move.speedMPH.toInt() }
                                        ?: ""} MPH"
                        view?.findViewById<TextView>(R.id.max_wind)?.text =
                                "${details.windSpeedMPH.toInt()} MPH"
                        // Pressure always shows two decimals, for example 29.9 becomes "29.90 IN".
                        view?.findViewById<TextView>(R.id.pressure)?.text =
                                String.format("%.2f IN", details.pressureIN)
                    }
                    // The timestamp is in seconds and is multiplied by 1000 for DateUtils, which
                    // wants milliseconds, so 90 becomes 90000; the result is text relative to the
                    // current time.
                    view?.findViewById<TextView>(R.id.timestamp)?.text =
                            position.timestamp?.let { time ->
                                DateUtils.getRelativeTimeSpanString(
                                        time * 1000
                                )
                            } ?: ""
                }
            }
            // Shows the card and makes it open the full hurricane map on tap.
            view?.findViewById<View>(R.id.hurricane_container)?.let {
                it.setOnClickListener {
                    startActivity(
                            HurricaneMapActivity
                                    .createIntent(requireActivity(), hurricaneItem!!)
                    )
                }
                it.visibility = View.VISIBLE

            }
        } catch (e: Exception) {
            Logger.log("Error setting hurricane info, ${e.message}")
        }
    }

    /**
     * MoPub callback that hides the ad view when no ad could be loaded, so an empty ad slot takes
     * no space.
     */
    class NativeAdListener(private val view: LifecycleAwareNativeAdView) :
            MoPubNative.MoPubNativeNetworkListener {
        /**
         * Nothing is done on load here; the ad view itself handles the loaded ad.
         */
        override fun onNativeLoad(ad: NativeAd?) {

        }

        override fun onNativeFail(code: NativeErrorCode?) {
            view.visibility = View.GONE
        }

    }
}
