package com.garvolor.casts.mediaplayer

import android.content.Context
import android.os.Process
import androidx.annotation.XmlRes
import app.ads.Logger
import org.xmlpull.v1.XmlPullParser

/**
 * Decides which apps may browse the service: this app, the system, and the packages named in the
 * allowed-callers xml (`<caller package="..."/>`) when the package really belongs to the calling uid.
 */
class PackageValidator(context: Context, @XmlRes xmlResId: Int) {
    private val context = context.applicationContext
    private val allowedPackages = mutableSetOf<String>()
    /**
     * Results per (package, uid) are kept for this validator's lifetime, including refusals.
     */
    private val callerChecked = mutableMapOf<Pair<String, Int>, Boolean>()

    init {
        val parser = this.context.resources.getXml(xmlResId)
        // Every "caller" tag counts wherever it is nested. A tag without a package attribute is
        // skipped.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "caller") {
                parser.getAttributeValue(null, "package")?.let { allowedPackages += it }
            }
        }
    }

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean =
        callerChecked.getOrPut(callingPackage to callingUid) {
            // This app's own uid and the system uid pass without a package check. Otherwise the
            // package must be listed and belong to the calling uid, so naming a listed package
            // from another uid fails.
            val known = callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID ||
                (callingPackage in allowedPackages &&
                    context.packageManager.getPackagesForUid(callingUid)?.contains(callingPackage) == true)
            // Logged once per (package, uid) because of the cache.
            if (!known) Logger.log(context.getString(R.string.podcast_allowed_caller_log, callingPackage))
            known
        }
}
