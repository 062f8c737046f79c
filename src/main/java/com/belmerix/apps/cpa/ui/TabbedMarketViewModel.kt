/*
 * Wraps the offers API in one-shot LiveData results for fragments that share this activity-scoped
 * view model. Each method creates a fresh MutableLiveData, starts a coroutine on the IO dispatcher
 * in viewModelScope, and posts a single Result. That Result holds either the response or the
 * exception caught by runCatching. The requests stop when the view model is cleared.
 */
package com.belmerix.apps.cpa.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmerix.apps.cpa.model.CpaOffersCategory
import com.belmerix.apps.cpa.model.CpaOffersResponse
import com.belmerix.launcher3.ext.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.ServiceLocator
import retrofit2.Response

@HiltViewModel
class TabbedMarketViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val api =  ServiceLocator.cpaApi()

    fun getAllCpaCategories(): LiveData<Result<Response<Array<CpaOffersCategory>?>?>> {
        return MutableLiveData<Result<Response<Array<CpaOffersCategory>?>?>>().also { liveData ->
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is needed because the value is set from an IO thread rather than the
                // main thread.
                liveData.postValue(runCatching { api.getCpaCategories() })
            }
        }
    }

    /**
     * Forwards the caller's arguments unchanged. The app's package name and version code are added
     * from the application context.
     */
    fun getAppCpaSubCategory(
        gaId: String?,
        userClass: String?,
        categoryId: Int,
        page: Int,
        filter: String?
    ): LiveData<Result<Response<CpaOffersResponse?>?>> {
        return MutableLiveData<Result<Response<CpaOffersResponse?>?>>().also { liveData ->
            viewModelScope.launch(Dispatchers.IO) {
                liveData.postValue(runCatching {
                    api.getAppCpaSubCategory(context.packageName, Analytics.getVersionCode(context), gaId, userClass, categoryId, page, filter)
                })
            }
        }
    }
}
