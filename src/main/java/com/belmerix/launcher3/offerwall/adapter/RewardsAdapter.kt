/*
 * Shows an offerwall list in a RecyclerView: a balance header card first, then one card per remote
 * reward. setRewards rebuilds the backing list from the balance and rewards, while updateBalance
 * passes a new balance into the existing items without rebuilding them. The row's position picks
 * the view type, the type picks the holder, and onBindViewHolder casts the item to match that
 * holder, so the header must stay at index 0.
 */
package com.belmerix.launcher3.offerwall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.R
import com.belmerix.launcher3.ads.adapter.AbsHolder
import com.belmerix.launcher3.offerwall.adapter.holder.HeaderHolder
import com.belmerix.launcher3.offerwall.adapter.holder.RewardHolder
import com.belmerix.launcher3.offerwall.model.RemoteRewardItem
import com.belmerix.launcher3.widget.ValueHolder
import app.ads.HeaderAdapterItem
import app.ads.OfferwallRewardItem

class RewardsAdapter : RecyclerView.Adapter<AbsHolder<out ValueHolder>>() {
    /**
     * After setRewards, index 0 holds the header and the rewards follow in input order.
     */
    private val rewardItems = mutableListOf<ValueHolder>()

    companion object {
        const val TYPE_HEADER_CARD = 0
        const val TYPE_REWARD_CARD = 1
    }

    override fun getItemCount() = rewardItems.size

    /**
     * Each reward row also carries the balance; for example, a balance of 50 with 3 rewards gives
     * 4 rows.
     */
    fun setRewards(accountBalance: Int, rewards: List<RemoteRewardItem>) {
        rewardItems.clear()

        rewardItems.add(HeaderAdapterItem(accountBalance))

        rewards.forEach { reward ->
            rewardItems.add(OfferwallRewardItem(reward.title, reward.subtitle, reward.durationMinutes, reward.price, accountBalance))
        }

        notifyDataSetChanged()
    }

    /**
     * Changes the items in place; before setRewards the list is empty and only the full rebind
     * happens.
     */
    fun updateBalance(accountBalance: Int) {
        rewardItems.forEach { item ->
            if (item is OfferwallRewardItem) {
                item.updateBalance(accountBalance)
            } else if (item is HeaderAdapterItem) {
                item.count = accountBalance
            }
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AbsHolder<out ValueHolder>, position: Int) {
        if (holder is HeaderHolder) {
            // This cast holds only because getItemViewType maps position 0 to the header type.
            holder.bindTo(rewardItems[position] as HeaderAdapterItem)
        } else if (holder is RewardHolder) {
            holder.bindTo(rewardItems[position] as OfferwallRewardItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsHolder<out ValueHolder> {
        return when (viewType) {
            TYPE_HEADER_CARD -> {
                HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.offerwall_header_card_item, parent, false))
            }
            TYPE_REWARD_CARD -> {
                RewardHolder(LayoutInflater.from(parent.context).inflate(R.layout.offerwall_reward_card_item, parent, false))
            }
            else -> throw IllegalArgumentException("Unrecognized view type: $viewType")
        }
    }

    /**
     * Any position other than 0 is treated as a reward card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER_CARD
            else -> TYPE_REWARD_CARD
        }
    }
}
