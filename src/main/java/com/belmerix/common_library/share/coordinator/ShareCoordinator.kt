package com.belmerix.common_library.share.coordinator

/** Moves the image-share screen between its steps: the share screen and the crop screen. */
interface ShareCoordinator {
    fun onBackPressed()
    fun popToHome()
    fun showCropImage()
    fun showInitialScreen()
}
