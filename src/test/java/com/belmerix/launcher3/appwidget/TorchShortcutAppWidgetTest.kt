/*
 * Adds the torch shortcut widget with a single camera "0" that reports a flash, then taps the
 * widget's image. It follows the started intent into TorchActivity and checks that camera "0" then
 * has its torch mode on.
 */
package com.belmerix.launcher3.appwidget

import android.appwidget.AppWidgetManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.belmerix.launcher3.activity.TorchActivity
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** The torch widget on the home screen. */
@RunWith(RobolectricTestRunner::class)
class TorchShortcutAppWidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tappingTheWidgetOpensTheTorchScreenWhichTurnsTheTorchOn() {
        val cameras = app.getSystemService(CameraManager::class.java)
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The characteristics declare a flash, and camera "0" is the one whose torch mode is read
        // at the end.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", flash)

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget binds the provider to the given layout, and R.id.image in that layout is
        // the view that receives the tap.
        val id = widgets.createWidget(TorchShortcutAppWidget::class.java, R.layout.appwidget_activity_shortcut)
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.image).performClick()

        val torch = shadowOf(app).nextStartedActivity
        assertEquals(TorchActivity::class.java.name, torch.component!!.className)
        // setup() takes the activity through create, start and resume, so the torch is expected to
        // be on by the time it returns.
        Robolectric.buildActivity(TorchActivity::class.java, torch).setup()
        assertTrue(shadowOf(cameras).getTorchMode("0"))
    }
}
