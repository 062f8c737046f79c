package com.belmerix.launcher3.personalize.wallpapers.ui;

/**
 * The key of CollectionWallpapersViewModel in the component's view model map.
 */
public final class CollectionWallpapersViewModelKey {
    private CollectionWallpapersViewModelKey() {
    }

    /**
     * Must equal the fully qualified class name of CollectionWallpapersViewModel.
     */
    public static String key() {
        return "com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersViewModel";
    }
}
