// Launcher3 core replacement: a preference that acts as a button (a tap opens its intent, when set).
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class ButtonPreference extends Preference {

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
