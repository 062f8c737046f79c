package com.garvolor.casts.lib.ui.bottomplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Hidden while the flag is unset or true, or while no media id is available.
infix fun LiveData<Boolean>.combineWith(ld: LiveData<BottomPlayerViewModel.BottomPlayerData>) : LiveData<Boolean> = MediatorLiveData<Boolean>().apply{
    // Both sources run the same rule, so a change to either the flag or the media data recomputes
    // the result.
    addSource(this@combineWith) {
        val baseValue = this@combineWith.value ?: true
        val mediaValue = ld.value
        val mediaId = mediaValue?.id
        // An unset flag counts as true, so the result is hidden until the flag is set to false.
        value = baseValue or mediaId.isNullOrBlank()
    }
    addSource(ld) {
        val baseValue = this@combineWith.value ?: true
        val mediaValue = ld.value
        val mediaId = mediaValue?.id
        value = baseValue or mediaId.isNullOrBlank()
    }
}
