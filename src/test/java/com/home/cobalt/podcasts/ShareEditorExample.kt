package com.home.cobalt.podcasts

import com.belmerix.common_library.share.ImageShareActivity
import com.belmerix.common_library.share.data.UnsplashWithDefaultRemoteInitial
import com.belmerix.common_library.share.data.enums.UnsplashCollection
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubserver.UnsplashBackend

/**
 * Opens the share editor as a caller of ImageShareActivity.newInstance would (not a test): the ShareInfo
 * extra can't be given on the start command. The background is the first photo of the Unsplash stub's
 * collection. Prints the screen like AppStart.
 *
 * Run: mvn -B -q test -Dtest=ShareEditorExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareEditorExample {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        UnsplashBackend.start()
        val info = UnsplashWithDefaultRemoteInitial(UnsplashCollection.SPIRITUALITY, "Breathe in. Breathe out.",
            "native_share", "share", "https://podcasts.example/app", "share_impression", "share_click")
        AppStart().run { show(launch(ImageShareActivity.newInstance(app, info))) }
    }
}
