package com.belmerix.launcher3.util;

/**
 * One icon of an icon pack: the pack and its appfilter entry.
 */
public class PackIcon {
    /**
     * Kept with the entry, because an entry's names only mean something in their own pack.
     */
    private final IconPack mIconPack;
    private final IconPack.DrawableMapping mEntry;

    public PackIcon(IconPack iconPack, IconPack.DrawableMapping entry) {
        mIconPack = iconPack;
        mEntry = entry;
    }

    public IconPack getIconPack() {
        return mIconPack;
    }

    public IconPack.DrawableMapping getEntry() {
        return mEntry;
    }
}
