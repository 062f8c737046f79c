/*
 * A full-screen overlay shown while the launcher's workspace loads, which consumes every touch
 * through its own touch listener. setDismissable moves it from loading to a setup-complete state:
 * the texts and the close button change through a transition while the loading image fades out. A
 * looping swipe-right animation then plays with a grow-and-spin effect. Only after the spin ends
 * does a touch dismiss the overlay, hand control back to the launcher and start the custom content
 * showcase.
 */
package com.belmerix.launcher3.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.airbnb.lottie.LottieAnimationView;
import com.android.launcher3.Launcher;
import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.HubLauncher;
import com.belmerix.launcher3.view.transition.ChangeText;

import app.ads.AnimationListenerAdapter;

public class LoadingOverlayView extends ConstraintLayout implements View.OnTouchListener {
    private final HubLauncher mLauncher;
    private final LottieAnimationView mLoadingImage;
    private final TextView mSwipeTextView;
    private final TextView mTitleView;
    private final View mCloseButton;
    /**
     * False until the spin animation in setDismissable finishes, and cleared again by the touch
     * that dismisses the overlay.
     */
    private boolean mDismissable;

    public LoadingOverlayView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLauncher = (HubLauncher) Launcher.getLauncher(context);

        inflate(context, R.layout.workspace_loading, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.workspaceLoadingBackground));
        // The view is its own touch listener, so touches stop here instead of reaching the
        // workspace below.
        setOnTouchListener(this);

        mCloseButton = findViewById(R.id.close_button);
        mTitleView = findViewById(R.id.loading_title);
        mSwipeTextView = findViewById(R.id.loading_text);
        mLoadingImage = findViewById(R.id.loading_image);
    }

    private void showCustomContentShowcase() {
        // The showcase callback scrolls the workspace left.
        mLauncher.showcaseCustomContent(
                mLauncher.getString(R.string.showcase_title_custom_content),
                mLauncher.getString(R.string.showcase_message_custom_content),
                shape -> mLauncher.getWorkspace().scrollLeft());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The flag is cleared first so that a second touch cannot repeat the launcher calls.
        if (mDismissable) {
            mDismissable = false;
            mLauncher.setScrollLeftCompleted();
            mLauncher.hideLoadingContainer();
            mLauncher.setLoading(false);

            showCustomContentShowcase();
        }
        // Returning true consumes every touch, even before the overlay can be dismissed.
        return true;
    }

    public void setDismissable() {
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        Animation fadeOut = AnimationUtils.loadAnimation(mLauncher, com.belmerix.common_library.R.anim.fade_out);
        fadeOut.setInterpolator(interpolator);
        Animation spinAnimation = AnimationUtils.loadAnimation(mLauncher, R.anim.grow_with_spin);
        spinAnimation.setInterpolator(interpolator);

        // The spin lasts as long as the fade-out and the transition set, so each phase has the
        // same length.
        spinAnimation.setDuration(fadeOut.getDuration());
        spinAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onAnimationEnd(Animation animation) {
                // From here on, a touch can dismiss the overlay.
                mDismissable = true;
            }
        });

        fadeOut.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the image has faded out: it resets the scale, swaps the Lottie
                // composition for the swipe-right animation, loops it, and starts the spin view
                // animation on top.
                mLoadingImage.setScale(1f);
                mLoadingImage.setAnimation(R.raw.swipe_right_animation);
                mLoadingImage.setRepeatCount(Animation.INFINITE);
                mLoadingImage.setRepeatMode(Animation.RESTART);
                mLoadingImage.playAnimation();
                mLoadingImage.startAnimation(spinAnimation);
            }
        });

        // beginDelayedTransition must come before the visibility and text changes below so that
        // they are animated instead of applied at once.
        TransitionManager.beginDelayedTransition(this, new TransitionSet()
                .setDuration(fadeOut.getDuration())
                .addTransition(new Fade()
                        .addTarget(mCloseButton))
                .addTransition(new ChangeText()
                        .setChangeBehavior(3)
                        .addTarget(mTitleView))
                .addTransition(new ChangeText()
                        .setChangeBehavior(3)
                        .addTarget(mSwipeTextView)));
        mCloseButton.setVisibility(VISIBLE);
        mTitleView.setText(R.string.setup_complete_title);
        mSwipeTextView.setText(R.string.swipe_right_instructions);

        // The fade-out starts together with the transition, and both use its duration.
        mLoadingImage.startAnimation(fadeOut);
    }
}
