package com.belmerix.launcher3.ads.inhouse

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The in-house ads' view model, built by the Hilt view-model map; no screen asks it for anything yet. */
@HiltViewModel
class InHouseAdsViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel()
