package shared

import com.belmerix.utilities.reporting.ReportingHelper

/**
 * Sends the app's start report, with the identity FirebaseRequests was configured with, through
 * the reporting helper.
 */
class ReportSender private constructor(private val reporting: ReportingHelper) {

    fun send() {
        // Attributes are whatever ReportingHelper.identity() returns at send time.
        reporting.logEventWithAttributes("app_start", ReportingHelper.identity())
    }

    companion object {
        /**
         * JvmStatic so Java callers can write ReportSender.create directly.
         */
        @JvmStatic
        fun create(reporting: ReportingHelper): ReportSender = ReportSender(reporting)
    }
}
