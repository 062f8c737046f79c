package com.belmerix.launcher3.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belmerix.utilities.reporting.ReportingHelper

/** Base of the app's screens: names the screen and reports its events. */
open class FirebaseRequestsActivity : AppCompatActivity() {
    // lateinit: the Java screens read the field itself.
    protected lateinit var mFirebaseRequests: ReportingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so anything super.onCreate calls back into can already
        // report.
        mFirebaseRequests = ReportingHelper.getInstance(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Subclasses override this for a fixed name; simpleName changes if the class is renamed.
     */
    open fun getScreenName(): String = javaClass.simpleName

    /**
     * Null when the helper holds no value for that key.
     */
    fun getDeviceIdentifier(): String? = mFirebaseRequests.get("advertising_id")

    fun getUserClass(): String? = mFirebaseRequests.get("UserClass")

    fun onEvent(eventName: String) = mFirebaseRequests.logEvent(eventName)

    fun onEvent(eventName: String, parameters: Map<String, String>?) =
        mFirebaseRequests.logEventWithAttributes(eventName, parameters)
}
