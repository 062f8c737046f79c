package com.belmerix.weather.api.model

import java.io.Serializable

/** Marks the hurricane response types; they travel in intents, so they are Serializable. */
interface HurricaneModel : Serializable
