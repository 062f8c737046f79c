/*
 * A LinearLayout that keeps a checked flag and pushes it to its direct children that implement
 * Checkable, so the whole row checks together.
 */
package com.belmerix.launcher3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    private boolean checked;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;

        // Only direct children are updated; deeper Checkable views keep their own state.
        for (int i = 0; i < getChildCount(); i++) {
            final View childView = getChildAt(i);
            if (childView instanceof Checkable) {
                ((Checkable) childView).setChecked(this.checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
