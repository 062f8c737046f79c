package app.ads

import com.belmerix.launcher3.widget.ValueHolder

/**
 * A reward the offerwall sells: ad-free minutes for a price in coins, with the balance it is shown against.
 * Its value (1) is the reward card's view type.
 */
class OfferwallRewardItem(
    val title: String,
    val subtitle: String,
    val durationMinutes: Int,
    val price: Int,
    var balance: Int
) : ValueHolder(1) {
    /**
     * Only the balance can change; title, price and duration are fixed at creation.
     */
    fun updateBalance(balance: Int) {
        this.balance = balance
    }
}
