package com.belmerix.launcher3.ext

import android.content.Context
import android.content.pm.ApplicationInfo
import com.belmerix.utilities.reporting.ReportingHelper
import com.belmerix.utilities.reporting.TestLabDetector

/** The app's analytics calls, through the shared reporting helper. */
object Analytics {
    /** True for a debuggable build. */
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun logEvent(context: Context, event: String, parameters: Map<String, String>? = null) =
        ReportingHelper.getInstance(context).logEventWithAttributes(event, parameters)

    /** True on a Firebase Test Lab device, where the app keeps no user data. */
    @JvmStatic
    fun isRestricted(context: Context): Boolean = TestLabDetector.isFirebaseTestLab(context.contentResolver)

    /** The installed app's version code. */
    @JvmStatic
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
}
