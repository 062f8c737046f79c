/*
 * Contract for a permission helper. Callers get LiveData for the grant and must forward the
 * activity's permission results, which are matched by REQUEST_CODE.
 */
package com.belmerix.common_library.services.permissions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

interface PermissionService {

    val REQUEST_CODE: Int

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

    fun whenPermissionHasBeenGranted(
        activity: FragmentActivity,
        showRationaleFunctionality: () -> Unit = {},
        requestAnalytics: () -> Unit = {}
    ): LiveData<Boolean>
}
