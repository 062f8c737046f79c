/*
 * Provides a static entry point that opens the welcome screen from any Context by starting
 * WelcomeActivity with an explicit intent.
 */
package com.belmerix.launcher3.welcome

import android.content.Context
import android.content.Intent

class WelcomeActivity : BaseWelcomeActivity()
{
    companion object
    {
        @JvmStatic
        fun start(context: Context)
        {
            val intent = Intent(context, WelcomeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
