/*
 * Holds fixed groups of preference keys, one for icon-pack and icon-shape options and one for
 * label options, exposed as static methods so Java callers can use them.
 */
package com.belmerix.launcher3.settings

object PreferenceKeys {

    @JvmStatic
    fun getIconPackKeys(): List<String> = listOf(
        "pref_icon_pack",
        "pref_icon_shape",
        "pref_reshape_legacy_icons",
        "pref_color_legacy_icons",
        "pref_treat_white_icons"
    )

    /**
     * Desktop, drawer and folder labels each pair a custom-color toggle with its color key.
     */
    @JvmStatic
    fun getLabelKeys(): List<String> = listOf(
        "pref_showDesktopLabels",
        "pref_showDesktopLabelShadows",
        "pref_customDesktopLabelColor",
        "pref_desktopLabelColor",
        "pref_showDrawerLabels",
        "pref_showMultilineDrawerLabels",
        "pref_customDrawerLabelColor",
        "pref_drawerLabelColor",
        "pref_showFolderLabels",
        "pref_customFolderLabelColor",
        "pref_folderLabelColor"
    )
}
