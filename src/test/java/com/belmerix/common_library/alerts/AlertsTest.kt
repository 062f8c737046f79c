package com.belmerix.common_library.alerts

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.common_library.R
import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The alerts the library offers its callers, shown by the presenter an activity gets. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(alert: Alert): AlertDialog {
        DefaultAlertPresenter(activity.supportFragmentManager).show(alert)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun photoAttributionShowsTheCreditUntilDismissed() {
        val dialog = show(Alerts.unsplashPhotoAttribution("Image from Unsplash\n\nPhotographer Name: \nLena Hart"))
        assertEquals("Image from Unsplash\n\nPhotographer Name: \nLena Hart", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(dialog.getButton(DialogInterface.BUTTON_POSITIVE).text?.takeIf { it.isNotEmpty() })
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply { assertEquals("Dismiss", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun basicAlertRunsTheTappedButtonsHandler() {
        val tapped = mutableListOf<String>()
        val dialog = show(Alerts.basic("Delete", "Delete the card?", "Cancel", "Delete", { tapped += "no" }, { tapped += "yes" }))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("yes"), tapped)
    }

    @Test
    fun listOfOptionsListsTheAdapter() {
        val adapter = MultiTypeDataBoundAdapter()
        val dialog = show(Alerts.listOfOptions("Pick", "One of these", adapter, positiveButtonText = "OK"))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(adapter, dialog.findViewById<RecyclerView>(R.id.recycler_options)!!.adapter)
    }
}
