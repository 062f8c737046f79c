/*
 * Binds one purchasable reward row: title, subtitle, a progress bar for how much of the price the
 * balance covers, and a buy button that is enabled only when the balance is at least the price.
 * Tapping buy checks the balance again and opens a confirm dialog. Confirming grants the item's
 * ad-free minutes, stores the reduced balance in Settings, shows a toast and tells
 * OfferwallActivity. Every balance used here is the one held in the item when the row was bound.
 */
package com.belmerix.launcher3.offerwall.adapter.holder

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.belmerix.launcher3.R
import com.belmerix.launcher3.ads.adapter.AbsHolder
import com.belmerix.launcher3.ads.AdFreeManager
import com.belmerix.launcher3.dialog.AlertDialogHelper
import com.belmerix.launcher3.offerwall.OfferwallActivity
import com.belmerix.launcher3.settings.Settings
import app.ads.Logger
import app.ads.MathUtils
import app.ads.OfferwallRewardItem
import app.ads.RoundingUtils

class RewardHolder(itemView: View) : AbsHolder<OfferwallRewardItem>(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.caption1)
    private val subtitleTextView: TextView = itemView.findViewById(R.id.caption2)
    private val progressIndicator: LinearProgressIndicator = itemView.findViewById(R.id.progress_indicator)
    private val purchaseButton: MaterialButton = itemView.findViewById(R.id.purchase_button)

    override fun bindTo(item: OfferwallRewardItem) {
        titleTextView.text = item.title
        subtitleTextView.text = item.subtitle
        // A price of 0 skips the division and shows 100. Otherwise the progress is balance / price
        // × 100, rounded and passed to MathUtils.limit with 100. For example, balance 30 and price
        // 120 give 25.0.
        progressIndicator.progress = if (item.price == 0) 100 else
            MathUtils.limit(RoundingUtils.round(((item.balance / item.price.toDouble()) * 100)), 100)
        purchaseButton.text = itemView.context.getString(R.string.item_price_label, item.price)
        purchaseButton.isEnabled = item.balance >= item.price
        purchaseButton.setOnClickListener {
            // This guard repeats the isEnabled rule, so a click is never the only thing stopping a
            // purchase the balance can't cover.
            if (item.balance >= item.price) {
                AlertDialogHelper.showMessageDialog(itemView.context,
                    itemView.context.getString(R.string.go_ad_free),
                    itemView.context.getString(R.string.dialog_buy_item, item.title, item.price),
                    { dialog, which ->
                        try {
                            // These steps run in order, and an exception is caught and logged.
                            // Steps that finished before it stay done, and the rest are skipped.
                            AdFreeManager.grantAdFreeTime(itemView.context, item.durationMinutes)
                            // The new balance comes from the item's bound balance, not from a
                            // fresh read of Settings.
                            Settings.getOrCreate(itemView.context).setInt("offerwall_account_balance", item.balance - item.price)
                            Toast.makeText(itemView.context, itemView.context.getString(R.string.granted_ad_free), Toast.LENGTH_LONG).show()
                            (itemView.context as OfferwallActivity).grantAdFree(item.durationMinutes)
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                    }).show()
            } else {
                Toast.makeText(itemView.context, itemView.context.getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun unbind() {
    }
}
