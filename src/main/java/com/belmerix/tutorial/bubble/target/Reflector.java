package com.belmerix.tutorial.bubble.target;

import android.view.View;

/**
 * Finds the views of an action bar that a bubble can point at.
 */
interface Reflector {
    /**
     * This looks up an action item's view by its menu item id.
     */
    View getActionItem(int itemId);

    View getHomeButton();

    View getOverflowView();

    View getTitleView();
}
