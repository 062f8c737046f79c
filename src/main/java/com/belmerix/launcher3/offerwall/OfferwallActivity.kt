/*
 * Shows a list of rewards, passed as JSON in the launch intent, next to a coin balance kept in
 * Settings, and sets up the IronSource offerwall that credits new coins. onCreate builds the views
 * and adapter, then initOfferwall registers the listener and waits for an ad id from the view
 * model before starting the SDK. onResume passes the lifecycle on to the SDK and reads the rewards
 * again, so the list is rebuilt with the current balance each time the screen returns. Credited
 * coins update both the adapter and the stored balance. grantAdFree logs an event and finishes
 * with RESULT_OK.
 */
package com.belmerix.launcher3.offerwall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.belmerix.launcher3.R
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import androidx.activity.viewModels
import com.belmerix.launcher3.offerwall.adapter.RewardsAdapter
import com.belmerix.launcher3.offerwall.model.RemoteRewardItem
import com.belmerix.launcher3.offerwall.viewmodel.OfferwallViewModel
import com.belmerix.launcher3.settings.Settings
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import app.ads.Logger

class OfferwallActivity : FirebaseRequestsActivity() {
    private val viewModel by viewModels<OfferwallViewModel>()

    private lateinit var settings: Settings
    private lateinit var recyclerView: RecyclerView
    private lateinit var rewardsAdapter: RewardsAdapter

    companion object {
        const val OFFERWALL_ACCOUNT_BALANCE: String = "offerwall_account_balance"

        @JvmStatic
        fun start(context: Context, rewards: String) {
            // Only delegates to launch; @JvmStatic lets Java callers use OfferwallActivity.start
            // directly.
            launch(context, rewards)
        }

        const val ATTR_AD_FREE_DURATION = "ad_free_duration_minutes"

        // Analytics events
        const val EVENT_ACTIVITY_CREATED = "offerwall_activity_created"
        const val EVENT_EARN_MORE_COINS_BUTTON_CLICK = "offerwall_earn_more_coins_button_click"
        const val EVENT_AD_FREE_UNLOCKED = "ad_free_unlocked"

        const val OFFERWALL_REWARDS = "offerwall_rewards"

        fun launch(context: Context, rewards: String) {
            val intent = Intent(context, OfferwallActivity::class.java)
            intent.putExtra(OFFERWALL_REWARDS, rewards)
            context.startActivity(intent)
        }
    }

    /**
     * The balance is 0 when nothing has been stored yet.
     */
    private fun getAccountBalance() = settings.getInt(OFFERWALL_ACCOUNT_BALANCE, 0)

    /**
     * Called from onResume, so the extra is parsed and setRewards runs on every resume, not only
     * once.
     */
    private fun getRewards() {
        try {
            val rewards = intent.getStringExtra(OFFERWALL_REWARDS)

            if (rewards != null) {
                val balance = getAccountBalance()
                // The extra must hold a JSON array of RemoteRewardItem. A missing extra leaves the
                // adapter unchanged, while malformed JSON throws and is handled by the catch
                // below.
                rewardsAdapter.setRewards(balance, GsonBuilder().create().fromJson(rewards, Array<RemoteRewardItem>::class.java).toList())
            }
        } catch (e: Exception) {
            Logger.logException(e)
            Toast.makeText(this, getString(R.string.premium_unavailable), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun initOfferwall() {
        IronSource.setOfferwallListener(object : OfferwallListener {
            override fun onOfferwallAvailable(isAvailable: Boolean) {
                Logger.log("onOfferwallAvailable: %s", isAvailable.toString())
            }

            override fun onOfferwallOpened() {
                Logger.log("onOfferwallOpened")
            }

            override fun onOfferwallShowFailed(error: IronSourceError) {
                Logger.log("onOfferwallShowFailed: %s", error.errorMessage)
            }

            override fun onOfferwallAdCredited(coins: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
                Logger.log("onOfferwallAdCredited: %d credits, total credits: %d", coins, totalCredits)

                Toast.makeText(this@OfferwallActivity, getString(R.string.offer_completed_notif, coins), Toast.LENGTH_LONG).show()
                // Both lines read the stored balance before it is written, so each uses old plus
                // coins. For example, 40 stored and 10 credited gives 50 on screen and 50 saved.
                // Putting setInt first would make updateBalance show 60.
                rewardsAdapter.updateBalance(getAccountBalance() + coins)
                settings.setInt(OFFERWALL_ACCOUNT_BALANCE, getAccountBalance() + coins)

                return true
            }

            override fun onGetOfferwallCreditsFailed(error: IronSourceError) {
                Logger.log("onGetOfferwallCreditsFailed: %s", error.errorMessage)
            }

            override fun onOfferwallClosed() {
                Logger.log("onOfferwallClosed")
            }
        })

        val obj = SupersonicConfig.getConfigObj()
        // Client-side callbacks are turned on, so credits are reported to the listener registered
        // above.
        obj.setClientSideCallbacks(true)

        val adId = viewModel.getAdId()
        // SDK init waits for the ad id, which becomes the user id. The listener is registered
        // beforehand, so it is in place when init runs.
        adId.observe(this, object : Observer<String> {
            override fun onChanged(userId: String) {
                IronSource.setUserId(userId)
                IronSource.init(this@OfferwallActivity, getString(R.string.ironsource_app_key), IronSource.AD_UNIT.OFFERWALL)
                // Observers are removed after the first value, so init runs once per activity
                // instance even if the LiveData emits again.
                adId.removeObservers(this@OfferwallActivity)
            }
        })
    }

    /**
     * Only records the event with the duration as a string attribute and returns RESULT_OK to the
     * caller.
     */
    fun grantAdFree(durationMinutes: Int) {
        onEvent(EVENT_AD_FREE_UNLOCKED, mapOf(ATTR_AD_FREE_DURATION to durationMinutes.toString()))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_offerwall)
        onEvent(EVENT_ACTIVITY_CREATED)

        settings = Settings.getOrCreate(this)
        recyclerView = findViewById(R.id.recycler_view)

        // The ad view may be absent from the layout, and then no request is made.
        findViewById<LifecycleAwareNativeAdView>(R.id.ad_view)?.makeRequest(lifecycle)

        // The adapter must exist before initOfferwall and onResume, because both use it.
        rewardsAdapter = RewardsAdapter()
        recyclerView.adapter = rewardsAdapter

        initOfferwall()
    }

    override fun onPause() {
        super.onPause()

        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()

        IronSource.onResume(this)
        getRewards()
    }
}
