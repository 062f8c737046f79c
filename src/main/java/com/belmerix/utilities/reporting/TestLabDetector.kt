/*
 * Reports whether system settings hold the exact string "true" under the test-lab key; any
 * exception while reading yields false.
 */
package com.belmerix.utilities.reporting

import android.content.ContentResolver
import android.provider.Settings

object TestLabDetector {
    @JvmStatic
    fun isFirebaseTestLab(cr: ContentResolver): Boolean {
        return try {
            "true" == Settings.System.getString(cr, "firebase.test.lab")
        } catch (e: Exception) {
            false
        }
    }
}
