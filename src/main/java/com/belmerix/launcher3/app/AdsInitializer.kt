/*
 * Starts each ad network SDK the app uses when androidx.startup runs this initializer, after the
 * Firebase reporting, HTTP client and launcher settings initializers. create calls one private
 * init method per network, each wrapped in runCatchingLog so a failure is logged and recorded but
 * the rest still run. It then starts MoPub last with the configuration built by the companion's
 * getSdkConfiguration. That configuration passes the same string resource keys and ids the direct
 * init calls use, plus an npa flag derived from GDPR consent. The listener classes only log
 * results, except MoPubInitListener, which sends a report through FirebaseRequests once MoPub
 * finishes.
 */
package com.belmerix.launcher3.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.home.cobalt.podcasts.R
import com.ironsource.mediationsdk.IronSource
import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRConsent
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration
import com.mopub.mobileads.IronSourceAdapterConfiguration
import com.mopub.mobileads.MintegralAdapterConfiguration
import com.mopub.mobileads.MintegralSdkManager
import com.mopub.mobileads.TapjoyAdapterConfiguration
import com.mopub.mobileads.UnityAdsAdapterConfiguration
import com.mopub.mobileads.VerizonAdapterConfiguration
import com.mopub.mobileads.VungleAdapterConfiguration
import com.tapjoy.Tapjoy
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.log.DeviceLog
import com.verizon.ads.VASAds
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.VungleSettings
import com.vungle.warren.error.VungleException
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.utilities.reporting.FirebaseRequests

import shared.ReportSender

@Keep
@SuppressLint("LogNotTimber")
class AdsInitializer : Initializer<AdsInitializer> {

    companion object {

        /**
         * Static entry point for Java callers that only delegates, so each call builds a fresh
         * configuration and re-reads GDPR consent.
         */
        @JvmStatic
        fun getMoPubSdkConfiguration(context: Context): SdkConfiguration {
            return getSdkConfiguration(context)
        }

        /**
         * Sends GDPR dialog log output to Logcat, but only when Analytics.isDebug reports true for
         * the stored context.
         */
        class GdprLogger(private val context: Context) : GDPR.IGDPRLogger {

            override fun debug(tag: String, info: String) {
                if (Analytics.isDebug(context)) Log.d(
                    "AdsInitializer",
                    "debug: GDPR Dialog: $tag: $info"
                )
            }

            override fun error(tag: String, msg: String, tr: Throwable) {
                if (Analytics.isDebug(context)) Log.e(
                    "AdsInitializer",
                    "error: GDPR Dialog: $tag: $msg",
                    tr
                )
            }

        }

        // 1 when only non-personalized ads are allowed, else 0
        private fun getNpaValue(context: Context): Int {
            val gdpr = GDPR.getInstance()

            // The first use initialises GDPR with this context and attaches GdprLogger, and later
            // calls skip this step, so consentState below is read only after init.
            if (!gdpr.isInitialised()) {
                gdpr.init(context).setLogger(GdprLogger(context))
            }

            val consentState = GDPR.getInstance().consentState

            // Only NON_PERSONAL_CONSENT_ONLY gives 1, and every other consent value gives 0, which
            // getSdkConfiguration turns into the string "0" for the npa parameter.
            return if (consentState.consent == GDPRConsent.NON_PERSONAL_CONSENT_ONLY) {
                1
            } else {
                0
            }
        }

        /**
         * Builds the MoPub SdkConfiguration used by create and getMoPubSdkConfiguration. The ad
         * unit id comes from R.string.banner_settings_main. Each mediated adapter is keyed by its
         * configuration class name and gets a map read from string resources, so changing one of
         * those resources also changes what the matching direct init call in create passes.
         */
        fun getSdkConfiguration(context: Context): SdkConfiguration {
            // Each withMediatedNetworkConfiguration adds one adapter's parameters. Mintegral is
            // also named through withAdditionalNetwork and then given appId and appKey. For
            // example, with non-personal consent the AdMob adapter gets the map npa -> "1".
            var sdkConfiguration = SdkConfiguration.Builder(
                context.getString(R.string.banner_settings_main)
            )
                .withLogLevel(
                    if (Analytics.isDebug(context)) {
                        MoPubLog.LogLevel.DEBUG
                    } else {
                        MoPubLog.LogLevel.NONE
                    }
                )
                .withMediatedNetworkConfiguration(
                    GooglePlayServicesAdapterConfiguration::class.java.name,
                    mapOf(Pair("npa", "${getNpaValue(context)}"))
                )
                .withMediatedNetworkConfiguration(
                    IronSourceAdapterConfiguration::class.java.name,
                    mapOf(
                        Pair(
                            "applicationKey",
                            context.getString(com.belmerix.common_library.R.string.ironsource_app_key)
                        )
                    )
                )
                .withMediatedNetworkConfiguration(
                    TapjoyAdapterConfiguration::class.java.name,
                    mapOf(
                        Pair(
                            "sdkKey",
                            context.getString(R.string.tapjoy_sdk_key)
                        )
                    )
                )
                .withMediatedNetworkConfiguration(
                    UnityAdsAdapterConfiguration::class.java.name,
                    mapOf(
                        Pair(
                            "gameId",
                            context.getString(R.string.unity_app_id)
                        )
                    )
                )
                .withMediatedNetworkConfiguration(
                    VerizonAdapterConfiguration::class.java.name,
                    mapOf(
                        Pair(
                            "siteId",
                            context.getString(R.string.verizon_site_id)
                        )
                    )
                )
                .withMediatedNetworkConfiguration(
                    VungleAdapterConfiguration::class.java.name,
                    mapOf(
                        Pair(
                            "appId",
                            context.getString(R.string.vungle_app_id)
                        )
                    )
                )
                .withAdditionalNetwork(MintegralAdapterConfiguration::class.java.name)
                .withMediatedNetworkConfiguration(
                    MintegralAdapterConfiguration::class.java.name,
                    mapOf(
                        Pair(
                            "appId",
                            context.getString(R.string.mintegral_app_id)
                        ),
                        Pair(
                            "appKey",
                            context.getString(R.string.mintegral_app_key)
                        )
                    )
                )
            return sdkConfiguration.build()
        }

    }

