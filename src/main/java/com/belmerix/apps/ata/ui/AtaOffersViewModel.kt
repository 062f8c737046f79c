/*
 * Android view model that loads offers from the ataApi on the IO dispatcher. Callers set one of
 * three keys (an id, a name or a page number), and each key drives a switchMap that starts a fresh
 * request whenever the key changes. A request that throws is logged and emitted as null. The id
 * and name lookups are merged into ataOfferResponse, while pages come out of ataOffersResponse.
 */
package com.belmerix.apps.ata.ui

import android.app.Application
import androidx.core.math.MathUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ads.Logger
import app.ads.ServiceLocator
import com.belmerix.apps.ata.model.AtaOfferResponse
import com.belmerix.apps.ata.model.AtaOffersResponse
import com.belmerix.launcher3.ext.isOnline
import kotlinx.coroutines.Dispatchers

class AtaOffersViewModel(application: Application) : AndroidViewModel(application) {
    private val id = MutableLiveData<Int>()
    private val name = MutableLiveData<String>()
    private val pageNo = MutableLiveData<Int>()
    val ataOfferResponse : MediatorLiveData<AtaOfferResponse>

    /**
     * Each new page number replaces the earlier page request and fetches with the current
     * pageSize.
     */
    val ataOffersResponse = Transformations.switchMap(pageNo) {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                val response = ServiceLocator.ataApi
                    .getOffers(pageSize, it, application.isOnline)
                emit(response)
            } catch (exception: Exception) {
                Logger.logException(exception)
                emit(null)
            }
        }
    }

    /**
     * Clamped to 1..100, so 0 becomes 1 and 250 becomes 100; it is read only when a page request
     * starts.
     */
    var pageSize = 50
        set(value) {
            field = MathUtils.clamp(value, 1, 100)
        }

    init {
        // Both single-offer lookups feed this one mediator, so it holds whichever result arrived
        // last.
        val sources = MediatorLiveData<AtaOfferResponse>()

        sources.addSource (Transformations.switchMap (id) {
            liveData (viewModelScope.coroutineContext + Dispatchers.IO) {
                try {
                    val response = ServiceLocator.ataApi
                        .getOffer(it, application.isOnline)
                    emit(response)
                } catch (exception: Exception) {
                    Logger.logException(exception)
                    emit(null)
                }
            }
        }, IdResponseObserver(sources))
        sources.addSource (Transformations.switchMap (name) {
            liveData (viewModelScope.coroutineContext + Dispatchers.IO) {
                try {
                    val response = ServiceLocator.ataApi
                        .getOfferByName(it, application.isOnline)
                    emit(response)
                } catch (exception: Exception) {
                    Logger.logException(exception)
                    emit(null)
                }
            }
        }, NameResponseObserver(sources))
        ataOfferResponse = sources
    }

    /**
     * The key is posted only when it differs from the current value, so repeating a key starts no
     * new request.
     */
    fun getAtaOffer (id: Int) {
        if (this.id.value != id) {
            this.id.postValue(id)
        }
    }

    fun getAtaOffer (name: String) {
        if (this.name.value != name) {
            this.name.postValue(name)
        }
    }

    fun getAtaOffers (pageNo: Int) {
        if (this.pageNo.value != pageNo) {
            this.pageNo.postValue(pageNo)
        }
    }

}
