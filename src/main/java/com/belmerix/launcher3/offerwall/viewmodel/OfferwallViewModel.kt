/*
 * Supplies the IronSource advertiser ID to the UI as LiveData. The lookup runs on the IO
 * dispatcher, and each call to getAdId starts its own lookup and returns a new LiveData.
 */
package com.belmerix.launcher3.offerwall.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfferwallViewModel(application: Application) : AndroidViewModel(application) {

    fun getAdId(): LiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, so observers get the ID
            // later.
            data.postValue(IronSource.getAdvertiserId(getApplication()))
        }
        return data
    }
}
