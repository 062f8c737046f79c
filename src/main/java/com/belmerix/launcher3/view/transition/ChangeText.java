/*
 * Records each TextView's text at the start and end of a transition. When the text differs, it
 * builds an alpha animation shaped by the change behaviour. The OUT modes put the old text back on
 * the view first, because the view already shows the new text when the animator is created.
 */
package com.belmerix.launcher3.view.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Animates a TextView's text change: with CHANGE_BEHAVIOR_OUT_IN the old text fades out, then the
 * new one fades in; with CHANGE_BEHAVIOR_KEEP (the default) the text simply changes.
 */
public class ChangeText extends Transition {

    /**
     * OUT fades the old text away and then shows the new text at full alpha; IN only fades the new
     * text in from transparent.
     */
    public static final int CHANGE_BEHAVIOR_KEEP = 0;
    public static final int CHANGE_BEHAVIOR_OUT = 1;
    public static final int CHANGE_BEHAVIOR_IN = 2;
    public static final int CHANGE_BEHAVIOR_OUT_IN = 3;

    private static final String PROPNAME_TEXT = "ChangeText:text";

    private int mChangeBehavior = CHANGE_BEHAVIOR_KEEP;

    public ChangeText setChangeBehavior(int changeBehavior) {
        mChangeBehavior = changeBehavior;
        return this;
    }

    /**
     * Views that are not TextViews record nothing.
     */
    private void captureValues(TransitionValues values) {
        if (values.view instanceof TextView) {
            values.values.put(PROPNAME_TEXT, ((TextView) values.view).getText());
        }
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot, TransitionValues startValues,
            TransitionValues endValues) {
        if (startValues == null || endValues == null || !(endValues.view instanceof TextView)) {
            return null;
        }
        TextView view = (TextView) endValues.view;
        CharSequence startText = (CharSequence) startValues.values.get(PROPNAME_TEXT);
        CharSequence endText = (CharSequence) endValues.values.get(PROPNAME_TEXT);
        // The texts are compared as plain strings, so styled text with the same characters counts
        // as unchanged.
        if (mChangeBehavior == CHANGE_BEHAVIOR_KEEP || String.valueOf(startText).equals(String.valueOf(endText))) {
            return null;
        }
        Animator out = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        Animator in = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        if (mChangeBehavior == CHANGE_BEHAVIOR_IN) {
            return in;
        }
        view.setText(startText);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setText(endText);
                // In OUT mode nothing fades back in, so alpha is reset here; otherwise the view
                // would stay invisible. In OUT_IN mode the in animator restores it.
                if (mChangeBehavior == CHANGE_BEHAVIOR_OUT) view.setAlpha(1f);
            }
        });
        if (mChangeBehavior == CHANGE_BEHAVIOR_OUT) {
            return out;
        }
        AnimatorSet set = new AnimatorSet();
        // Playing the two in sequence makes the text swap at the midpoint, while the view is fully
        // transparent.
        set.playSequentially(out, in);
        return set;
    }
}
