// Stand-in for Google Cast (play-services-cast-framework): Cast can't run here, so there is never a device to
// cast to and the Cast button stays hidden.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    /** Hides the menu's Cast item, as the real button does while no Cast device is found. */
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId);
        }
        item.setVisible(false);
        return item;
    }
}
