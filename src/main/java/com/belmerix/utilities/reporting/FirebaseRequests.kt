package com.belmerix.utilities.reporting

/** The reporting helper under the name the start-up code uses for it. */
typealias FirebaseRequests = ReportingHelper
