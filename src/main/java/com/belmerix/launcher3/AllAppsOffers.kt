package com.belmerix.launcher3

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.CpaAppInfo
import app.ads.Logger
import app.ads.ServiceLocator
import com.android.launcher3.Utilities
import com.android.launcher3.allapps.AllAppsContainerView
import com.belmerix.apps.cpa.ui.CpaOfferClickHandler
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.utilities.reporting.ReportingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The offered apps above the all-apps list: the featured offers (category 0) of the offers API;
 * a tap on one is a CPA click from the app drawer.
 */
object AllAppsOffers {
    @JvmStatic
    fun bind(activity: ComponentActivity, appsView: AllAppsContainerView) {
        val context = activity.applicationContext
        // lifecycleScope cancels the request if the activity is destroyed before it returns.
        activity.lifecycleScope.launch {
            // Any failure or missing body leaves the list empty, so the drawer shows no offers
            // instead of crashing.
            val offers = runCatching {
                withContext(Dispatchers.IO) {
                    ServiceLocator.cpaApi().getAppCpaSubCategory(context.packageName,
                        Analytics.getVersionCode(context), Utilities.getGoogleAdvertisingId(context),
                        ReportingHelper.getInstance(context).get("UserClass"), 0, 0, null).body()?.cpaOffers
                }
            }.onFailure { Logger.log("AllAppsOffers: no offers, %s", it.message) }.getOrNull().orEmpty()
            val clickHandler = CpaOfferClickHandler(context)
            appsView.setAppCpas(offers.map { CpaAppInfo(it) }) { view: View ->
                // the adapter hands on the item, whose icon carries the offer
                val info = (view.tag ?: view.findViewById<View>(android.R.id.icon)?.tag) as? CpaAppInfo
                // The click position is the offer's index in the fetched list, or -1 if it is not
                // found.
                if (info != null) clickHandler.handleClick(info.icon, offers.indexOf(info.icon), "app_drawer")
            }
        }
    }
}
