package com.belmerix.launcher3;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt component of views inside fragments; no such view has bindings of its own.
 */
public abstract class ViewWithFragmentComponentBase implements ViewWithFragmentComponent, GeneratedComponent {
}
