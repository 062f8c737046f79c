/*
 * Catches the two exceptions a failed activity start throws here and logs the message instead of
 * crashing. ActivityNotFoundException comes when nothing handles the intent, and SecurityException
 * when the target is not allowed.
 */
package com.belmerix.launcher3.exceptions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.Logger

/** An AppCompatActivity whose activity starts fail quietly (logged) rather than crash it. */
open class SafeAppCompatActivity : AppCompatActivity() {
    /**
     * Sends the one-argument call through the two-argument override, so both entry points are
     * guarded.
     */
    override fun startActivity(intent: Intent?) = startActivity(intent, null)

    override fun startActivity(intent: Intent?, options: Bundle?) {
        try {
            super.startActivity(intent, options)
        } catch (e: ActivityNotFoundException) {
            Logger.log("startActivity: %s", e.message)
        } catch (e: SecurityException) {
            Logger.log("startActivity: %s", e.message)
        }
    }
}
