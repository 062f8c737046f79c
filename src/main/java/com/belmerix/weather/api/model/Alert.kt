package com.belmerix.weather.api.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 Example:
 {
   "sender_name" : "NWS San Francisco (California)",
   "event" : "Flash Flood Statement",
   "start" : 1632823800,
   "end" : 1632848400,
   "description" : "..FLASH FLOOD STATEMENT IN EFFECT UNTIL 2 PM PDT TODAY..\nAt 846 AM PDT, Doppler radar indicated thunderstorms producing heavy rain\nover portions of Mendocino, Napa, Solano, and Yolo counties. Radar\nestimates over two inches of rain have fallen since 9 AM, with some\nadditional heavy rain expected this morning. Flooding in urban areas\nis anticipated, with local run off in creeks and quick responding\nstreams.\n\nSome locations that have already received two inches of rain include\nlake Berryessa and the Napa river at St. Helena.\n\n&&\n\nLAT...LON 3866 12240 3908 12262 3913 12226 3879 12220\nTIME...MOT...LOC 1632 639DEG 28KT 3877 12230 3865 12237\n3849 12235 3848 12228 3847 12206\nHAIL...<.75IN\nWIND...20-30MPH"
 }
 */
data class Alert(
    @SerializedName("sender_name") val senderName: String? = null,
    @SerializedName("event") val event: String? = null,
    @SerializedName("start") val start: Long? = null,
    @SerializedName("end") val end: Long? = null,
    @SerializedName("description") val description: String? = null
) : Serializable {

    // Convenience

    // The getter always derives the value from the epoch seconds; a set value is stored but not read back
    var startTime: Date? = null
        get() = if (start != null) Date(start * 1000) else null

    /**
     * Same rule as startTime: derived from the epoch-seconds end field, so a null end gives null;
     * 1632848400 becomes 1632848400000 ms.
     */
    var endTime: Date? = null
        get() = if (end != null) Date(end * 1000) else null

    fun hasSenderName(): Boolean = senderName != null

    fun hasEvent(): Boolean = event != null

    /**
     * True exactly when start is non-null, since startTime is derived from it.
     */
    fun hasStartTime(): Boolean = startTime != null

    fun hasEndTime(): Boolean = endTime != null

    fun hasDescription(): Boolean = description != null
    companion object Static {
        /**
         * Keep this value fixed across changes to the fields, or previously serialized Alerts will
         * fail to deserialize.
         */
        private const val serialVersionUID: Long = -10712L

        @JvmStatic
        fun fromJson(json: String): Alert {
            // Gson fills the fields by reflection, so keys missing from the JSON leave them null
            // rather than applying the constructor defaults.
            val gson = GsonBuilder().create()
            return gson.fromJson(json, Alert::class.java)
        }

        @JvmStatic
        fun toJson(pojo: Alert): String {
            // Gson skips null fields by default, so absent values are omitted from the output
            // instead of written as null.
            val gson = GsonBuilder().create()
            return gson.toJson(pojo)
        }

        @JvmStatic
        fun toJsonPretty(pojo: Alert): String {
            val gson = GsonBuilder().setPrettyPrinting().create()
            return gson.toJson(pojo)
        }
    }
}
