package com.garvolor.casts.lib.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each podcast native-ad layout inflates into its binding: every view the binding looks up is there, of its type. */
@RunWith(RobolectricTestRunner::class)
class NativeAdBindingsTest {
    @Test
    fun everyNativeAdLayoutBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        assertNotNull(PodcastCcNativeAdLgFacebookBinding.inflate(inflater).adImage)
        assertNotNull(PodcastCcNativeAdLgMintegralBinding.inflate(inflater).adImage)
        assertNotNull(PodcastCcNativeAdLgMopubBinding.inflate(inflater).adImage)
        assertNotNull(PodcastCcNativeBannerAdFacebookBinding.inflate(inflater).adIcon)
        assertNotNull(PodcastCcNativeBannerAdMopubBinding.inflate(inflater).adIcon)
        assertNotNull(PodcastPlayerNativeBannerAdFacebookBinding.inflate(inflater, parent, true).adTextBarrier)
        assertNotNull(PodcastPlayerNativeBannerAdMopubBinding.inflate(inflater, parent, true).adIcon)
    }
}
