package com.belmerix.launcher3;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-level Hilt component; no view has bindings of its own.
 */
public abstract class ViewComponentBase implements ViewComponent, GeneratedComponent {
}
