/*
 * Room converters that store List<String> columns as Gson JSON text and read them back.
 */
package com.belmerix.launcher3

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun toJsonString(value: List<String>): String =
            Gson().toJson(value)

        @TypeConverter
        @JvmStatic
        fun fromJsonString(value: String): List<String> =
            Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)
    }
}