    /**
     * androidx.startup runs these first, so FirebaseRequests is already configured when
     * MoPubInitListener uses it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FirebaseRequestsInitializer::class.java,
            HttpClientInitializer::class.java,
            LauncherSettingsInitializer::class.java
        )
    }

    /**
     * Each network except MoPub goes through runCatchingLog, so one SDK that throws does not stop
     * the ones after it. MoPub runs last and unwrapped, so an exception from getSdkConfiguration
     * or initializeSdk leaves create without returning.
     */
    override fun create(context: Context): AdsInitializer {
        runCatchingLog(context, "AdMob") {
            initializeAdMob(context)
        }
        runCatchingLog(context, "Facebook") {
            initializeFacebook(context)
        }
        runCatchingLog(context, "IronSource") {
            initializeIronSource(context)
        }
        runCatchingLog(context, "Mintegral") {
            initializeMintegral(context)
        }
        runCatchingLog(context, "TapJoy") {
            initializeTapJoy(context)
        }
        runCatchingLog(context, "Unity") {
            initializeUnity(context)
        }
        runCatchingLog(context, "Verizon") {
            initializeVerizon(context)
        }
        runCatchingLog(context, "Vungle") {
            initializeVungle(context)
        }
        // getSdkConfiguration may initialise GDPR here if nothing has done so yet.
        initializeMoPub(context, getSdkConfiguration(context))
        return this
    }

    /**
     * runCatching catches any Throwable from block. On failure the message is logged and recorded
     * with the provider name: a "Unity" block failing with message "x" gives "error initializing
     * Unity sdk, x". In both cases control returns to create.
     */
    private inline fun runCatchingLog(context: Context, providerName: String, block: () -> Unit) {
        val t = runCatching(block).exceptionOrNull()
        if (t != null) {
            val msg = "error initializing $providerName sdk, ${t.message}"
            Log.e(
                AdsInitializer::class.java.simpleName,
                msg,
                t
            )
            // The original throwable is kept as the cause of the IllegalStateException, recorded
            // under the event name sdk_initialization_error.
            Analytics.recordError(
                context, "sdk_initialization_error",
                IllegalStateException(msg, t)
            )
        }
    }

    private fun initializeAdMob(context: Context) {
        // In debug mode the test device list is set before MobileAds.initialize runs.
        if (Analytics.isDebug(context)) {
            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB"))
                .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }
        MobileAds.initialize(context, AdMobInitListener)
    }

    private fun initializeFacebook(context: Context) {
        // Skips everything, including the debugger, if Audience Network is already initialised for
        // this context.
        if (!AudienceNetworkAds.isInitialized(context)) {
            if (Analytics.isDebug(context)) {
                AdSettings.turnOnSDKDebugger(context)
            }
            AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(FacebookInitListener)
                .initialize()
        }
    }

    private fun initializeIronSource(context: Context) {
        // Uses demand-only mode, with the same app key resource that the MoPub IronSource adapter
        // receives.
        IronSource.initISDemandOnly(
            context,
            context.getString(com.belmerix.common_library.R.string.ironsource_app_key)
        )
    }

