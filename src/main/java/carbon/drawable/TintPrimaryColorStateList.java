package carbon.drawable;

import android.content.Context;
import android.content.res.ColorStateList;

import carbon.Carbon;
import carbon.R;

/**
 * ColorStateList holding the current theme's colorPrimary for every state.
 */
public class TintPrimaryColorStateList extends ColorStateList {
    public TintPrimaryColorStateList(Context context) {
        // The single empty state set matches every state, so colorPrimary always applies.
        super(new int[][]{new int[0]}, new int[]{Carbon.getThemeColor(context, R.attr.colorPrimary)});
    }
}
