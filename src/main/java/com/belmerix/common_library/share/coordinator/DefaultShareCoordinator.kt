/*
 * Swaps the share flow's fragments inside share_container and keeps the support action bar in
 * step. ShareFragment replaces the container with no back stack entry, while the crop screen is
 * pushed with one and shows the bar with an up arrow. A back press goes to an added ShareFragment
 * first; otherwise it pops the stack, or finishes the activity when the stack is empty.
 */
package com.belmerix.common_library.share.coordinator

import androidx.appcompat.app.AppCompatActivity
import com.belmerix.common_library.R
import com.belmerix.common_library.share.fragments.CropImageFragment
import com.belmerix.common_library.share.fragments.ShareFragment

class DefaultShareCoordinator(private val activity: AppCompatActivity): ShareCoordinator {

    /**
     * If back stack entries remain, pops one and hides the bar; if none remain, closes the
     * activity.
     */
    private fun handleLastFragmentPop() {
        val fragmentsCount = activity.supportFragmentManager.backStackEntryCount
        if (fragmentsCount > 0) {
            popToHome()
        } else {
            activity.finish()
        }
    }

    override fun onBackPressed() {
        val fragment = activity.supportFragmentManager.findFragmentByTag(ShareFragment::class.java.simpleName)
        if (fragment is ShareFragment && fragment.isAdded) {
            fragment.onBackPressed { handleLastFragmentPop() }
        } else {
            handleLastFragmentPop()
        }
    }

    override fun popToHome() {
        activity.supportActionBar?.hide()
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        activity.supportFragmentManager.popBackStack()
    }

    override fun showCropImage() {
        val newFragment = CropImageFragment.newInstance()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.share_container,
            newFragment, CropImageFragment::class.java.simpleName
        )
        transaction.addToBackStack(null)
        // Commits even after the activity state is saved, but the change can be lost if that state
        // is restored.
        transaction.commitAllowingStateLoss()
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.show()
    }

    override fun showInitialScreen() {
        val newFragment = ShareFragment.newInstance()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.share_container,
            newFragment, ShareFragment::class.java.simpleName
        )
        transaction.commitAllowingStateLoss()

        activity.supportActionBar?.hide()
    }
}
