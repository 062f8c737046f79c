package com.belmerix.launcher3.personalize.wallpapers.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.belmerix.launcher3.personalize.wallpapers.model.Wallpaper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The preview's view model: downloads the wallpaper to set. */
@HiltViewModel
class CollectionWallpapersViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val repository: CollectionWallpapersRepository
) : ViewModel() {

    /** The saved image's uri, or Uri.EMPTY when the download failed. */
    fun download(wallpaper: Wallpaper): LiveData<Uri?> = repository.download(wallpaper)
}
