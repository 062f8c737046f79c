/*
 * Shows a long toast pinned across the top of the screen, with a custom view holding the app icon
 * and two instruction lines that are partly bold. createDialogView inflates the overlay, gives its
 * card rounded corners and a notched bottom edge, and picks the texts first by
 * DeviceUtils.usesRoleManager() and then by manufacturer. showToast cancels any earlier toast,
 * builds a fresh view each time, and keeps the new toast so cancelToast can dismiss it.
 */
package com.belmerix.launcher3.util

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.home.cobalt.podcasts.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Locale

class SetDefaultLauncherPrompt (context: Context) {

    /**
     * Only the application context is held, so neither the toast nor the inflated view keeps the
     * caller's context alive.
     */
    private val appContext = context.applicationContext
    private var toast: Toast? = null

    /**
     * INCLUSIVE_EXCLUSIVE makes text inserted at start take the bold style, while text inserted at
     * end does not.
     */
    fun applyBoldSpan(spannable: SpannableString, start: Int, end: Int) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    fun createDialogView(): View {
        val padding = 8.dpToPx()
        val corner = 24.dpToPx()
        // The notch is as deep as its base is wide: at 48dp it spans 24dp either side of the edge
        // center and reaches 48dp out.
        val bottomEdgeSize = 48.dpToPx()
        // The view is inflated with no parent through a ViewPump-wrapped context, so ViewPump's
        // inflation hooks apply to this layout.
        val dialogView = View.inflate(ViewPumpContextWrapper.wrap(appContext),
            R.layout.set_default_launcher_overlay, null)

        // add padding to account for bottom notch
        dialogView.setPadding(padding, padding, padding, padding + bottomEdgeSize)

        // create the notch shape in the bottom edge
        val cardView = dialogView.findViewById<MaterialCardView>(R.id.card_view)
        cardView.shapeAppearanceModel = cardView.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(corner.toFloat())
            .setBottomEdge(NotchEdgeTreatment(bottomEdgeSize))
            .build()
        // Outline clipping is turned off, so the card's children are not cut to the notched shape.
        cardView.clipToOutline = false

        // Only the two text views are null-checked below; the icon view is used directly.
        val text1 = dialogView.findViewById<TextView>(com.belmerix.common_library.R.id.text1)
        val text2 = dialogView.findViewById<TextView>(android.R.id.text2)
        val icon = dialogView.findViewById<ImageView>(android.R.id.icon)

        icon.setImageDrawable(appContext.applicationInfo.loadIcon(appContext.packageManager))

        // Role-manager devices and LG ("lge") devices use the same second line; only their first
        // lines differ.
        if (DeviceUtils.usesRoleManager()) {
            if (text1 != null) {
                val text = appContext.getString(R.string._1_check_remember_my_choice)
                val spannable = SpannableString(text)
                // Bold runs from the first double quote to the end, so a string that ends in a
                // quoted label has that label bolded along with its quotes.
                applyBoldSpan(spannable, text.indexOf("\""), text.length)

                text1.text = spannable
            }
            if (text2 != null) {
                val fullText = appContext.getString(R.string._2_tap_app_name,
                        appContext.getString(R.string.app_name))
                val spannable = SpannableString(fullText)
                applyBoldSpan(spannable, fullText.indexOf("\""), fullText.length)

                text2.text = spannable
            }
        } else {
            // Locale.ENGLISH keeps the lowercasing independent of the device locale, so the "lge"
            // match does not depend on locale-specific case rules.
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ENGLISH)
            when (manufacturer) {
                "lge" -> {
                    if (text1 != null) {
                        val text = appContext.getString(R.string._1_check_use_as_default_app)
                        val spannable = SpannableString(text)
                        applyBoldSpan(spannable, text.indexOf("\""), text.length)

                        text1.text = spannable
                    }
                    if (text2 != null) {
                        val fullText = appContext.getString(R.string._2_tap_app_name,
                                appContext.getString(R.string.app_name))
                        val spannable = SpannableString(fullText)
                        applyBoldSpan(spannable, fullText.indexOf("\""), fullText.length)

                        text2.text = spannable
                    }
                }
                else -> {
                    if (text1 != null) {
                        val fullText = appContext.getString(R.string._1_tap_app_name,
                                appContext.getString(R.string.app_name))
                        val spannable = SpannableString(fullText)
                        applyBoldSpan(spannable, fullText.indexOf("\""), fullText.length)

                        text1.text = spannable
                    }
                    if (text2 != null) {
                        val text = appContext.getString(R.string._2_tap_always)
                        val spannable = SpannableString(text)
                        applyBoldSpan(spannable, text.indexOf("\""), text.length)

                        text2.text = spannable
                    }
                }
            }
        }

        return dialogView
    }

    fun cancelToast() {
        toast?.cancel()
        toast = null
    }

    fun showToast() {
        // Dismissing the previous toast first keeps repeated calls from queuing several prompts.
        cancelToast()

        val toast = Toast.makeText(appContext, R.string.set_as_default_launcher,
                Toast.LENGTH_LONG)
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.view = createDialogView()
        toast.show()

        this.toast = toast
    }
}
