/*
 * Models one weather alert read from JSON by Gson. Each property has @Expose and a @SerializedName
 * key equal to its own name, so it is still read when Gson is set to require @Expose. The nested
 * zone type is also Serializable, so a whole alert, zone list included, can go through Java
 * serialization.
 */
package com.belmerix.weather.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id has no default. The timestamps start at 0, the text fields and polygon start at null,
 * and multiPolygon and affectedZoneIDs start as empty lists.
 */
data class WeatherAlert(

    @Expose
    @SerializedName(value = "id")
    var id: String,

    @Expose
    @SerializedName(value = "dateSent")
    var dateSent: Long = 0,

    @Expose
    @SerializedName(value = "dateEffective")
    var dateEffective: Long = 0,

    @Expose
    @SerializedName(value = "dateOnset")
    var dateOnset: Long = 0,

    @Expose
    @SerializedName(value = "dateExpires")
    var dateExpires: Long = 0,

    @Expose
    @SerializedName(value = "areaDescription")
    var areaDescription: String? = null,

    @Expose
    @SerializedName(value = "severity")
    var severity: String? = null,

    @Expose
    @SerializedName(value = "certainty")
    var certainty: String? = null,

    @Expose
    @SerializedName(value = "urgency")
    var urgency: String? = null,

    @Expose
    @SerializedName(value = "senderName")
    var senderName: String? = null,

    @Expose
    @SerializedName(value = "description")
    var description: String? = null,

    @Expose
    @SerializedName(value = "instruction")
    var instruction: String? = null,

    @Expose
    @SerializedName(value = "response")
    var response: String? = null,

    @Expose
    @SerializedName(value = "event")
    var event: String? = null,

    @Expose
    @SerializedName(value = "headline")
    var headline: String? = null,

    @Expose
    @SerializedName(value = "nwsHeadline")
    var nwsHeadline: List<String>? = null,

    @Expose
    @SerializedName(value = "polygon")
    var polygon: List<List<Double>>? = null,

    @Expose
    @SerializedName(value = "multiPolygon")
    var multiPolygon: List<List<List<Double>>> = ArrayList(),

    @Expose
    @SerializedName(value = "affectedZoneIDs")
    var affectedZoneIDs: List<AffectedZoneID> = ArrayList()
) : Serializable {

    // This overload takes an Int and widens it into the Long property, so 42 becomes 42L. Its JVM
    // signature differs from the generated Long setter, so both setters can exist.
    fun setDateExpires(dateExpires: Int) {
        this.dateExpires = dateExpires.toLong()
    }

    data class AffectedZoneID(
        @Expose
        @SerializedName(value = "type")
        var type: String,

        @Expose
        @SerializedName(value = "id")
        var id: String

    ) : Serializable {
        companion object {
            private const val serialVersionUID = -30L
        }
    }

    companion object {
        /**
         * A fixed serialVersionUID makes Java deserialization compare against this value rather
         * than a computed one. Changing it makes instances serialized earlier unreadable.
         */
        private const val serialVersionUID = -57L
    }
}
