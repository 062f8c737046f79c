/*
 * Logs an offer click to analytics and then opens the offer, either as a link in a browser or in
 * the in-app offer screen. handleClick fills the shared params map first. For offers whose target
 * is "web" it then tries launchCustomTab, and only when that returns false does it fall through to
 * AtaOfferActivity. Each path that starts an activity records the attribution source through
 * logOfferSource, as "web" or "app". Every activity is started from the application context with a
 * new, cleared task.
 */
package com.belmerix.apps.cpa.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmerix.apps.ata.ui.AtaOfferActivity
import com.belmerix.apps.cpa.model.CpaOffer
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.launcher3.tabs.shared.DefaultBrowserResolver
import com.belmerix.spoco.R
import app.ads.Logger
import dagger.hilt.android.qualifiers.ApplicationContext

class CpaOfferClickHandler( @ApplicationContext private val context :Context){

    /**
     * Reused across calls: each click overwrites the same five keys, so the map holds only the
     * latest click's values.
     */
    private val params = HashMap<String,String>()
    fun handleClick(cpa: CpaOffer, position: Int, clickSource:String ){
        try {
            params["id"] = cpa.id.toString()
            params["url"] = cpa.link
            params["package_name"] = cpa.appId
            params["position"] = position.toString()
            params["key"] = clickSource

            Analytics.logEvent(context, "cpa_clicked", params)

            // A false return means the browser launch threw, so the click falls through to the
            // in-app offer screen below.
            if ("web" == cpa.target) {
                if (launchCustomTab(cpa)) return
            }

            val intent: Intent = AtaOfferActivity.createIntent(context, cpa.id)
            // The context is the application context, which needs FLAG_ACTIVITY_NEW_TASK to start
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)

            //track it
            Analytics.logEvent(context, "cpa_success", params)
            logOfferSource(cpa, "app")

        } catch (e: Exception){
            Logger.error("handleClick: error launching activity. ${e.message}")
            // A failure in crash reporting is swallowed here so it does not escape handleClick.
            try {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("cpa click error", e))
            } catch (ignored: Exception) {
                // crash reporting is best effort
            }
        }
    }

    private fun logOfferSource(cpa:CpaOffer, campaign:String){
        Analytics.getInstance(context)
            .setSource(cpa.appId, campaign)
    }

    /**
     * Returns true once any activity has been started, the chooser included, and false only if
     * building or starting the intent threw.
     */
    private fun launchCustomTab(cpa: CpaOffer): Boolean{
        try {

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cpa.link))

            var defaultPackageName: String? = null

            try {
                defaultPackageName = DefaultBrowserResolver.resolve(context)
                // Fallback when no default browser is resolved: the first handler of the link
                // whose package name contains "chrome" is picked. For example, of two handlers
                // only the one with "chrome" in its package name is used.
                if (defaultPackageName == null) {
                    val queriedIntentActivities = context.packageManager.queryIntentActivities(intent, 0)
                    for (resolveInfo: ResolveInfo in queriedIntentActivities) {
                        val activityInfo: ActivityInfo? = resolveInfo.activityInfo
                        if (null != activityInfo) {
                            val activityPackageName = activityInfo.packageName
                            if (activityPackageName != null && activityPackageName.contains("chrome")) {
                                defaultPackageName = activityPackageName
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.warn("launchCustomTab: failed to resolve chrome package. ${e.message}")
                defaultPackageName = null
            }

            // With no package chosen, an app chooser is shown instead and the click is logged as
            // "cpa_failure". It still returns true, so handleClick does not open the in-app
            // screen.
            if (defaultPackageName == null || defaultPackageName.isEmpty()) {
                val activityChooserIntent = Intent.createChooser(intent, context.getString(R.string.open_with))
                activityChooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(activityChooserIntent)
                Analytics.logEvent(context, "cpa_failure")
                logOfferSource(cpa, "web")
            } else {
                intent.setPackage(defaultPackageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
                Analytics.logEvent(context, "cpa_success")
                logOfferSource(cpa, "web")
            }
            return true
        } catch (e: Exception){
            Logger.error("launchCustomTab: error open chrome custom tab. ${e.message}")
            return false
        }
    }

    companion object
}
