package com.belmerix.weather.api.model.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Cloudiness in percent. */
data class Cloud(@SerializedName("all") val all: Double? = null) : Serializable
