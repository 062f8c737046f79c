// Replacement of the Launcher3 icon-pack helper (nexuslauncher): an app's icon as an icon pack draws
// it, the pack's own icon for the app's package, else the app's default icon in the pack's back, mask
// and upon layers.
package com.google.android.apps.nexuslauncher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import com.belmerix.launcher3.util.IconPack;

public class CustomIconDrawable extends DrawableWrapper {
    public CustomIconDrawable(Context context, IconPack iconPack, String targetPackage, Drawable defaultIcon) {
        super(iconFor(iconPack, targetPackage, defaultIcon));
    }

    private static Drawable iconFor(IconPack iconPack, String targetPackage, Drawable defaultIcon) {
        Drawable icon = iconPack.getIconForPackage(targetPackage);
        return icon != null ? icon : iconPack.themeIcon(defaultIcon);
    }
}
