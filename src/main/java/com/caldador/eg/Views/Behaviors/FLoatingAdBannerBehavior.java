/*
 * A CoordinatorLayout behavior that lifts the attached view above a showing Snackbar, and slides
 * the view down by its own height or back as the user scrolls. Only vertical nested scrolls on
 * content taller than its view are tracked. onNestedPreScroll sums dy into mAnimateThreshold, and
 * onNestedScroll starts the slide once that sum passes 5 pixels either way. mIsGoingUp records the
 * last state chosen. mCurrentTranslationY, set while following the Snackbar, is the height the
 * view returns to.
 */
package com.caldador.eg.Views.Behaviors;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class FLoatingAdBannerBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * ANIM_DUR is in milliseconds. MAX_ANIM_THRESH is the scroll distance in pixels that must be
     * exceeded in one direction before the view moves.
     */
    private final int ANIM_DUR = 500, MAX_ANIM_THRESH = 5;
    private boolean mIsGoingUp = true;
    private int mAnimateThreshold = 0;
    private ObjectAnimator mAnimator;
    private float mCurrentTranslationY = 0;

    public FLoatingAdBannerBehavior() {
        super();
    }

    public FLoatingAdBannerBehavior(Context con, AttributeSet attributeSet) {
        super(con, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final View child, final View dependency) {
        return (dependency instanceof Snackbar.SnackbarLayout);
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child, final View dependency) {
        // Example: a 48-pixel Snackbar at translationY 0 gives -48, raising the view by exactly
        // the Snackbar's height. At translationY 48 the result is 0, and the view is back in
        // place.
        final float translateY = dependency.getTranslationY() - dependency.getHeight();
        child.setTranslationY(translateY);
        // Kept so that animateUp returns the view to this lifted position rather than to 0.
        mCurrentTranslationY = translateY;
        return true;
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final View child,
                                       final View directTargetChild, final View target,
                                       final int nestedScrollAxes) {
        final boolean vertical = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        final boolean scrollable = isScrollable(target);
        return (scrollable && vertical);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final View child,
                                  final View target, final int dx, final int dy, final int[] consumed) {
        //reset
        if (dy > 0 && !mIsGoingUp) {
            // A scroll the way the banner already went restarts the count, so only movement
            // toward the other state adds up.
            mAnimateThreshold = 0;
        } else if (dy < 0 && mIsGoingUp) {
            mAnimateThreshold = 0;
        }
        // Example: starting from 0 while up, pre-scrolls of 3 then 4 sum to 7, which exceeds 5, so
        // the next onNestedScroll slides the view down.
        mAnimateThreshold += dy;

    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final View child, final View target,
                               final int dxConsumed, final int dyConsumed, final int dxUnconsumed,
                               final int dyUnconsumed) {

        //keep track of scroll distance
        if (mAnimateThreshold > MAX_ANIM_THRESH
                && mIsGoingUp) {
            // The flag flips before animating, so further scrolling in the same direction does not
            // start the animation again.
            mIsGoingUp = false;
            animateDown(child);
        } else if (mAnimateThreshold < -MAX_ANIM_THRESH
                && !mIsGoingUp) {
            mIsGoingUp = true;
            animateUp(child);
        }
    }

    private void animateUp(final View v) {
        // Cancelling first stops any running slide, so two animators never drive translationY at
        // once.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mAnimator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, mCurrentTranslationY).setDuration(ANIM_DUR);
        mAnimator.start();
    }

    private void animateDown(final View v) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mAnimator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, v.getHeight()).setDuration(ANIM_DUR);
        mAnimator.start();
    }

    private boolean isScrollable(final View v) {
        if (v instanceof ScrollingView) {
            // The view counts as scrollable only when its content range is taller than the view
            // itself, so a short list never moves the banner.
            return ((ScrollingView) v).computeVerticalScrollRange() > v.getHeight();
        } else if (v instanceof NestedScrollView) {
            final NestedScrollView nestedScrollView = (NestedScrollView) v;
            // For a NestedScrollView, this returns false only when the last child's visible
            // rectangle exists and its bottom reaches the child's bottom.
            final View child = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
            final Rect rect = new Rect();
            return !(child.getLocalVisibleRect(rect) && (rect.bottom >= child.getBottom()));
        }
        return false;
    }
}
