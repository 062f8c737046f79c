/*
 * Copies each name-lookup result, including null after a failed request, into the shared mediator
 * using postValue.
 */
package com.belmerix.apps.ata.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.belmerix.apps.ata.model.AtaOfferResponse

class NameResponseObserver (private val data: MediatorLiveData<AtaOfferResponse>) : Observer<AtaOfferResponse?> {
    override fun onChanged(response: AtaOfferResponse?) {
        data.postValue(response)
    }
}
