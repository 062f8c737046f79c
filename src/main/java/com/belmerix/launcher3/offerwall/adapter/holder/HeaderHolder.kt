/*
 * Binds the offerwall list's header row: it shows the coin balance, wires a button that opens the
 * IronSource offerwall (or shows a toast when none is available), and shows either a plain label
 * or the remaining ad-free time. All of the work happens in bindTo. Because unbind does nothing,
 * each rebind replaces the click listener and the texts.
 */
package com.belmerix.launcher3.offerwall.adapter.holder

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.ironsource.mediationsdk.IronSource
import com.belmerix.launcher3.R
import com.belmerix.launcher3.ads.adapter.AbsHolder
import com.belmerix.launcher3.ads.AdFreeManager
import com.belmerix.launcher3.offerwall.OfferwallActivity
import app.ads.HeaderAdapterItem
import java.util.concurrent.TimeUnit

class HeaderHolder(itemView: View) : AbsHolder<HeaderAdapterItem>(itemView) {
    private val balanceTextView: TextView = itemView.findViewById(R.id.balance_text)
    private val openOfferwallButton: MaterialButton = itemView.findViewById(R.id.show_offerwall)
    private val timerTextView: TextView = itemView.findViewById(R.id.ad_free_timer)

    override fun bindTo(item: HeaderAdapterItem) {
        balanceTextView.text =
            itemView.context.getString(R.string.balance_amount, item.count)

        openOfferwallButton.setOnClickListener {
            // Availability is checked when the button is tapped, not when the row is bound.
            if (IronSource.isOfferwallAvailable()) {
                IronSource.showOfferwall(itemView.context.getString(R.string.ironsource_offerwall_unit_name))
                (itemView.context as OfferwallActivity).onEvent("offerwall_earn_more_coins_button_click")
            } else {
                Toast.makeText(
                    itemView.context,
                    itemView.context.getString(R.string.offers_unavailable),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        val timeMillis = AdFreeManager.getRemainingAdFreeTime(itemView.context)
        // Zero remaining time means no active ad-free period, so the plain header label is shown
        // instead.
        val timeText = if (timeMillis == 0L) {
            itemView.context.getString(R.string.header_label)
        } else {
            // Minutes are the total minutes minus the whole hours in minutes, and seconds are
            // dropped. For example, 5,400,000 ms gives 1 hour and 90 − 60 = 30 minutes.
            itemView.context.getString(
                R.string.ad_free_time_remaining,
                TimeUnit.MILLISECONDS.toHours(timeMillis).toInt(),
                (TimeUnit.MILLISECONDS.toMinutes(timeMillis) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(timeMillis)
                )).toInt()
            )
        }
        timerTextView.text = timeText
    }

    override fun unbind() {
    }
}
