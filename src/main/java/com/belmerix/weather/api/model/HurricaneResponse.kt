/*
 * Declares the Gson-mapped data classes for a hurricane feed, nested inside the top-level
 * response. Parsing starts at HurricaneResponse, whose list holds one Hurricane per storm; each
 * Hurricane branches into a profile, a current position, track and forecast point lists and an
 * error cone. Every class, the outer one included, implements HurricaneModel, so callers can pass
 * any level of the tree as that type. Gson fills fields reflectively, so a key missing from the
 * JSON can leave even a non-null-typed property null.
 */
package com.belmerix.weather.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.sql.Timestamp

/**
 * Root object that Gson deserializes; its key "hurricanes" becomes the only field.
 */
data class HurricaneResponse(
    @Expose @SerializedName("hurricanes") val hurricanes: List<Hurricane>
) : HurricaneModel {

    /**
     * One storm. The two timestamps are typed as java.sql.Timestamp, while the time fields in the
     * nested classes are Long values or ISO strings. All nested parts are nullable, so callers
     * must check profile, position, track, forecast and cones before use.
     */
    data class Hurricane(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("lambdaFetchTimestamp") val lambdaFetchTimestamp: Timestamp,
        @Expose @SerializedName("category") val category: String,
        @Expose @SerializedName("birthTimestamp") val birthTimestamp: Timestamp,
        @Expose @SerializedName("profile") val profile: HurricaneProfile?,
        @Expose @SerializedName("currentPosition") val currentPosition: HurricaneData?,
        @Expose @SerializedName("track") val track: List<HurricaneData>?,
        @Expose @SerializedName("forecast") val forecast: List<HurricaneData>?,
        @Expose @SerializedName("error_cones") val errorCones: HurricaneErrorCone?,
        @Expose @SerializedName("isActive") val isActive: Boolean
    ) : HurricaneModel

    /**
     * Summary of a storm over its whole life. Nullable basin and maximum-category fields let a
     * storm carry no value for them. Nothing checks the length of boundingBox.
     */
    data class HurricaneProfile(
        @Expose @SerializedName("basinOrigin") val basinOrigin: String?,
        @Expose @SerializedName("basinCurrent") val basinCurrent: String?,
        @Expose @SerializedName("basins") val basins: List<String>,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("year") val year: Int,
        @Expose @SerializedName("event") val event: Int,
        @Expose @SerializedName("isActive") val isActive: Boolean,
        @Expose @SerializedName("lifespan") val lifespan: HurricaneLifespan,
        @Expose @SerializedName("maxStormType") val maxStormType: String?,
        @Expose @SerializedName("maxStormCat") val maxStormCat: String?,
        @Expose @SerializedName("windSpeed") val windSpeed: HurricaneWindSpeed,
        @Expose @SerializedName("pressure") val pressure: HurricanePressure,
        @Expose @SerializedName("boundingBox") val boundingBox: List<Double>,
        @Expose @SerializedName("tz") val tz: String
    ) : HurricaneModel

    /**
     * One point in time and space, shared by currentPosition and by each entry of track and
     * forecast. It holds a typed location and an optional latitude and longitude pair in loc.
     */
    data class HurricaneData(
        @Expose @SerializedName("location") val location: HurricaneLocation,
        @Expose @SerializedName("details") val details: HurricaneDetails?,
        @Expose @SerializedName("timestamp") val timestamp: Long?,
        @Expose @SerializedName("dateTimeISO") val dateTimeISO: String,
        @Expose @SerializedName("loc") val loc: HurricaneLoc?
    ) : HurricaneModel

    /**
     * The error_cones JSON key is mapped to the camel-case property here. The coordinates have
     * three levels: an outer list of inner lists of points, each point being a list of doubles.
     */
    data class HurricaneErrorCone(
        @Expose @SerializedName("type") val type: String,
        @Expose @SerializedName("coordinates") val coordinates: List<List<List<Double>>>
    ) : HurricaneModel

    /**
     * endTimestamp is the only nullable field here, so code reading an end time must handle null.
     */
    data class HurricaneLifespan(
        @Expose @SerializedName("startTimestamp") val startTimestamp: Long,
        @Expose @SerializedName("startDateTimeISO") val startDateTimeISO: String,
        @Expose @SerializedName("endTimestamp") val endTimestamp: Long?,
        @Expose @SerializedName("endDateTimeISO") val endDateTimeISO: String
    ) : HurricaneModel

    /**
     * The same maximum is given in three units, each with the time it was reached as a Long and as
     * an ISO string.
     */
    data class HurricaneWindSpeed(
        @Expose @SerializedName("maxKTS") val maxKTS: Double,
        @Expose @SerializedName("maxKPH") val maxKPH: Double,
        @Expose @SerializedName("maxMPH") val maxMPH: Double,
        @Expose @SerializedName("maxTimestamp") val maxTimestamp: Long,
        @Expose @SerializedName("maxDateTimeISO") val maxDateTimeISO: String
    ) : HurricaneModel

    /**
     * Minimum pressure in two units, with the time it was reached.
     */
    data class HurricanePressure(
        @Expose @SerializedName("minMB") val minMB: Double,
        @Expose @SerializedName("minIN") val minIN: Double,
        @Expose @SerializedName("minTimestamp") val minTimestamp: Long,
        @Expose @SerializedName("minDateTimeISO") val minDateTimeISO: String
    ) : HurricaneModel

    /**
     * A type tag and a flat coordinate list with no length check.
     */
    data class HurricaneLocation(
        @Expose @SerializedName("type") val type: String,
        @Expose @SerializedName("coordinates") val coordinates: List<Double>
    ) : HurricaneModel

    /**
     * Both fields are nullable, and the property keeps the JSON key "long" as its name.
     */
    data class HurricaneLoc(
        @Expose @SerializedName("long") val long: Double?,
        @Expose @SerializedName("lat") val lat: Double?
    ) : HurricaneModel

    /**
     * Per-point storm state. Wind speeds and pressures are required, while gust speeds and
     * movement may be null.
     */
    data class HurricaneDetails(
        @Expose @SerializedName("basin") val basin: String,
        @Expose @SerializedName("stormType") val stormType: String,
        @Expose @SerializedName("stormCat") val stormCat: String,
        @Expose @SerializedName("stormName") val stormName: String,
        @Expose @SerializedName("stormShortName") val stormShortName: String,
        @Expose @SerializedName("advisoryNumber") val advisoryNumber: String,
        @Expose @SerializedName("movement") val movement: HurricaneMovement?,
        @Expose @SerializedName("windSpeedKTS") val windSpeedKTS: Double,
        @Expose @SerializedName("windSpeedKPH") val windSpeedKPH: Double,
        @Expose @SerializedName("windSpeedMPH") val windSpeedMPH: Double,
        @Expose @SerializedName("gustSpeedKTS") val gustSpeedKTS: Double?,
        @Expose @SerializedName("gustSpeedKPH") val gustSpeedKPH: Double?,
        @Expose @SerializedName("gustSpeedMPH") val gustSpeedMPH: Double?,
        @Expose @SerializedName("pressureMB") val pressureMB: Double,
        @Expose @SerializedName("pressureIN") val pressureIN: Double
    ) : HurricaneModel

    /**
     * Heading as degrees and as text, with speed in three units.
     */
    data class HurricaneMovement(
        @Expose @SerializedName("directionDEG") val directionDEG: Double,
        @Expose @SerializedName("direction") val direction: String,
        @Expose @SerializedName("speedKTS") val speedKTS: Double,
        @Expose @SerializedName("speedKPH") val speedKPH: Double,
        @Expose @SerializedName("speedMPH") val speedMPH: Double
    ) : HurricaneModel
}
