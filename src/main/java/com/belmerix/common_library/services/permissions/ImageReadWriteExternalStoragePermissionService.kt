/*
 * Checks and requests the write and read external storage permissions for a FragmentActivity and
 * reports a grant through LiveData. whenPermissionHasBeenGranted either posts true at once or
 * starts a system request with REQUEST_CODE and returns the same LiveData. The hosting activity
 * must then forward its permission results to onRequestPermissionsResult, which posts true when
 * the first result is granted. One LiveData instance is shared across calls, and it only ever
 * receives true.
 */
package com.belmerix.common_library.services.permissions

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ImageReadWriteExternalStoragePermissionService: PermissionService {

    override val REQUEST_CODE = 4242

    private val _isGranted: MutableLiveData<Boolean> = MutableLiveData()

    private val isQ = Build.VERSION.SDK_INT >= 29

    private val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE -> {
                // Only the first entry is checked, which is WRITE_EXTERNAL_STORAGE given the order
                // of the permissions list; a denial posts nothing, so observers get no value.
                if((grantResults.isNotEmpty()) && (grantResults[0] == PERMISSION_GRANTED)){
                    _isGranted.value = true
                }
            }
        }
    }

    override fun whenPermissionHasBeenGranted(activity: FragmentActivity, showRationaleFunctionality: () -> Unit,requestAnalytics: () -> Unit): LiveData<Boolean> {

        val isWriteExternalStorageAlreadyGranted = isAlreadyGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val isReadExternalStorageAlreadyGranted = isAlreadyGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)

        // On API 28, with write granted and read not, this branch requests both permissions. On
        // API 29 and above, isAlreadyGranted is true for both, so no request is made.
        if(!isWriteExternalStorageAlreadyGranted || !isReadExternalStorageAlreadyGranted){
            // The rationale callback runs before the request, not instead of it.
            if(shouldShowRationale(activity, permissions)){
                showRationaleFunctionality()
            }

            ActivityCompat.requestPermissions(
                activity,
                permissions.toTypedArray(),
                REQUEST_CODE
            )
            requestAnalytics()
        }

        if(isWriteExternalStorageAlreadyGranted && isReadExternalStorageAlreadyGranted){
            _isGranted.value = true
        }

        return _isGranted
    }

    // On API 29 and above the storage permissions are treated as granted
    private fun isAlreadyGranted(activity: FragmentActivity, permission: String): Boolean{
        return isQ || ContextCompat.checkSelfPermission(activity, permission) == PERMISSION_GRANTED
    }

    private fun shouldShowRationale(activity: FragmentActivity, permissions: List<String>): Boolean{
        for(permission in permissions){
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)){
                return true
            }
        }
        return false
    }
}
