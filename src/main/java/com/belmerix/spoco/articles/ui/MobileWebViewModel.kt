/*
 * Fetches one article, by numeric id or by name, through the same coroutine loader. It publishes
 * the response, or null on any failure, to a single LiveData.
 */
package com.belmerix.spoco.articles.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.Logger
import com.belmerix.spoco.ApiProvider
import com.belmerix.spoco.articles.model.MobileWebContentResponse
import kotlinx.coroutines.launch

/** Loads the reader's article from the content server; a failed load gives null. */
class MobileWebViewModel : ViewModel() {
    private val response = MutableLiveData<MobileWebContentResponse?>()

    val mobileWebArticleResponse: LiveData<MobileWebContentResponse?> get() = response

    fun getMobileWebArticle(id: Int) = load { ApiProvider.getContentApi().getArticle(id) }

    fun getMobileWebArticle(name: String) = load { ApiProvider.getContentApi().getArticle(name) }

    private fun load(call: suspend () -> MobileWebContentResponse) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the value is set directly. When loads
            // overlap, the one that finishes last wins.
            response.value = try {
                call()
            } catch (e: Exception) {
                Logger.log("getMobileWebArticle: %s", e.message)
                null
            }
        }
    }
}
