/*
 * Supplies the native ad renderers handed to MoPub, pairing each network's renderer with its
 * layout resource.
 */
package app.ads

import com.mopub.nativeads.MoPubAdRenderer
import com.belmerix.launcher3.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.MintegralNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.spoco.R

object MoPubRendererProvider {

    fun createAdRenderers(): Array<MoPubAdRenderer<*>> {
        // The Verizon and MoPub renderers share this layout, while the other networks each get
        // their own.
        val moPubNativeAdLayout = R.layout.activity_apps_games_native_ad_mp
        // Returns five renderers in a fixed order, building a new array and new renderer instances
        // on every call.
        return arrayOf(
            AdMobNativeAdRenderer(R.layout.activity_apps_games_native_ad_am),
            FacebookNativeAdRenderer(R.layout.activity_apps_games_native_ad_fb),
            VerizonNativeAdRenderer(moPubNativeAdLayout),
            MintegralNativeAdRenderer(R.layout.activity_apps_games_native_ad_mintegral),
            MoPubNativeAdRenderer(moPubNativeAdLayout)
        )
    }
}