    private fun initializeMintegral(context: Context) {
        // The arguments pass the key before the id, the reverse of the Mintegral map in
        // getSdkConfiguration, followed by the debug flag and an empty map.
        MintegralSdkManager.getInstance().initialize(
            context,
            context.getString(R.string.mintegral_app_key),
            context.getString(R.string.mintegral_app_id),
            Analytics.isDebug(context),
            emptyMap(),
            MintegralInitListener()
        )
    }

    private fun initializeMoPub(
        context: Context,
        sdkConfiguration: SdkConfiguration
    ) {
        // The listener sends a FirebaseRequests report once MoPub reports that initialization has
        // finished.
        MoPub.initializeSdk(
            context,
            sdkConfiguration,
            MoPubInitListener(context)
        )
    }

    private fun initializeTapJoy(context: Context) {
        // Uses the same sdk key that the MoPub Tapjoy adapter receives.
        Tapjoy.connect(
            context,
            context.getString(R.string.tapjoy_sdk_key)
        )
    }

    private fun initializeUnity(context: Context) {
        // The DeviceLog level and the Unity debug mode both follow Analytics.isDebug.
        DeviceLog.setLogLevel(if (Analytics.isDebug(context)) {
            8
        } else {
            0
        })
        UnityAds.setDebugMode(Analytics.isDebug(context))
        UnityAds.initialize(context, context.getString(R.string.unity_app_id))
    }

    private fun initializeVerizon(context: Context) {
        // VASAds.initialize needs an Application. If the application context is anything else,
        // Verizon is skipped with no log or error.
        context.applicationContext.let {
            if (it is Application) {
                VASAds.initialize(
                    it, context.getString(R.string.verizon_site_id)
                )
            }
        }
    }

    private fun initializeVungle(context: Context) {
        // Uses default VungleSettings, and the results reach VungleListener, which only logs them.
        Vungle.init(
            context.getString(R.string.vungle_app_id),
            context,
            VungleListener(),
            VungleSettings.Builder().build()
        )
    }

    /**
     * Fetches FirebaseRequests with the stored context at callback time, builds a ReportSender
     * from it and sends.
     */
    internal class MoPubInitListener(private val context: Context) :
        SdkInitializationListener {

        override fun onInitializationFinished() {
            ReportSender.create(
                FirebaseRequests.getInstance(context)
            ).send()
        }

    }

    internal object AdMobInitListener :
        OnInitializationCompleteListener {

        /**
         * Logs one entry per adapter as "name : STATE,". With two adapters A and B the list prints
         * like [A : READY,, B : NOT_READY,], because the list adds its own commas.
         */
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            Log.d(
                AdsInitializer::class.java.simpleName,
                "initializeAdMob:onInitializationComplete: " +
                        "status = ${initializationStatus.adapterStatusMap.map {
                            "${it.key} : ${it.value.initializationState.name},"
                        }}"
            )
        }

    }

    internal object FacebookInitListener : AudienceNetworkAds.InitListener {

        /**
         * Only the success flag is logged, not the result message.
         */
        override fun onInitialized(initResult: AudienceNetworkAds.InitResult) {
            Log.d(
                AdsInitializer::class.java.simpleName,
                "initializeFacebook:onInitialized: success = ${initResult.isSuccess}"
            )
        }

    }

    /**
     * Logs failures with the SDK's error text, and on success the received app key and id are not
     * used.
     */
    class MintegralInitListener : MintegralSdkManager.MBSDKInitializeListener {

        override fun onInitializeFailure(error: String?) {
            Log.e(
                AdsInitializer::class.java.simpleName,
                "initializeMintegral:onInitializeFailure: error. $error"
            )
        }

        override fun onInitializeSuccess(appKey: String?, appId: String?) {
            Log.d(
                AdsInitializer::class.java.simpleName,
                "initializeMintegral:onInitializationSuccess: initialized"
            )
        }

    }

    class VungleListener : InitCallback {

        override fun onAutoCacheAdAvailable(placementId: String?) {
            Log.d(
                AdsInitializer::class.java.simpleName,
                "initializeVungle:onAutoCacheAdAvailable: placement = $placementId"
            )
        }

        /**
         * A null exception logs the text null and no throwable.
         */
        override fun onError(exception: VungleException?) {
            Log.e(
                AdsInitializer::class.java.simpleName,
                "initializeVungle:onError: error. ${exception?.message}",
                exception?.fillInStackTrace()
            )
        }

        override fun onSuccess() {
            Log.d(
                AdsInitializer::class.java.simpleName,
                "initializeVungle:onSuccess: initialized"
            )
        }

    }

}
