/*
 * Asks the platform role service (API 29+) to make this app the home app. If the request comes
 * back too fast to have been shown, it falls back to the home settings screen. onCreate finishes
 * at once with RESULT_CANCELED when the home role is unavailable or already held; otherwise it
 * launches the request. The result callback then forwards the result code and finishes.
 */
package com.belmerix.launcher3.util

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.belmerix.launcher3.exceptions.SafeAppCompatActivity
import com.belmerix.launcher3.util.DefaultLauncherHelper.Companion.EXTRA_FROM

@RequiresApi(Build.VERSION_CODES.Q)
class DefaultLauncherActivityHomeRole : SafeAppCompatActivity() {
    private var roleLaunchedAt = 0L
    /**
     * Registered as a property initializer, so the launcher exists before the activity is created,
     * as the Activity Result API requires.
     */
    private val roleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result arriving almost immediately means the role request was not shown
            if (System.currentTimeMillis() - roleLaunchedAt <= 500) {
                runCatching {
                    // The settings screen opens in a new, cleared task. A failure to start it is
                    // ignored, and the activity still finishes.
                    startActivity(Intent(Settings.ACTION_HOME_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
            }
            setResult(it.resultCode)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
        when {
            !roleManager.isRoleAvailable(RoleManager.ROLE_HOME) -> {
                finish()
            }
            roleManager.isRoleHeld(RoleManager.ROLE_HOME) -> {
                finish()
            }
            else -> {
                roleLaunchedAt = System.currentTimeMillis()
                roleLauncher.launch(
                    roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, from: String?): Intent =
            Intent(context, DefaultLauncherActivityHomeRole::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra(EXTRA_FROM, from)
    }
}
