/*
 * Maps short storm category codes to string and drawable resource IDs, and builds a multi-line
 * text summary of a storm's type, movement and wind.
 */
package com.belmerix.launcher3.weather

import com.belmerix.launcher3.R

object StormCategories {

    /**
     * Null or unrecognised codes fall back to the tropical storm label, so callers always get a
     * usable resource ID.
     */
    @JvmStatic
    fun categoryLabel(label: String?): Int {
        return when (label) {
            "H1" -> R.string.cat_1_hurricane
            "H2" -> R.string.cat_2_hurricane
            "H3" -> R.string.cat_3_hurricane
            "H4" -> R.string.cat_4_hurricane
            "H5" -> R.string.cat_5_hurricane
            "STY" -> R.string.super_typhoon
            "TY" -> R.string.typhoon
            "TS" -> R.string.tropical_storm
            "TD" -> R.string.tropical_depression
            "LO" -> R.string.low_pressure_system
            else -> R.string.tropical_storm
        }
    }

    /**
     * "STY" and "TY" share one icon, as do "TD" and "LO"; null or unknown codes get the tropical
     * storm icon.
     */
    @JvmStatic
    fun categoryIcon(label: String?): Int {
        return when (label) {
            "H1" -> R.drawable.cat_1
            "H2" -> R.drawable.cat_2
            "H3" -> R.drawable.cat_3
            "H4" -> R.drawable.cat_4
            "H5" -> R.drawable.cat_5
            "STY" -> R.drawable.cat_ty
            "TY" -> R.drawable.cat_ty
            "TS" -> R.drawable.cat_ts
            "TD" -> R.drawable.cat_td
            "LO" -> R.drawable.cat_td
            else -> R.drawable.cat_ts
        }
    }


    @JvmStatic
    fun buildDescription(
        category: String,
        movement: String?,
        movementSpeed: Double?,
        maxWind: Double?
    ): String {

        var description = "Type: $category"

        // The movement line needs both direction and speed; for example, "NW" and 12.0 give
        // "Movement: NW @ 12.0 MPH".
        if (movement != null && movementSpeed != null) {
            description += "\nMovement: $movement @ $movementSpeed MPH"
        }

        if (maxWind != null) {
            description += "\nMax. Wind: $maxWind MPH"
        }

        return description
    }

}
