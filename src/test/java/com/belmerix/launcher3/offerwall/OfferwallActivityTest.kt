/*
 * Robolectric tests of the offerwall shop, where a coin balance kept in Settings pays for ad-free
 * time. Each test seeds the balance, starts the screen through OfferwallActivity.launch from a
 * throwaway caller activity with a JSON list of rewards, and reads cards from its laid-out
 * RecyclerView. The purchase test checks both the refused path and the confirmed path against the
 * stored balance and AdFreeManager. The other test checks that unparsable rewards close the screen
 * with a toast.
 */
package com.belmerix.launcher3.offerwall

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.R
import com.belmerix.launcher3.ads.AdFreeManager
import com.belmerix.launcher3.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The offerwall's shop: coins buy ad-free time. */
@RunWith(RobolectricTestRunner::class)
class OfferwallActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Two rewards: 60 minutes for 100 coins and 1440 minutes for 1000. With a balance of 150, only
     * the first is affordable.
     */
    private val rewards = """[{"title":"1 hour","subtitle":"No ads for an hour","durationMinutes":60,"price":100},
        {"title":"1 day","subtitle":"No ads for a day","durationMinutes":1440,"price":1000}]"""

    private fun open(balance: Int, rewards: String): Activity {
        Settings.getOrCreate(app).setInt(OfferwallActivity.OFFERWALL_ACCOUNT_BALANCE, balance)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferwallActivity.launch(caller, rewards)
        // launch only starts an intent from the caller. The test replays that captured intent to
        // build the offerwall, so it gets the extras launch put there.
        return Robolectric.buildActivity(OfferwallActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** The card at [position], laid out. */
    private fun card(activity: Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A fixed 1000 by 3000 pixel measure and layout makes the RecyclerView bind its view
        // holders. Without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun balance() = Settings.getOrCreate(app).getInt(OfferwallActivity.OFFERWALL_ACCOUNT_BALANCE, 0)

    @Test
    fun buysARewardTheCoinsCoverAndRefusesOneTheyDont() {
        val activity = open(150, rewards)
        // Position 0 holds the balance and the reward cards follow it, so card 1 is the 1-hour
        // reward and card 2 the 1-day one.
        assertEquals("150 coins", card(activity, 0).findViewById<TextView>(R.id.balance_text).text)

        val day = card(activity, 2).findViewById<Button>(R.id.purchase_button)
        assertFalse(day.isEnabled)
        // performClick calls the click listener even on a disabled button, so the refusal toast
        // and the unchanged balance are checked too.
        day.performClick()
        assertEquals(app.getString(R.string.not_enough_coins), ShadowToast.getTextOfLatestToast())
        assertEquals(150, balance())

        card(activity, 1).findViewById<Button>(R.id.purchase_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs anything the confirmation posted before the balance, 150 - 100 = 50, is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(50, balance())
        // Sixty minutes of ad-free time, with a minute of slack for time that passed during the
        // test.
        assertTrue(AdFreeManager.getRemainingAdFreeTime(app) in TimeUnit.MINUTES.toMillis(59)..TimeUnit.MINUTES.toMillis(60))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unreadableRewardsCloseTheScreen() {
        // A body that is not JSON at all, with the same balance as the purchase test.
        val activity = open(150, "not json")
        assertEquals(app.getString(R.string.premium_unavailable), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
